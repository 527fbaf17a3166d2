// "Add item": the project's own parts that AddItemViewModel (and its merged cases in ActionTask2 0-1, ActionTask's
// default, OnboardingSaveAction 20) call. The account's list of named items: ItemStore keeps it (preferences), ItemService
// lists it by name and makes new items; the view model's state, its loads (StartupJob), its add (LaunchTask 17) and save.
@file:OptIn(kotlin.uuid.ExperimentalUuidApi::class)

package unnamed

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.updateAndGet
import kotlinx.coroutines.withContext
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json
import org.koin.core.scope.Scope
import kotlin.uuid.Uuid

/** An item of the account's list: its id and its name. */
@Serializable
data class ListItem(val uid: String, val name: String)

/** The account's items, kept in preferences "respect_items" under the account's scope id (a JSON list). */
class ItemStore(context: Context, private val key: String) {
    private val prefs = context.getSharedPreferences("respect_items", Context.MODE_PRIVATE)
    private val serializer = ListSerializer(ListItem.serializer())
    /**
     * Read once at construction: a missing key starts empty, while a stored value that is not a
     * valid list makes the constructor throw.
     */
    private val state = MutableStateFlow(prefs.getString(key, null)?.let { Json.decodeFromString(serializer, it) } ?: emptyList())
    val items: StateFlow<List<ListItem>> = state.asStateFlow()

    fun add(item: ListItem) {
        // The whole list is rewritten on each add, and an item whose uid is already present is
        // appended again rather than merged.
        val list = state.updateAndGet { it + item }
        prefs.edit().putString(key, Json.encodeToString(serializer, list)).apply()
    }
}

/** The account's items as the screen lists them (by name), and a new, unnamed item to add. */
class ItemService(private val store: ItemStore) {
    /**
     * Sorted on every emission by lowercase name, so "apple" comes before "Banana"; the stored
     * order stays the insertion order.
     */
    fun items(): Flow<List<ListItem>> = store.items.map { list -> list.sortedBy { it.name.lowercase() } }
    /**
     * A new item gets a random UUID and an empty name, which the dialog fills in.
     */
    fun newItem() = ListItem(Uuid.random().toString(), "")
}

/** The account scope the view model works in (its route's context). */
class RouteContext(private val scope: Scope) {
    /**
     * Each call wraps the same scope in a new StateStream.
     */
    fun getStateFlow() = StateStream(scope)
}

/** A Koin scope looked up by type alone (the view model's KoinScopeComponent scope). */
class StateStream(scope: Scope) : ResolverScope(scope) {
    fun resolve(type: Any): Any? = resolve(type, null)
}

/** KoinScopeComponent as AddItemViewModel implements it. */
interface StateOwner {
    fun getState(): StateStream
}

/** The marker that ProviderHolder (a holder of a saveable-state registry) carries; no member, no caller. */
interface RegistryHolder

/** The screen's floating button: shown, its label, its icon, its click. */
class FabState(@JvmField val visible: Boolean, @JvmField val text: AccountInfo, @JvmField val icon: FabIcon, @JvmField val onClick: Function0<*>)

enum class FabIcon { ADD }

/** The add screen's strings: the button's label ("Add") and the title ("Add item to list"). */
object SharedStrings {
    @JvmField val fabLabel: Lazy<Any> = lazy { StringResourceFactory3(1.toByte()).create() }
    @JvmField val screenTitle: Lazy<Any> = lazy { ValueFactory(25.toByte()).create() }
}

/**
 * The add screen's state: the listed items, whether the add dialog shows, the item being added (the pick) and the
 * dialog's error. copy's mask bit i keeps field i.
 */
class AddItemState(
    @JvmField val items: PagingState<List<ListItem>>?,
    @JvmField val showDialog: Boolean,
    @JvmField val pager: ListItem?,
    @JvmField val error: Any?,
) {
    companion object {
        /**
         * For example, mask 14 (bits 2, 4 and 8) replaces only items, while mask 1 keeps items and
         * takes the passed dialog flag, pick and error.
         */
        @JvmStatic fun copy(s: AddItemState, items: PagingState<List<ListItem>>?, showDialog: Boolean, pager: ListItem?, error: Any?, mask: Int) =
            AddItemState(
                if (mask and 1 != 0) s.items else items,
                if (mask and 2 != 0) s.showDialog else showDialog,
                if (mask and 4 != 0) s.pager else pager,
                if (mask and 8 != 0) s.error else error,
            )
    }
}

private inline fun AddItemViewModel.update(f: (AddItemState) -> AddItemState) {
    // Retries until compareAndSet succeeds, so f may run more than once and must not have side
    // effects; the current value is cast to AddItemState.
    while (true) {
        val value = uiState.value
        if (uiState.compareAndSet(value, f(value as AddItemState))) return
    }
}

/** The dialog's name field: the item being added takes the typed name. */
fun AddItemViewModel.onNameChanged(name: String) = update { AddItemState.copy(it, null, false, it.pager?.copy(name = name), null, 3) }

/** The view model's lazy (16): its read-only state. */
class CaseLambda(private val vm: Any, private val kind: Byte) : () -> Any? {
    /**
     * Only kind 16 is handled; any other kind throws IllegalStateException.
     */
    override fun invoke(): Any? = if (kind.toInt() == 16) (vm as AddItemViewModel).uiStateFlow else error("CaseLambda $kind is not in the build")
}

/**
 * The loads: kind 0 lists the account's items (ItemService) as they change; kind 1 opens the account's item store
 * (reading it off the main thread), then shows the add button.
 */
class StartupJob(private val vm: AddItemViewModel, @Suppress("UNUSED_PARAMETER") completion: Any?, private val kind: Byte) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Kind 0 runs until its coroutine is cancelled, because it collects a state flow. Each
        // emission sets items with mask 14, keeping the dialog flag, the pick and the error.
        if (kind.toInt() == 0) {
            (vm.itemService.value as ItemService).items().collect { list -> vm.update { AddItemState.copy(it, PagingState(list), false, null, null, 14) } }
        } else {
            // Resolving the lazy store on the IO dispatcher moves its preference read off the
            // calling thread; the store itself is not used here.
            withContext(Dispatchers.IO) { vm.itemStore.value as ItemStore }
            // Retries until compareAndSet succeeds, each time copying the current fab with visible
            // set to true.
            while (true) {
                val value = vm.sharedState.value as SettingsState
                val fab = value.fab as FabState
                val shown = SettingsState.copy(value, FabState(true, fab.text, fab.icon, fab.onClick), null, null, false, false, null, false,
                    null, null, null, null, null, null, null, 65534)
                if (vm.sharedState.compareAndSet(value, shown)) break
            }
        }
    }
}

/** onClickAdd's task (17): the dialog opens on a new item from ItemService. */
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
fun LaunchTask(vm: AddItemViewModel, completion: Any?, kind: Byte): Function2<Any?, Any?, Any?> {
    // The block only builds a new item and opens the dialog with it; mask 1 keeps items and clears
    // the error.
    val block: suspend CoroutineScope.() -> Unit = {
        val item = (vm.itemService.value as ItemService).newItem()
        vm.update { AddItemState.copy(it, null, true, item, null, 1) }
    }
    // A suspend lambda with a receiver is a two-argument function taking the receiver and a
    // continuation, so callers must invoke it in that shape.
    return block as Function2<Any?, Any?, Any?>
}

/**
 * The save (OnboardingSaveAction 20): an item with a blank name shows "field required"; else the item store adds it
 * (its name trimmed) and the dialog closes.
 */
object AddItemSave {
    @JvmStatic fun save(vm: AddItemViewModel, pick: ListItem) {
        // Trimming first makes a name of only spaces count as blank, and a saved name never keeps
        // surrounding spaces.
        val name = pick.name.trim()
        if (name.isEmpty()) {
            // Mask 7 keeps items, the dialog flag and the pick, so the dialog stays open on the
            // typed item and only the error is set.
            vm.update { AddItemState.copy(it, null, false, null, CommonStrings.fieldRequired.value, 7) }
            return
        }
        (vm.itemStore.value as ItemStore).add(pick.copy(name = name))
        // Mask 1 keeps items and closes the dialog, clearing the pick and any earlier error; the
        // list itself updates through the store's flow, which StartupJob kind 0 collects.
        vm.update { AddItemState.copy(it, null, false, null, null, 1) }
    }
}
