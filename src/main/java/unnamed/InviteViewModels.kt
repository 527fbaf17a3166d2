package unnamed

import android.content.Context
import android.os.Build
import androidx.lifecycle.SavedStateHandle
import io.ktor.client.HttpClient
import io.ktor.client.request.get
import io.ktor.client.request.parameter
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.statement.bodyAsText
import io.ktor.http.ContentType
import io.ktor.http.contentType
import io.ktor.http.isSuccess
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.boolean
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonObject

/** The school server's invite endpoints below a school's URL: look an invite up by code, redeem it. */
object InviteApi {
    const val INVITE = "api/school/respect/invite"
    const val REDEEM = "api/school/respect/invite/redeem"
}

/** The invite whose approval the person is waiting for: the class or school name, kept in the app's settings. */
class PendingInviteStore(private val context: Context) {
    private val prefs get() = context.getSharedPreferences(OnboardingViewModel.APP_SETTINGS, 0)
    var className: String?
        get() = prefs.getString("pending_invite_class", null)
        set(value) { prefs.edit().putString("pending_invite_class", value).apply() }
}

/** The enter-invite-code screen: the code typed so far; a blank code is refused, else on to accepting it. */
class EnterInviteCodeViewModel(private val route: EnterInviteCode, savedStateHandle: SavedStateHandle) : ScopeLauncher(savedStateHandle) {
    val code = MutableStateFlow("")
    val error = MutableStateFlow(false)
    private val eventChannel = Channel<RespectAppRoute>(Channel.BUFFERED)
    val events = eventChannel.receiveAsFlow()

    fun onCodeChanged(text: String) { code.value = text; error.value = false }

    fun onClickNext() {
        val entered = code.value.trim()
        if (entered.isEmpty()) error.value = true
        else eventChannel.trySend(AcceptInvite(route.schoolUrlStr, entered, true))
    }
}

/** What the accept-invite screen shows: the invite once loaded (or that it is not valid), the name typed. */
data class AcceptInviteUiState(
    val invite: JsonObject? = null,
    val invalid: Boolean = false,
    val firstName: String = "",
    val lastName: String = "",
    /** STUDENT or PARENT once the person said who they are; a parent also names the child. */
    val role: String? = null,
    val childName: String = "",
    val nameError: Boolean = false,
    val sending: Boolean = false,
)

/**
 * The accept-invite screen (also reached by a referral link): looks the code up at the school, then
 * redeems it as a student or as a parent adding their child, with the names and this device; an invite that needs approval leads to waiting.
 */
class AcceptInviteViewModel(
    private val route: AcceptInvite,
    private val http: HttpClient,
    private val json: Json,
    private val pending: PendingInviteStore,
    savedStateHandle: SavedStateHandle,
) : ScopeLauncher(savedStateHandle) {
    private val mutableState = MutableStateFlow(AcceptInviteUiState())
    val uiState: StateFlow<AcceptInviteUiState> = mutableState
    private val eventChannel = Channel<RespectAppRoute>(Channel.BUFFERED)
    val events = eventChannel.receiveAsFlow()
    private val school = route.schoolUrlStr.let { if (it.endsWith("/")) it else "$it/" }

    init {
        launch(this, { mutableState.update { it.copy(invalid = true) } }, {
            val found = json.parseToJsonElement(http.get(school + InviteApi.INVITE) { parameter("code", route.code) }.bodyAsText()).jsonArray
            mutableState.update { it.copy(invite = found.firstOrNull() as? JsonObject, invalid = found.isEmpty()) }
        }, 0)
    }

    fun onNameChanged(first: String, last: String, child: String = uiState.value.childName) =
        mutableState.update { it.copy(firstName = first, lastName = last, childName = child, nameError = false) }

    fun onClickRole(role: String) = mutableState.update { it.copy(role = role) }

    fun onClickAccept() {
        val state = uiState.value
        val invite = state.invite ?: return
        val role = state.role ?: return
        if (state.firstName.isBlank() || state.lastName.isBlank() || (role == PARENT && state.childName.isBlank())) return mutableState.update { it.copy(nameError = true) }
        mutableState.update { it.copy(sending = true) }
        launch(this, { mutableState.update { it.copy(sending = false, invalid = true) } }, {
            val request = buildJsonObject {
                put("code", route.code)
                put("role", role)
                if (role == PARENT) putJsonObject("child") { put("givenName", state.childName.trim()) }
                putJsonObject("accountPersonInfo") { put("givenName", state.firstName.trim()); put("familyName", state.lastName.trim()) }
                put("deviceName", Build.MANUFACTURER + " " + Build.MODEL)
                put("invite", invite)
            }
            val response = http.post(school + InviteApi.REDEEM) { contentType(ContentType.Application.Json); setBody(request.toString()) }
            if (!response.status.isSuccess()) error("redeem refused: ${response.status}")
            val answer = json.parseToJsonElement(response.bodyAsText()) as JsonObject
            pending.className = invite["className"]?.jsonPrimitive?.content
            val approved = answer["approved"]?.jsonPrimitive?.boolean == true
            mutableState.update { it.copy(sending = false) }
            eventChannel.send(if (approved) Home else SerializableMarker())
        }, 0)
    }
}

const val STUDENT = "STUDENT"
const val PARENT = "PARENT"

/** The waiting-for-approval screen: the class or school whose approval is awaited. */
class WaitingForApprovalViewModel(pending: PendingInviteStore, savedStateHandle: SavedStateHandle) : ScopeLauncher(savedStateHandle) {
    @JvmField val uiState: StateFlow<WaitingForApprovalUiState> = MutableStateFlow(WaitingForApprovalUiState(pending.className.orEmpty()))
}
