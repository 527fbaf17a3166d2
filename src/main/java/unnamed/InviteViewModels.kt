/*
 * Carries a person from typing an invite code to redeeming that invite. A typed code is trimmed
 * and looked up at the school's invite endpoint. An unknown code sets the enter-code screen's
 * error, and a known one sends an AcceptInvite event. On the accept screen, onClickAccept checks
 * the names and role held in UiState and starts building a draft request. completeRedeem then
 * creates a passkey account, redeems the invite, stores the account when the school answers
 * ACTIVE, and records the pending class name that WaitingForApprovalViewModel reads. Screen state
 * lives in state flows changed through copy helpers, where each set mask bit keeps that field's
 * old value.
 */
package unnamed

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.toRoute
import io.ktor.client.HttpClient
import io.ktor.client.request.get
import io.ktor.client.request.parameter
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.statement.bodyAsText
import io.ktor.http.ContentType
import io.ktor.http.Url
import io.ktor.http.contentType
import io.ktor.http.isSuccess
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json
import org.koin.mp.KoinPlatformTools
import kotlin.reflect.KClass

/*
 * The invite screens' view-model parts that the first-commit view models leave out: entering a code
 * (StateViewModel, its ScreenUiState), accepting or redeeming an invite (SessionViewModel, its UiState,
 * SyncStateContinuation loading it), the school's invite endpoints (InviteRepository) and waiting for approval.
 */

/** The school server's invite endpoints below a school's URL: look an invite up by code, redeem it. */
object InviteApi {
    /**
     * Both paths are relative and are appended to the school URL only after schoolBase has given
     * it a trailing slash.
     */
    const val INVITE = "api/school/respect/invite"
    const val REDEEM = "api/school/respect/invite/redeem"
}

/**
 * A URL without a trailing slash gets one appended, and one that already ends in "/" is kept as
 * is, so the appended API path is joined with exactly one separator.
 */
private fun schoolBase(url: String) = if (url.endsWith("/")) url else "$url/"

/** A school's invites over HTTP: one looked up by its code, and redeeming one (the school answers with the person it made). */
class InviteRepository(private val http: HttpClient, private val json: Json) {
    /**
     * The code goes out as a query parameter, yet the answer is still filtered for an exact code
     * match, so null means no returned invite carries this code. A body that is not a JSON list of
     * ProfileInfo makes decodeFromString throw. The code is not trimmed here, so DataFetchTask
     * trims it first.
     */
    suspend fun findInvite(schoolUrl: String, code: String): ProfileInfo? =
        json.decodeFromString(ListSerializer(ProfileInfoSerializer), http.get(schoolBase(schoolUrl) + InviteApi.INVITE) { parameter("code", code) }.bodyAsText())
            .firstOrNull { it.code == code }

    suspend fun redeem(schoolUrl: String, request: RespectRedeemInviteRequest): RedeemedPerson {
        val response = http.post(schoolBase(schoolUrl) + InviteApi.REDEEM) {
            contentType(ContentType.Application.Json)
            // The request is encoded with this repository's Json and sent as a JSON string, with
            // the content type set above.
            setBody(json.encodeToString(RespectRedeemInviteRequest.Companion.serializer(), request))
        }
        // Any non-success status throws IllegalStateException naming the status, so the body is
        // decoded only on success. In completeRedeem, that failure reaches the error handler
        // passed to ScopeLauncher.
        if (!response.status.isSuccess()) error("redeem refused: ${response.status}")
        return json.decodeFromString(RedeemedPerson.serializer(), response.bodyAsText())
    }
}

/** The invite whose approval the person is waiting for: the class or school name, kept in the app's settings. */
class PendingInviteStore(private val context: Context) {
    /**
     * The preferences are fetched again on every access, and mode 0 is Context.MODE_PRIVATE.
     */
    private val prefs get() = context.getSharedPreferences(OnboardingViewModel.APP_SETTINGS, 0)
    /**
     * Null when no invite is pending. Each set is written with apply, which saves in the
     * background.
     */
    var className: String?
        get() = prefs.getString("pending_invite_class", null)
        set(value) { prefs.edit().putString("pending_invite_class", value).apply() }
}

/** A screen's route read back from its view model's saved state (the navigation arguments). */
object RouteArgs {
    /**
     * The unchecked cast lets a KClass<*> reach toRoute, which needs a concrete type, so the
     * caller must cast the returned route itself.
     */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic fun decode(handle: SavedStateHandle, type: KClass<*>): Any = handle.toRoute(type as KClass<Any>)
}

/** A school's invite settings, in its scope "s:<url>": the school's URL and the roles an invite can be accepted as. */
class AppSettings(@JvmField val schoolUrl: String) {
    /** New ids (ActionTask3 kind 0: the id of the account an accepted invite makes). */
    @JvmField val idSource = IdSource()
    /**
     * The roles are listed in the order they are offered: STUDENT first, then PARENT.
     */
    companion object { @JvmField val items: List<String> = listOf(STUDENT, PARENT) }
}

/** The enter-invite-code screen's state: the code typed, the screen's title, the error shown. */
data class ScreenUiState(@JvmField val referral: String, @JvmField val account: Any?, @JvmField val error: Any?) {
    companion object {
        /** mask bit 0 keeps the code, bit 1 the title, bit 2 the error. */
        @JvmStatic @JvmOverloads fun copy(s: ScreenUiState, account: Any?, error: Any?, mask: Int, referral: String = s.referral) =
            ScreenUiState(if (mask and 1 != 0) s.referral else referral, if (mask and 2 != 0) s.account else account, if (mask and 4 != 0) s.error else error)
    }
}

/** StateViewModel's lazies: case 8 is its school's settings, from the school's scope. */
class StateLazyFactory(private val owner: StateViewModel, private val kind: Byte) : () -> Any? {
    /**
     * Only kind 8 resolves anything, fetching AppSettings from the view model's scope with no
     * qualifier. Any other kind throws when the lazy is first read.
     */
    override fun invoke(): Any? = when (kind.toInt()) {
        8 -> owner.scope.get(TypeReferences.kotlinClass(AppSettings::class.java), null)
        else -> error("no lazy $kind")
    }
}

/**
 * Mask 2 sets only bit 1, so the title is kept while the code becomes text and the error becomes
 * null. Editing the code therefore clears a "not valid" message.
 */
fun StateViewModel.onCodeChanged(text: String) = stateFlow.update { ScreenUiState.copy(it as ScreenUiState, null, null, 2, text) }

/** ActionSuspendLambda kind 0: a blank code gets its message (the state's account); another is looked up (DataFetchTask 28). */
fun StateViewModel.onClickNext() =
    ActionSuspendLambda(0, this, StateViewModel::class.java, "onClickNext", "onClickNext()V", 0, 0).invoke()

/** StateViewModel's error handler (kind 1): the code's lookup failed, so the code is not valid. */
class RefreshAction(private val vm: StateViewModel, private val kind: Byte) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        // Only kind 1 is built, and any other kind fails this check.
        check(kind.toInt() == 1) { "RefreshAction kind $kind" }
        // Mask 3 keeps the code and the title and sets the error to true. The throwable itself is
        // never shown.
        vm.stateFlow.update { ScreenUiState.copy(it as ScreenUiState, null, true, 3) }
    }
}

/** StateViewModel's lookup (kind 28): an unknown code is not valid; a known one goes on to accepting its invite. */
class DataFetchTask(private val vm: StateViewModel, private val referral: String, @Suppress("UNUSED_PARAMETER") completion: Any?, private val kind: Byte) :
    suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        check(kind.toInt() == 28) { "DataFetchTask kind $kind" }
        // Trimming makes " AB12 " look up "AB12", and findInvite then needs an invite whose code
        // equals that trimmed text exactly.
        val code = referral.trim()
        // Reading lazyState.value resolves the school's settings through StateLazyFactory kind 8
        // on first use, and the value must be an AppSettings or the cast throws.
        val school = (vm.lazyState.value as AppSettings).schoolUrl
        // A missing invite takes the same path as a failed lookup: RefreshAction kind 1 is called
        // with a NoSuchElementException naming the code. A found invite instead sends an
        // AcceptInvite event carrying the school, the trimmed code and true.
        if (vm.repository.findInvite(school, code) == null) RefreshAction(vm, 1).invoke(NoSuchElementException(code))
        else vm.events.send(EventMessage(AcceptInvite(school, code, true), false, null, null, 14))
    }
}

/** The accept-invite screen's state: 0 the invite, 1 whether the code is not valid, 2 sending, 3 the code's directory, 4 the account in use; the names typed, the role picked and why the last Accept failed. */
data class UiState @JvmOverloads constructor(
    val invite: ProfileInfo?, val invalid: Boolean?, val sending: Boolean?, val directory: String?, val account: Any?,
    val firstName: String = "", val lastName: String = "", val childName: String = "", val role: String? = null, val nameError: Boolean = false,
    val failure: String? = null,
) {
    companion object {
        /** The first-commit callers' copy: values for fields 0, 2 and 3; mask bit i keeps field i. */
        @JvmStatic fun copy(s: UiState, invite: Any?, sending: Any?, directory: Any?, mask: Int) = s.copy(
            invite = if (mask and 1 != 0) s.invite else invite as ProfileInfo?,
            sending = if (mask and 4 != 0) s.sending else sending as Boolean?,
            directory = if (mask and 8 != 0) s.directory else directory as String?,
        )
    }
}

/** SessionViewModel's lambdas: case 4 marks the code as not valid when the invite can't be loaded. */
class SessionInitializer(private val owner: SessionViewModel, private val kind: Byte) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        // Only kind 4 acts, and other kinds drop the error. Setting sending to false as well takes
        // the screen out of its busy state.
        if (kind.toInt() == 4) owner.uiState.update { (it as UiState).copy(invalid = true, sending = false) }
    }
}

/**
 * Every reader assumes uiState only ever holds a UiState.
 */
private fun SessionViewModel.state() = uiState.value as UiState

/**
 * The child name defaults to the current one, so callers that change only the first and last names
 * keep it. Every name edit clears nameError.
 */
fun SessionViewModel.onNameChanged(first: String, last: String, child: String = state().childName) =
    uiState.update { (it as UiState).copy(firstName = first, lastName = last, childName = child, nameError = false) }

fun SessionViewModel.onClickRole(role: String) = uiState.update { (it as UiState).copy(role = role) }

/**
 * Accept: a parent redeems the invite for their child (the invite joined via the parent); ActionTask3 kind 0 makes
 * the draft request and sends the step it leads to (a Destination), which the screen hands to [completeRedeem].
 */
fun SessionViewModel.onClickAccept() {
    val state = state()
    // Accept does nothing until an invite is loaded and a role has been picked.
    val invite = state.invite ?: return
    val role = state.role ?: return
    // For example, a PARENT with first and last names but a blank child name gets nameError and
    // nothing is sent. A student needs only the first and last names.
    if (state.firstName.isBlank() || state.lastName.isBlank() || (role == PARENT && state.childName.isBlank()))
        return uiState.update { (it as UiState).copy(nameError = true) }
    // Sending is set and the old failure cleared before the task starts. For a parent, the invite
    // is swapped for its viaParent form so the draft built next carries that form.
    uiState.update { (it as UiState).copy(sending = true, invite = if (role == PARENT) invite.viaParent() else invite, failure = null) }
    // This task only builds the draft and sends its step. The redeem happens later, when the
    // screen calls completeRedeem with that Destination.
    ActionTask3(0, this, SessionViewModel::class.java, "onClickAccept", "onClickAccept()V", 0, 0).run()
}

/**
 * Accept's next step: the draft request completed with the names typed and a passkey account for the person,
 * redeemed with this device; a person active at once is signed in (account and token stored and made the one in use,
 * as sign-in does); then ParentChildLinker says what follows. A failed sign-up or redeem shows its message and Accept can be pressed again.
 */
fun SessionViewModel.completeRedeem(step: Destination) {
    // The state is read once, before launching, so names typed after Accept do not change this
    // request.
    val state = state()
    val koin = KoinPlatformTools.defaultContext().get()
    // On any failure, sending is reset and the failure becomes the exception's message, or its
    // toString when there is none. The person can then press Accept again.
    ScopeLauncher.launch(this, { e -> uiState.update { (it as UiState).copy(sending = false, failure = ErrorTexts.of(e)) } }, {
        val school = route.schoolUrlStr
        // The username is the trimmed, lowercased first name. The school URL's host is passed with
        // it, and the same host is used when the account is stored.
        val account = koin.get<PasskeyUseCase>().signUp(state.firstName.trim().lowercase(), Url(school).host)
        koin.get<PasskeyAccountStore>().keep(account, Url(school).host)
        val person = AccountPersonInfo(state.firstName.trim(), state.lastName.trim(),
            if (state.role == PARENT) AccountPersonInfo(state.childName.trim(), state.lastName.trim()) else null)
        // The draft request from the step gets the person built above and the new passkey account.
        val request = RespectRedeemInviteRequest.`copy$default`(step.request, person, account, 0)
        // redeem throws on a refused status, so none of the steps below run after a refusal.
        val answer = sessionStore.invites.redeem(school, request)
        // Only an ACTIVE answer is signed in, with the answer's guid and token under the school's
        // base URL. Any other status leaves no stored account.
        if (answer.status == AccountStatus.ACTIVE)
            koin.get<AccountManager>().addAccount(StoredAccount(answer.guid, SchoolEndpoint(schoolBase(school)), account.username), answer.token)
        // The class name is stored whatever the status, and WaitingForApprovalViewModel reads it
        // when it is created.
        koin.get<PendingInviteStore>().className = request.invite.className
        // Sending is cleared before ParentChildLinker runs, so the screen is no longer busy when
        // the next step is chosen.
        uiState.update { (it as UiState).copy(sending = false) }
        ParentChildLinker(NamedText(Url(schoolBase(school)))).link(answer, events, request)
    }, 0)
}

/** EnterInviteCode's companion as ActionSuspendLambda 14 holds it (the route's maker; nothing of it is called). */
interface RouteFactory

/**
 * The school-picker step, ActionSuspendLambda 14's receiver: the school picked ([args], by its link); Next sends
 * entering an invite code at that school to [events], which the picker's screen follows.
 */
class TaskScreen(@JvmField val events: EventSink, @JvmField val args: PickedSchool) {
    fun onClickNext() = ActionSuspendLambda(0, this, TaskScreen::class.java, "onClickNext", "onClickNext()V", 0, 14).invoke()
}

/** The school picked: its link. */
class PickedSchool(@JvmField val code: NamedText)

/** The waiting-for-approval screen: the class or school whose approval is awaited. */
class WaitingForApprovalViewModel(pending: PendingInviteStore, savedStateHandle: SavedStateHandle) : ScopeLauncher(savedStateHandle) {
    /**
     * The class name is read once, at construction, and orEmpty turns "no pending invite" into an
     * empty string. Later changes to the store do not reach this flow.
     */
    @JvmField val uiState: StateFlow<WaitingForApprovalUiState> = MutableStateFlow(WaitingForApprovalUiState(pending.className.orEmpty()))
}

/** The accept-invite screen's title. */
object SharedStringResources { @JvmField val screenTitle: Lazy<Any> = lazy { StringResourceProvider2(26).get() } }

/** A view model whose Koin scope is its school's (the accept-invite screen's). */
interface ViewModelContract { val accountViewModel: AccountViewModelHolder }
