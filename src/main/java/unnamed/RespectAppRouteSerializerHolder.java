/*
 * Assembles a cl6 for RespectAppRoute. serializer() passes cl6 the base name, the route's class
 * reference, an array of 66 subclass references, a matching array of 66 pk3 serializers and an
 * empty annotation array. Fifteen of the serializers are d72 objects built here from a qualified
 * name, a singleton INSTANCE and no annotations; the other 51 are existing INSTANCE fields.
 */
package unnamed;

import java.lang.annotation.Annotation;

public final class RespectAppRouteSerializerHolder {
    /**
     * Stateless singleton: serializer() reads no field of it.
     */
    public static final RespectAppRouteSerializerHolder INSTANCE = new RespectAppRouteSerializerHolder();

    /**
     * Builds new objects on every call and caches nothing, so a caller that wants one shared
     * result must keep it.
     */
    public final pk3 serializer() {
        yu0 routeClass = st5.a(RespectAppRoute.class);
        AccountList accountListSerializer = AccountList.INSTANCE;
        Annotation[] accountListAnnotations = new Annotation[0];
        // Counting from 1, this wrapper is second in the serializer array, matching
        // AccountList.class, which is second in the class array. Each wrapper below must keep the
        // same position as its class.
        d72 accountList = new d72("world.respect.shared.navigation.AccountList", accountListSerializer, accountListAnnotations);

        AssignmentList assignmentListSerializer = AssignmentList.INSTANCE;
        Annotation[] assignmentListAnnotations = new Annotation[0];
        // Eighth in both arrays, paired with AssignmentList.class.
        d72 assignmentList = new d72("world.respect.shared.navigation.AssignmentList", assignmentListSerializer, assignmentListAnnotations);

        ClazzList clazzListSerializer = ClazzList.INSTANCE;
        Annotation[] clazzListAnnotations = new Annotation[0];
        // Thirteenth in both arrays, paired with ClazzList.class.
        d72 clazzList = new d72("world.respect.shared.navigation.ClazzList", clazzListSerializer, clazzListAnnotations);

        EnterLink enterLinkSerializer = EnterLink.INSTANCE;
        Annotation[] enterLinkAnnotations = new Annotation[0];
        // 21st in both arrays, right after EnterInviteCode, whose serializer e62.INSTANCE is used
        // directly without a wrapper.
        d72 enterLink = new d72("world.respect.shared.navigation.EnterLink", enterLinkSerializer, enterLinkAnnotations);

        Home homeSerializer = Home.INSTANCE;
        Annotation[] homeAnnotations = new Annotation[0];
        // 25th in both arrays; the howPasskeyWorks wrapper follows at 26th.
        d72 home = new d72("world.respect.shared.navigation.Home", homeSerializer, homeAnnotations);

        HowPasskeyWorks howPasskeyWorksSerializer = HowPasskeyWorks.INSTANCE;
        Annotation[] howPasskeyWorksAnnotations = new Annotation[0];
        d72 howPasskeyWorks = new d72("world.respect.shared.navigation.HowPasskeyWorks", howPasskeyWorksSerializer, howPasskeyWorksAnnotations);

        IndicatorList indicatorListSerializer = IndicatorList.INSTANCE;
        Annotation[] indicatorListAnnotations = new Annotation[0];
        // 28th in both arrays, paired with IndicatorList.class.
        d72 indicatorList = new d72("world.respect.shared.navigation.IndicatorList", indicatorListSerializer, indicatorListAnnotations);

        Onboarding onboardingSerializer = Onboarding.INSTANCE;
        Annotation[] onboardingAnnotations = new Annotation[0];
        // 34th in both arrays, paired with Onboarding.class.
        d72 onboarding = new d72("world.respect.shared.navigation.Onboarding", onboardingSerializer, onboardingAnnotations);

        OtherOption otherOptionSerializer = OtherOption.INSTANCE;
        Annotation[] otherOptionAnnotations = new Annotation[0];
        // 37th in both arrays, paired with OtherOption.class.
        d72 otherOption = new d72("world.respect.shared.navigation.OtherOption", otherOptionSerializer, otherOptionAnnotations);

        Report reportSerializer = Report.INSTANCE;
        Annotation[] reportAnnotations = new Annotation[0];
        // 48th in both arrays, paired with Report.class.
        d72 report = new d72("world.respect.shared.navigation.Report", reportSerializer, reportAnnotations);

        ReportTemplateList reportTemplateListSerializer = ReportTemplateList.INSTANCE;
        Annotation[] reportTemplateListAnnotations = new Annotation[0];
        // 52nd in both arrays, paired with ReportTemplateList.class.
        d72 reportTemplateList = new d72("world.respect.shared.navigation.ReportTemplateList", reportTemplateListSerializer, reportTemplateListAnnotations);

        RespectAppList respectAppListSerializer = RespectAppList.INSTANCE;
        Annotation[] respectAppListAnnotations = new Annotation[0];
        // 54th in both arrays, paired with RespectAppList.class.
        d72 respectAppList = new d72("world.respect.shared.navigation.RespectAppList", respectAppListSerializer, respectAppListAnnotations);

        SchoolDirectoryEdit schoolDirectoryEditSerializer = SchoolDirectoryEdit.INSTANCE;
        Annotation[] schoolDirectoryEditAnnotations = new Annotation[0];
        // 56th in both arrays, paired with SchoolDirectoryEdit.class.
        d72 schoolDirectoryEdit = new d72("world.respect.shared.navigation.SchoolDirectoryEdit", schoolDirectoryEditSerializer, schoolDirectoryEditAnnotations);

        Settings settingsSerializer = Settings.INSTANCE;
        Annotation[] settingsAnnotations = new Annotation[0];
        // 60th in both arrays; the shareFeedback wrapper follows at 61st.
        d72 settings = new d72("world.respect.shared.navigation.Settings", settingsSerializer, settingsAnnotations);

        ShareFeedback shareFeedbackSerializer = ShareFeedback.INSTANCE;
        Annotation[] shareFeedbackAnnotations = new Annotation[0];
        d72 shareFeedback = new d72("world.respect.shared.navigation.ShareFeedback", shareFeedbackSerializer, shareFeedbackAnnotations);

        // Empty annotation array, passed as the last argument to cl6 for the base type.
        Annotation[] no = new Annotation[0];

        // The class array and the serializer array are matched only by position. Both must keep
        // the same length, 66 here, and the same order. Inserting a route into one array without
        // the other shifts every later pairing; for example, the accountList wrapper would no
        // longer sit beside AccountList.class. The final pairing is SerializableMarker.class with
        // h38.INSTANCE.
        return new cl6("world.respect.shared.navigation.RespectAppRoute", routeClass, new yu0[] {
            st5.a(AcceptInvite.class),
            st5.a(AccountList.class),
            st5.a(Acknowledgement.class),
            st5.a(m7.class),
            st5.a(tq.class),
            st5.a(us.class),
            st5.a(bu.class),
            st5.a(AssignmentList.class),
            st5.a(b70.class),
            st5.a(np0.class),
            st5.a(jv0.class),
            st5.a(ew0.class),
            st5.a(ClazzList.class),
            st5.a(qa1.class),
            st5.a(tc1.class),
            st5.a(xc1.class),
            st5.a(jd1.class),
            st5.a(u42.class),
            st5.a(h52.class),
            st5.a(EnterInviteCode.class),
            st5.a(EnterLink.class),
            st5.a(p62.class),
            st5.a(gb2.class),
            st5.a(uq2.class),
            st5.a(Home.class),
            st5.a(HowPasskeyWorks.class),
            st5.a(u83.class),
            st5.a(IndicatorList.class),
            st5.a(l93.class),
            st5.a(eg3.class),
            st5.a(au3.class),
            st5.a(ManageAccount.class),
            st5.a(h34.class),
            st5.a(Onboarding.class),
            st5.a(yp4.class),
            st5.a(qq4.class),
            st5.a(OtherOption.class),
            st5.a(xv4.class),
            st5.a(e35.class),
            st5.a(h75.class),
            st5.a(o75.class),
            st5.a(l85.class),
            st5.a(ee5.class),
            st5.a(he5.class),
            st5.a(rl5.class),
            st5.a(nn5.class),
            st5.a(qp5.class),
            st5.a(Report.class),
            st5.a(mw5.class),
            st5.a(sw5.class),
            st5.a(vw5.class),
            st5.a(ReportTemplateList.class),
            st5.a(v16.class),
            st5.a(RespectAppList.class),
            st5.a(ze6.class),
            st5.a(SchoolDirectoryEdit.class),
            st5.a(ei6.class),
            st5.a(lj6.class),
            st5.a(uo6.class),
            st5.a(Settings.class),
            st5.a(ShareFeedback.class),
            st5.a(it6.class),
            st5.a(wz6.class),
            st5.a(f07.class),
            st5.a(mc7.class),
            st5.a(SerializableMarker.class),
        }, new pk3[]{
            e2.INSTANCE,
            accountList,
            b5.INSTANCE,
            k7.INSTANCE,
            rq.INSTANCE,
            ss.INSTANCE,
            zt.INSTANCE,
            assignmentList,
            z60.INSTANCE,
            lp0.INSTANCE,
            hv0.INSTANCE,
            cw0.INSTANCE,
            clazzList,
            oa1.INSTANCE,
            rc1.INSTANCE,
            vc1.INSTANCE,
            hd1.INSTANCE,
            s42.INSTANCE,
            f52.INSTANCE,
            e62.INSTANCE,
            enterLink,
            n62.INSTANCE,
            eb2.INSTANCE,
            sq2.INSTANCE,
            home,
            howPasskeyWorks,
            s83.INSTANCE,
            indicatorList,
            j93.INSTANCE,
            uf3.INSTANCE,
            yt3.INSTANCE,
            k14.INSTANCE,
            f34.INSTANCE,
            onboarding,
            wp4.INSTANCE,
            oq4.INSTANCE,
            otherOption,
            vv4.INSTANCE,
            c35.INSTANCE,
            f75.INSTANCE,
            m75.INSTANCE,
            j85.INSTANCE,
            ce5.INSTANCE,
            fe5.INSTANCE,
            pl5.INSTANCE,
            ln5.INSTANCE,
            op5.INSTANCE,
            report,
            kw5.INSTANCE,
            qw5.INSTANCE,
            tw5.INSTANCE,
            reportTemplateList,
            t16.INSTANCE,
            respectAppList,
            xe6.INSTANCE,
            schoolDirectoryEdit,
            ci6.INSTANCE,
            jj6.INSTANCE,
            so6.INSTANCE,
            settings,
            shareFeedback,
            gt6.INSTANCE,
            uz6.INSTANCE,
            d07.INSTANCE,
            kc7.INSTANCE,
            h38.INSTANCE,
        }, no);
    }
}
