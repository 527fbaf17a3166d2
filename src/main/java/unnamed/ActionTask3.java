package unnamed;

import android.os.Build;
import android.view.View;
import android.view.contentcapture.ContentCaptureSession;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

import kotlinx.datetime.LocalDate;

/**
 * One callable type whose behaviour is chosen by _id; each case expects a different receiver type,
 * so the receiver set at construction must match the id passed.
 */
public final class ActionTask3 extends SuspendLambdaBase implements ResourceSource {
    public final byte _id;


    public ActionTask3(int i, Object x, Class c, String m, String a, int i2, byte b) {
        super(i, x, c, m, a, i2);
        this._id = b;
    }

    @Override
    public final Object run() {
        // Every branch that only sends or launches returns nt7.a; only cases 5 and 26 return a
        // computed value.
        switch (this._id) {
            case 0: {
                SessionViewModel sessionViewModel = (SessionViewModel) receiver;
                SessionStore sessionStore = sessionViewModel.sessionStore;
                // Does nothing without a logged-in account and profile; each early exit still
                // returns nt7.a.
                UiState account = (UiState) sessionViewModel.uiStateFlow.getValue();
                if (account != null) {
                    ProfileInfo profileInfo = account.getInvite();
                    if (profileInfo != null) {
                        String uid = profileInfo.getUid();
                        AccountPersonInfo details = new AccountPersonInfo("", "", null);
                        // The new account's uid comes from the id source, not from the profile, so
                        // repeated runs build different request accounts.
                        String uid2 = String.valueOf(sessionViewModel.appSettings.idSource.next(2));
                        NameInfo name2 = new NameInfo("", "");
                        RespectRedeemInviteRequest request = new RespectRedeemInviteRequest(uid, details, new Account(uid2, "", name2), DeviceNames.describe(sessionStore.getDevice()), sessionStore.getDevice(), profileInfo);
                        EventSink eventSink = sessionViewModel.events;
                        Role role;
                        // Role is derived per profile subtype: a client profile reached via a
                        // parent always counts as PARENT, whatever its relation.
                        if (profileInfo instanceof ClassInviteProfile) {
                            role = Role.valueOf(((ClassInviteProfile) profileInfo).getRole());
                        } else if (profileInfo instanceof ParentLinkedProfile) {
                            if (((ParentLinkedProfile) profileInfo).addMode == AddMode.VIA_PARENT) {
                                role = Role.PARENT;
                            } else {
                                role = Role.valueOf(((ParentLinkedProfile) profileInfo).getRole());
                            }
                        } else {
                            // Any other profile subtype is treated as impossible; the request
                            // built above is discarded and nothing is sent.
                            Failures.unreachable();
                            return null;
                        }
                        Destination destination;
                        // Students get a student request; every other role sends the invite
                        // request JSON-encoded with the default serializer.
                        if (role == Role.STUDENT) {
                            SystemId studentId = sessionViewModel.accountManager.systemId;
                            StudentRequestCompanion studentRequestCompanion = StudentRequestFactory.Companion;
                            studentRequestCompanion.getClass();
                            destination = StudentRequestCompanion.create(studentId, request, RequestType.STANDARD, null);
                        } else {
                            SystemId uuid2 = sessionViewModel.accountManager.systemId;
                            RespectRedeemCompanion respectRedeemCompanion = RespectRedeemRequest.Companion;
                            respectRedeemCompanion.getClass();
                            String uuid = uuid2.value;
                            JsonSerializer json = JsonSerializer.DEFAULT;
                            json.getClass();
                            destination = new RespectRedeemRequest(uuid, json.encode((kotlinx.serialization.SerializationStrategy) RespectRedeemInviteRequest.Companion.serializer(), request));
                        }
                        eventSink.send(new EventMessage(destination, false, null, null, 62));
                        return nt7.a;
                    }
                    return nt7.a;
                }
                return nt7.a;
            }
            case 9: {
                LearningUnitViewModel learningUnitViewModel = (LearningUnitViewModel) receiver;
                EventSink eventSink7 = learningUnitViewModel.events;
                ItemIdFactory companion1 = PickerRoute.Companion;
                Object data = learningUnitViewModel.result;
                // The result travels under the key "result_learning_unit_single", so the receiving
                // screen must read the same key.
                NavRequest previousBackStackEntry2 = new NavRequest(data, "result_learning_unit_single");
                companion1.getClass();
                PickerRoute navRequest = ItemIdFactory.create(previousBackStackEntry2, null);
                eventSink7.send(new EventMessage(navRequest, false, null, null, 62));
                return nt7.a;
            }
            case 10: {
                LearningUnitViewModel learningUnitViewModel2 = (LearningUnitViewModel) receiver;
                iz6 mutableState = learningUnitViewModel2.mutableUiState;
                Object value;
                LearningUiState updated;
                do {
                    value = mutableState.getValue();
                    LearningUiState current = (LearningUiState) value;
                    LearningUnitDetail learningUnitDetail = (LearningUnitDetail) OptionalWrapper.unwrap(current.detail);
                    // The titles error starts set and is cleared below only when some title value
                    // is non-blank; no detail, no content, no titles or an empty map all keep it.
                    AccountInfo titlesError = Utils.resolve((AccountData) AccountDefaults.required.getValue());
                    UnitContent content;
                    LocalizedText titles;
                    Map entries;
                    if (learningUnitDetail != null && (content = DetailMapper.toContent(learningUnitDetail)) != null && (titles = content.titles) != null) {
                        entries = titles.translations;
                    } else {
                        entries = null;
                    }
                    // the error is cleared only when at least one entry is not blank
                    check: {
                        if (entries != null) {
                            Iterable entrySet = (Iterable) entries.entrySet();
                            // An empty collection skips the scan and keeps the error; a
                            // non-collection iterable is always scanned.
                            if (!(entrySet instanceof Collection) || !((Collection) entrySet).isEmpty()) {
                                Iterator iterator = entrySet.iterator();
                                do {
                                    if (!iterator.hasNext()) {
                                        break check;
                                    }
                                } while (StringChecks.isBlank((CharSequence) ((Map.Entry) iterator.next()).getValue()));
                                titlesError = null;
                            }
                        }
                    }
                    AccountInfo nameError = Utils.resolve((AccountData) AccountDefaults.required.getValue());
                    XapiAgent agent;
                    String name;
                    if (learningUnitDetail != null && (agent = learningUnitDetail.agent) != null) {
                        name = agent.getName();
                    } else {
                        name = null;
                    }
                    // A null or empty agent name keeps the required error; a name of spaces counts
                    // as present here, unlike titles.
                    updated = LearningUiState.copy(current, null, null, titlesError, null, name != null && name.length() != 0 ? null : nameError, 43);
                } while (!mutableState.l(value, updated));

                // Saving starts only when both errors are null, checked on the state this loop
                // itself wrote.
                if (updated.titlesError == null && updated.nameError == null) {
                    // Detail is read again from uiState, so a concurrent change to the detail can
                    // mean a different or missing detail is saved.
                    LearningUnitDetail detail = (LearningUnitDetail) OptionalWrapper.unwrap(((LearningUiState) learningUnitViewModel2.uiState.delegate.getValue()).detail);
                    if (detail != null) {
                        LaunchKt.start(learningUnitViewModel2, null, new ActionCoroutine(learningUnitViewModel2, detail, null, (byte) 14), 3);
                    }
                }
                return nt7.a;
            }
            case 26:
                return ((ConfigProvider) receiver).value();
            case 27: {
                EnrollmentViewModel enrollmentViewModel = (EnrollmentViewModel) receiver;
                iz6 stateFlow = enrollmentViewModel.mutableState;
                Enrollment enrollment = (Enrollment) OptionalWrapper.unwrap(((EnrollmentUiState) stateFlow.getValue()).enrollment);
                if (enrollment != null) {
                    LocalDate endDate = enrollment.endDate;
                    // removedAt is kept only when the end date is at or before qy9.a(); otherwise
                    // it is cleared. The begin date is reset to the current default setting.
                    Enrollment updated = Enrollment.copy(enrollment, null, DefaultSettings.INSTANCE.current(), null, null, null, null, endDate != null && endDate.compareTo(qy9.a()) <= 0 ? enrollment.removedAt : null, 7163);
                    LocalDate beginDate = updated.beginDate;
                    Object value;
                    // Empty loop body: the compare-and-set is retried until it succeeds. Sets the
                    // date-order error when begin is after end, and clears it otherwise.
                    while (!stateFlow.l(value = stateFlow.getValue(), EnrollmentUiState.copy((EnrollmentUiState) value, null, beginDate != null && endDate != null && beginDate.compareTo(endDate) > 0 ? Utils.resolve((AccountData) Flags2.dateOrder.getValue()) : null, 1))) {
                    }
                    // Reads back the error written just above; the update is launched only when
                    // the dates are in order.
                    if (((EnrollmentUiState) enrollmentViewModel.uiState.delegate.getValue()).error == null) {
                        LaunchKt.start(enrollmentViewModel, null, new TaskContinuation(enrollmentViewModel, updated, null, (byte) 10), 3);
                    }
                }
                return nt7.a;
            }

            default:
                // The other kinds wait in the comment at the end of this file for their types.
                throw new IllegalStateException("ActionTask3 kind " + this._id + " is not in the build (the comment at the end of ActionTask3.java)");
        }
    }

}

/* Waiting, word for word: the kinds of ActionTask3 whose types are in no file yet (README). Move one into the
 * switch above once its types exist.
import android.os.Build;
import android.view.View;
import android.view.contentcapture.ContentCaptureSession;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

final class ActionTask3Piece2 {
    (run) {
        switch (this._id) {
            case 1: {
                EventSink eventSink2 = ((MainViewModel) receiver).events;
                ProgressRequest progressRequest = new ProgressRequest(true);
                eventSink2.send(new EventMessage(progressRequest, false, null, null, 62));
                return nt7.a;
            }
            case 2: {
                MainViewModel mainViewModel = (MainViewModel) receiver;
                Session session = ((UiStateHolder2) mainViewModel.uiState.delegate.getValue()).session;
                if (session != null) {
                    z7a.d(ScopeKt.of(mainViewModel), null, null, new ActionCoroutine(mainViewModel, session, null, (byte) 4), 3);
                }
                return nt7.a;
            }
            case 3: {
                MainViewModel mainViewModel2 = (MainViewModel) receiver;
                Session session2 = ((UiStateHolder2) mainViewModel2.uiState.delegate.getValue()).session;
                if (session2 != null) {
                    EventSink eventSink3 = mainViewModel2.events;
                    String str = session2.details.id.value;
                    NavigateAction navigateAction = new NavigateAction(str);
                    eventSink3.send(new EventMessage(navigateAction, false, null, null, 62));
                }
                return nt7.a;
            }
            case 4: {
                EventSink eventSink4 = ((MainViewModel) receiver).events;
                RefreshEvent refreshEvent = RefreshEvent.INSTANCE;
                eventSink4.send(new EventMessage(refreshEvent, false, null, null, 62));
                return nt7.a;
            }
            case 5: {
                View view = (View) receiver;
                // Insets are updated only on API 30 and above, and content capture exists only
                // from API 29, so older devices get null.
                if (Build.VERSION.SDK_INT >= 30) {
                    WindowInsetsHelper.update(view);
                }
                if (Build.VERSION.SDK_INT >= 29) {
                    ContentCaptureSession captureSession = xk.c(view);
                    if (captureSession != null) {
                        return new SessionWrapper(captureSession, view, (byte) 2);
                    }
                    return null;
                }
                return null;
            }
            case 6: {
                EventSink eventSink5 = ((SessionViewModel2) receiver).events;
                ResetEvent resetEvent = ResetEvent.INSTANCE;
                eventSink5.send(new EventMessage(resetEvent, false, null, null, 62));
                return nt7.a;
            }
            case 7: {
                iz6 mutableState = ((ProfileViewModel) receiver).mutableState;
                // Compare-and-set retry loop: if another writer changed the state between read and
                // write, the toggle is recomputed from the fresh value so no flip is lost.
                while (true) {
                    Object value = mutableState.getValue();
                    ProfileUiState profileUiState = (ProfileUiState) value;
                    // The final 55 is passed to copy along with the flipped expanded flag; the
                    // null arguments sit in the positions that value leaves unset.
                    if (mutableState.l(value, ProfileUiState.copy(profileUiState, null, null, null, !profileUiState.expanded, false, false, 55))) {
                        break;
                    }
                }
                return nt7.a;
            }
            case 8: {
                ProfileViewModel profileViewModel = (ProfileViewModel) receiver;
                EventSink eventSink6 = profileViewModel.events;
                String str2 = profileViewModel.args.id;
                ResultFactory companion = ResultState.Companion;
                companion.getClass();
                ResultState previousBackStackEntry = ResultFactory.create(str2, null);
                eventSink6.send(new EventMessage(previousBackStackEntry, false, null, null, 62));
                return nt7.a;
            }
            case 11: {
                EventSink eventSink8 = ((SettingsViewModel) receiver).events;
                ResultFactory resultFactory2 = ResultState.Companion;
                resultFactory2.getClass();
                ResultState emptyResult = ResultFactory.create(null, null);
                eventSink8.send(new EventMessage(emptyResult, false, null, null, 62));
                return nt7.a;
            }
            case 12: {
                LogoutViewModel logoutViewModel = (LogoutViewModel) receiver;
                logoutViewModel.getClass();
                LaunchKt.start(logoutViewModel, null, new ProfileLaunch(logoutViewModel, null, (byte) 3), 3);
                return nt7.a;
            }
            case 13: {
                iz6 mutableState2 = ((ShareViewModel) receiver).mutableState;
                Object value;
                ShareUiState state;
                do {
                    value = mutableState2.getValue();
                    state = (ShareUiState) value;
                } while (!mutableState2.l(value, ShareUiState.copy(state, null, null, null, null, null, null, null, null, null, !state.firstExpanded, false, false, false, false, null, 260095)));

                return nt7.a;
            }
            case 14: {
                iz6 mutableState3 = ((ShareViewModel) receiver).mutableState;
                Object value;
                ShareUiState state;
                do {
                    value = mutableState3.getValue();
                    state = (ShareUiState) value;
                } while (!mutableState3.l(value, ShareUiState.copy(state, null, null, null, null, null, null, null, null, null, false, !state.secondExpanded, false, false, false, null, 258047)));

                return nt7.a;
            }
            case 15: {
                iz6 mutableState4 = ((ShareViewModel) receiver).mutableState;
                Object value;
                ShareUiState state;
                do {
                    value = mutableState4.getValue();
                    state = (ShareUiState) value;
                } while (!mutableState4.l(value, ShareUiState.copy(state, null, null, null, null, null, null, null, null, null, false, false, !state.thirdExpanded, false, false, null, 253951)));

                return nt7.a;
            }
            case 16: {
                ShareViewModel shareViewModel = (ShareViewModel) receiver;
                EventSink eventSink12 = shareViewModel.events;
                String shareId = shareViewModel.args.id;
                ShareEvent shareEvent = new ShareEvent(shareId);
                eventSink12.send(new EventMessage(shareEvent, false, null, null, 62));
                return nt7.a;
            }
            case 17: {
                iz6 mutableState5 = ((SharePresenter) receiver).mutableState;
                while (true) {
                    Object value = mutableState5.getValue();
                    ShareViewState viewState = (ShareViewState) value;
                    // Clears the first field of the view state, e.g. a previous error.
                    if (mutableState5.l(value, ShareViewState.copy(viewState, null, null, 2))) {
                        return nt7.a;
                    }
                }
            }

            case 18: {
                SharePresenter presenter = (SharePresenter) receiver;
                iz6 stateFlow = presenter.mutableState;
                ShareViewState currentState = (ShareViewState) stateFlow.getValue();
                ShareRequest it = (ShareRequest) OptionalWrapper.unwrap(currentState.request);
                if (it != null) {
                    // The request is stamped with the current default setting before validation,
                    // and that stamped copy is what gets launched.
                    ShareRequest result = ShareRequest.copy(it, null, null, DefaultSettings.INSTANCE.current(), null, 495);
                    // Blank text sets the required error and launches nothing; otherwise the error
                    // is cleared first, then the launch follows.
                    if (StringChecks.isBlank(result.text)) {
                        while (true) {
                            Object viewState2 = stateFlow.getValue();
                            UiText requiredError = Utils.resolve((AccountData) AccountDefaults.required.getValue());
                            if (stateFlow.l(viewState2, ShareViewState.copy((ShareViewState) viewState2, requiredError, null, 2))) {
                                break;
                            }
                        }
                    } else {
                        Object value;
                        Object cleared;
                        do {
                            value = stateFlow.getValue();
                            cleared = ShareViewState.copy((ShareViewState) value, null, null, 2);
                        } while (!stateFlow.l(value, cleared));

                        LaunchKt.start(presenter, null, new ProfileLaunch(presenter, result, null, (byte) 5), 3);
                    }
                }

                return nt7.a;
            }
            case 19: {
                EventSink eventSink = ((ClearShareViewModel) receiver).events;
                ShareEvent shareEvent = new ShareEvent(null);
                eventSink.send(new EventMessage(shareEvent, false, null, null, 62));
                return nt7.a;
            }
            case 20: {
                LoginViewModel loginViewModel = (LoginViewModel) receiver;
                String link = ((LoginUiState) loginViewModel.uiState.getValue()).link;
                if (link != null) {
                    loginViewModel.linkOpener.open(link);
                }

                return nt7.a;
            }
            case 21: {
                AuthViewModel authViewModel = (AuthViewModel) receiver;
                authViewModel.getClass();
                z7a.d(ScopeKt.of(authViewModel), null, null, new StateReducer(authViewModel, null, (byte) 2), 3);
                return nt7.a;
            }
            case 22: {
                AuthViewModel authViewModel = (AuthViewModel) receiver;
                authViewModel.getClass();
                z7a.d(ScopeKt.of(authViewModel), null, null, new SuspendTask(authViewModel, null, (byte) 13), 3);
                return nt7.a;
            }
            case 23: {
                EventSink eventSink = ((AuthViewModel) receiver).events;
                DismissEvent dismissEvent = DismissEvent.INSTANCE;
                eventSink.send(new EventMessage(dismissEvent, false, null, null, 62));
                return nt7.a;
            }
            case 24: {
                AccountViewModel accountViewModel = (AccountViewModel) receiver;
                accountViewModel.getClass();

                // If the token check throws, the mapped error goes into state and no launch
                // happens; the launch below is reached only when the check passes.
                try {
                    TokenStore tokenStore = accountViewModel.tokenStore;
                    String token = ((AccountUiState) accountViewModel.uiState.delegate.getValue()).token;
                    tokenStore.getClass();
                    TokenStore.check(token);
                } catch (Throwable error) {
                    iz6 stateFlow = accountViewModel.mutableState;

                    Object value;
                    ErrorMapper mapped;
                    do {
                        value = stateFlow.getValue();
                        mapped = ErrorMapper.map(error);
                    } while (!stateFlow.l(value, AccountUiState.copy((AccountUiState) value, null, mapped, 1)));
                    return nt7.a;
                }

                LaunchKt.start(accountViewModel, null, new SuspendDispatch(accountViewModel, null, (byte) 4), 3);
                return nt7.a;
            }
            case 25: {
                SettingsDialogViewModel dialogViewModel = (SettingsDialogViewModel) receiver;
                dialogViewModel.getClass();
                LaunchKt.start(dialogViewModel, null, new ProfileLaunch(dialogViewModel, null, (byte) 7), 3);
                return nt7.a;
            }
            case 28: {
                ChildViewModel childViewModel = (ChildViewModel) receiver;
                childViewModel.getClass();
                z7a.d(ScopeKt.of(childViewModel), null, null, new TaskContinuation(childViewModel, null, (byte) 12), 3);
                return nt7.a;
            }
            // Any id above 28 is treated as the ParentViewModel case.
            default: {
                ParentViewModel parentViewModel = (ParentViewModel) receiver;
                parentViewModel.getClass();
                LaunchKt.start(parentViewModel, null, new TaskContinuation(parentViewModel, null, (byte) 13), 3);
                return nt7.a;
            }
        }
    }
}
*/
