/*
 * Declares the app's navigation destinations as serializable types and pairs them with serializer
 * wrappers. Routes without fields are data objects; the rest are empty classes, each followed by a
 * SerializerWrap object holding its generated serializer. A few wraps hold serializers taken from
 * other types instead. Every serial name starts with the shared prefix P.
 * RespectAppRoute.serializer hands out the sealed serializer built by
 * RespectAppRouteSerializerHolder, and the file-wide suppression silences the class-naming warning
 * that lowercase names such as m7 would raise.
 */
@file:Suppress("ClassName")

package unnamed

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A destination of the app's navigation (type-safe routes of navigation-compose). Its sealed
 * serializer, with the type discriminator "type", is built by [RespectAppRouteSerializerHolder].
 * Routes known only by their serializer's index carry no fields yet: no file gives their fields.
 */
sealed interface RespectAppRoute {
    companion object {
        /**
         * The sealed serializer is handed out as KSerializer<Any>, so encoding a value that is no
         * route fails only inside the serializer, not at compile time.
         */
        @Suppress("UNCHECKED_CAST")
        fun serializer(): KSerializer<Any> = RespectAppRouteSerializerHolder.INSTANCE.serializer() as KSerializer<Any>
    }
}

/**
 * Every serial name starts with this prefix, so changing it changes the "type" written for every
 * route, and text encoded before no longer decodes.
 */
private const val P = "world.respect.shared.navigation."

/**
 * e2 wraps a serializer held in AcceptInviteSerializer.INSTANCE, not one generated for a class
 * declared here.
 */
object e2 : SerializerWrap(AcceptInviteSerializer.INSTANCE)
/**
 * A data object route has one instance and no fields, so it encodes as its type alone and equals
 * itself after decoding.
 */
@Serializable @SerialName(P + "AccountList") data object AccountList : RespectAppRoute
object b5 : SerializerWrap(AcknowledgementSerializer)
/**
 * An empty class rather than a data object: two instances are unequal, though both encode the
 * same.
 */
@Serializable @SerialName(P + "m7") class m7 : RespectAppRoute
/**
 * k7 is a Kotlin object, built on first use, that holds m7's generated serializer; each class
 * below is followed by a wrap of the same shape.
 */
object k7 : SerializerWrap(m7.serializer())
@Serializable @SerialName(P + "tq") class tq : RespectAppRoute
object rq : SerializerWrap(tq.serializer())
@Serializable @SerialName(P + "us") class us : RespectAppRoute
object ss : SerializerWrap(us.serializer())
@Serializable @SerialName(P + "bu") class bu : RespectAppRoute
object zt : SerializerWrap(bu.serializer())
@Serializable @SerialName(P + "AssignmentList") data object AssignmentList : RespectAppRoute
@Serializable @SerialName(P + "b70") class b70 : RespectAppRoute
object z60 : SerializerWrap(b70.serializer())
@Serializable @SerialName(P + "np0") class np0 : RespectAppRoute
object lp0 : SerializerWrap(np0.serializer())
@Serializable @SerialName(P + "jv0") class jv0 : RespectAppRoute
object hv0 : SerializerWrap(jv0.serializer())
@Serializable @SerialName(P + "ew0") class ew0 : RespectAppRoute
object cw0 : SerializerWrap(ew0.serializer())
@Serializable @SerialName(P + "ClazzList") data object ClazzList : RespectAppRoute
@Serializable @SerialName(P + "qa1") class qa1 : RespectAppRoute
object oa1 : SerializerWrap(qa1.serializer())
@Serializable @SerialName(P + "tc1") class tc1 : RespectAppRoute
object rc1 : SerializerWrap(tc1.serializer())
@Serializable @SerialName(P + "xc1") class xc1 : RespectAppRoute
object vc1 : SerializerWrap(xc1.serializer())
@Serializable @SerialName(P + "jd1") class jd1 : RespectAppRoute
object hd1 : SerializerWrap(jd1.serializer())
@Serializable @SerialName(P + "u42") class u42 : RespectAppRoute
object s42 : SerializerWrap(u42.serializer())
@Serializable @SerialName(P + "h52") class h52 : RespectAppRoute
object f52 : SerializerWrap(h52.serializer())
/**
 * Like e2, e62 wraps a serializer taken from another type, here EnterInviteCodeSerializer itself.
 */
object e62 : SerializerWrap(EnterInviteCodeSerializer)
@Serializable @SerialName(P + "EnterLink") data object EnterLink : RespectAppRoute
@Serializable @SerialName(P + "p62") class p62 : RespectAppRoute
object n62 : SerializerWrap(p62.serializer())
@Serializable @SerialName(P + "gb2") class gb2 : RespectAppRoute
object eb2 : SerializerWrap(gb2.serializer())
@Serializable @SerialName(P + "uq2") class uq2 : RespectAppRoute
object sq2 : SerializerWrap(uq2.serializer())
/**
 * Home, like the other data objects, is the same instance on every use, so comparing it with == or
 * === agrees.
 */
@Serializable @SerialName(P + "Home") data object Home : RespectAppRoute
@Serializable @SerialName(P + "HowPasskeyWorks") data object HowPasskeyWorks : RespectAppRoute
@Serializable @SerialName(P + "u83") class u83 : RespectAppRoute
object s83 : SerializerWrap(u83.serializer())
@Serializable @SerialName(P + "IndicatorList") data object IndicatorList : RespectAppRoute
@Serializable @SerialName(P + "l93") class l93 : RespectAppRoute
object j93 : SerializerWrap(l93.serializer())
@Serializable @SerialName(P + "eg3") class eg3 : RespectAppRoute
object uf3 : SerializerWrap(eg3.serializer())
@Serializable @SerialName(P + "au3") class au3 : RespectAppRoute
object yt3 : SerializerWrap(au3.serializer())
object k14 : SerializerWrap(ManageAccountSerializer.INSTANCE)
@Serializable @SerialName(P + "h34") class h34 : RespectAppRoute
object f34 : SerializerWrap(h34.serializer())
@Serializable @SerialName(P + "Onboarding") data object Onboarding : RespectAppRoute
@Serializable @SerialName(P + "yp4") class yp4 : RespectAppRoute
object wp4 : SerializerWrap(yp4.serializer())
@Serializable @SerialName(P + "qq4") class qq4 : RespectAppRoute
object oq4 : SerializerWrap(qq4.serializer())
@Serializable @SerialName(P + "OtherOption") data object OtherOption : RespectAppRoute
@Serializable @SerialName(P + "xv4") class xv4 : RespectAppRoute
object vv4 : SerializerWrap(xv4.serializer())
@Serializable @SerialName(P + "e35") class e35 : RespectAppRoute
object c35 : SerializerWrap(e35.serializer())
@Serializable @SerialName(P + "h75") class h75 : RespectAppRoute
object f75 : SerializerWrap(h75.serializer())
@Serializable @SerialName(P + "o75") class o75 : RespectAppRoute
object m75 : SerializerWrap(o75.serializer())
@Serializable @SerialName(P + "l85") class l85 : RespectAppRoute
object j85 : SerializerWrap(l85.serializer())
@Serializable @SerialName(P + "ee5") class ee5 : RespectAppRoute
object ce5 : SerializerWrap(ee5.serializer())
@Serializable @SerialName(P + "he5") class he5 : RespectAppRoute
object fe5 : SerializerWrap(he5.serializer())
@Serializable @SerialName(P + "rl5") class rl5 : RespectAppRoute
object pl5 : SerializerWrap(rl5.serializer())
@Serializable @SerialName(P + "nn5") class nn5 : RespectAppRoute
object ln5 : SerializerWrap(nn5.serializer())
@Serializable @SerialName(P + "qp5") class qp5 : RespectAppRoute
object op5 : SerializerWrap(qp5.serializer())
/**
 * Report encodes as P + "Report", while the class routes near it encode under their own short
 * names.
 */
@Serializable @SerialName(P + "Report") data object Report : RespectAppRoute
@Serializable @SerialName(P + "mw5") class mw5 : RespectAppRoute
object kw5 : SerializerWrap(mw5.serializer())
@Serializable @SerialName(P + "sw5") class sw5 : RespectAppRoute
object qw5 : SerializerWrap(sw5.serializer())
@Serializable @SerialName(P + "vw5") class vw5 : RespectAppRoute
object tw5 : SerializerWrap(vw5.serializer())
@Serializable @SerialName(P + "ReportTemplateList") data object ReportTemplateList : RespectAppRoute
@Serializable @SerialName(P + "v16") class v16 : RespectAppRoute
object t16 : SerializerWrap(v16.serializer())
@Serializable @SerialName(P + "RespectAppList") data object RespectAppList : RespectAppRoute
@Serializable @SerialName(P + "ze6") class ze6 : RespectAppRoute
object xe6 : SerializerWrap(ze6.serializer())
@Serializable @SerialName(P + "SchoolDirectoryEdit") data object SchoolDirectoryEdit : RespectAppRoute
@Serializable @SerialName(P + "ei6") class ei6 : RespectAppRoute
object ci6 : SerializerWrap(ei6.serializer())
@Serializable @SerialName(P + "lj6") class lj6 : RespectAppRoute
object jj6 : SerializerWrap(lj6.serializer())
@Serializable @SerialName(P + "uo6") class uo6 : RespectAppRoute
object so6 : SerializerWrap(uo6.serializer())
@Serializable @SerialName(P + "Settings") data object Settings : RespectAppRoute
@Serializable @SerialName(P + "ShareFeedback") data object ShareFeedback : RespectAppRoute
@Serializable @SerialName(P + "it6") class it6 : RespectAppRoute
object gt6 : SerializerWrap(it6.serializer())
@Serializable @SerialName(P + "wz6") class wz6 : RespectAppRoute
object uz6 : SerializerWrap(wz6.serializer())
/**
 * f07's serial name is P + "f07", so its encoded type is the prefix followed by its class name.
 */
@Serializable @SerialName(P + "f07") class f07 : RespectAppRoute
object d07 : SerializerWrap(f07.serializer())
@Serializable @SerialName(P + "mc7") class mc7 : RespectAppRoute
object kc7 : SerializerWrap(mc7.serializer())
/**
 * h38 is the last wrap and, like e2 and k14, holds a serializer from another type's INSTANCE
 * field.
 */
object h38 : SerializerWrap(WaitingForApprovalSerializer.INSTANCE)
