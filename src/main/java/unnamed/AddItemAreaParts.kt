// The additem area's other parts: what ComposableLambdaWrapper, StateChangeAction, SwitchFunction and TextContentLambda
// call, written from those calls (their owners' screens are in no file).
package unnamed

import androidx.compose.material3.RadioButton
import androidx.compose.ui.Modifier

/** The mark of an add mode's row (ComposableLambdaWrapper: DIRECT, VIA_PARENT): a radio button, selected for the row's mode. */
object ComposeHelper {
    /**
     * A null onClick leaves the button without a click action, and a modifier that is not a
     * Compose Modifier is replaced by the plain Modifier.
     */
    @JvmStatic fun renderContent(selected: Boolean, onClick: Function0<*>?, enabled: Boolean, modifier: Any?, composer: UiComposer, changed: Int) =
        composer.compose { RadioButton(selected, onClick?.let { { it.invoke() } }, (modifier as? Modifier) ?: Modifier, enabled) }
}

/** A role an invite grants (ActionTask3's redeem: a student sends its own request, a parent the invite's) and its label (SwitchFunction 0, 1). */
enum class Role { STUDENT, TEACHER, PARENT }

object RoleResources {
    /**
     * Each role's label comes from a different resource factory; the result is cast to
     * AccountData, so a factory returning anything else throws.
     */
    @JvmStatic fun labelRes(role: Role): AccountData = when (role) {
        Role.STUDENT -> StringResources(25.toByte()).invoke()
        Role.TEACHER -> StringResourceFactory(17.toByte()).invoke()
        Role.PARENT -> StringResourceProvider9(19.toByte()).invoke()
    } as AccountData
}

/** What a view model sends its screen as a one-off event (StateChangeAction 0: an item picked). */
interface EventFlow

class EventFlowImpl : EventFlow {
    /**
     * Each EventFlowImpl owns its own queue, so events sent by one view model reach only that view
     * model's screen.
     */
    @JvmField val channel = EventQueue()
}

/** An unlimited channel of events, sent to from Java (trySend) and read as [events]. */
class EventQueue {
    /**
     * With UNLIMITED capacity, trySend never fails for lack of room; it fails only once the
     * channel is closed.
     */
    private val real = kotlinx.coroutines.channels.Channel<Any?>(kotlinx.coroutines.channels.Channel.UNLIMITED)
    val events: kotlinx.coroutines.channels.ReceiveChannel<Any?> get() = real
    /**
     * Reports only whether the event was queued and drops the failure cause.
     */
    fun trySend(event: Any?): Boolean = real.trySend(event).isSuccess
}

/** The event carrying a picked item. */
class ValueEvent(@JvmField val item: Any?)

/** The user's record as loaded (its data: [AgentInfo]). */
class AgentInfo(@JvmField val agent: XapiAgent?)

/** StateChangeAction's screen state: the loaded user record and the user's name; copy's mask bit i keeps field i. */
class UserUiState(@JvmField val record: PagingState<*>?, @JvmField val name: String, @JvmField val value2: Any?, @JvmField val value3: Any?,
                  @JvmField val value4: Any?) {
    companion object {
        /**
         * A set bit keeps the old field and a clear bit takes the passed value, with a null name
         * becoming empty. For example, mask 30 keeps every field except the record.
         */
        @JvmStatic fun copy(s: UserUiState, record: PagingState<*>?, name: String?, v2: Any?, v3: Any?, v4: Any?, mask: Int) = UserUiState(
            if (mask and 1 != 0) s.record else record, if (mask and 2 != 0) s.name else name ?: "",
            if (mask and 4 != 0) s.value2 else v2, if (mask and 8 != 0) s.value3 else v3, if (mask and 16 != 0) s.value4 else v4)
    }
}

/** StateChangeAction's owner: its events and its state. */
class UserViewModel : androidx.lifecycle.ViewModel() {
    @JvmField val events: EventFlow = EventFlowImpl()
    @JvmField val uiState: StateCell = StateCells.of(UserUiState(null, "", null, null, null))
}
