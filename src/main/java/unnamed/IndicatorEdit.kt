/*
 * Models the editing of a report indicator: the indicator itself, a store backed by preferences,
 * the route's arguments and the screen's states. The view model's lazy values come from
 * StateInitializer, which supplies the uid to edit and the labels.
 */
package unnamed

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.serialization.Serializable
import java.util.UUID

// The pieces of a report indicator's edit screen (EditViewModel): the indicator, its store and states.

/** A view model that stores through a [Repository]. */
interface ScreenModel { fun getRepository(): Repository }

/** A report indicator: its name and the metric it charts ("COUNT", "DURATION": the unit of its y axis). */
data class AccountModel(@JvmField val uid: String, @JvmField val name: String, @JvmField val metric: String)

/** The indicators, kept in the app's preferences file "respect_indicators" by uid. */
class Repository(context: Context) {
    /**
     * Mode 0 is Context.MODE_PRIVATE, so only this app reads the file.
     */
    private val prefs = context.getSharedPreferences("respect_indicators", 0)
    /**
     * Fields are stored under the uid as a key prefix, so uid "a1" writes "a1.name" and
     * "a1.metric". commit writes synchronously, and storing the same uid again overwrites both.
     */
    fun store(m: AccountModel) { prefs.edit().putString("${m.uid}.name", m.name).putString("${m.uid}.metric", m.metric).commit() }
    /**
     * Returns null when no name is stored for the uid; a name stored without a metric loads with
     * "COUNT".
     */
    fun load(uid: String): AccountModel? = prefs.getString("$uid.name", null)?.let { AccountModel(uid, it, prefs.getString("$uid.metric", "COUNT")!!) }
}

/** What the edit view model takes from the app: the indicator store. */
class AppGraph(@JvmField val repository: Repository) { fun getRepository() = repository }

/** The edit route's arguments: a title for the screen, and the indicator to edit (none: a new one). */
@Serializable
class EditArgs(@JvmField val title: String? = null, @JvmField val uid: String? = null)

/** The edit screen's state: the indicator being edited once loaded. */
open class AccountState(@JvmField val account: PagingState<AccountModel>?)
class InitialState : AccountState(null)

/** The app bar's action button: shown, its label, its click. */
class IndicatorState(@JvmField val visible: Boolean, @JvmField val label: AccountInfo, @JvmField val onClick: ActionSuspendLambda, @JvmField val mask: Int)

/** Whether the last save has been stored, on the view model's scope. */
class SaveIndicator(@JvmField val scope: CoroutineScope) { @JvmField val saved = MutableStateFlow(false) }

/** The edit screen's labels, by index. */
class StringLookup(@JvmField val table: List<String>)

/** EditViewModel's lazy values: kind 0 the uid of the indicator to edit, 1 the screen's labels. */
class StateInitializer(private val vm: EditViewModel, private val kind: Byte) : () -> Any? {
    override fun invoke(): Any? = when (kind.toInt()) {
        // Without a uid in the arguments, a random UUID is made, so each call for a new indicator
        // gives a different uid.
        0 -> vm.args.uid ?: UUID.randomUUID().toString()
        // The labels are looked up by index, so their order here decides which text each slot
        // shows.
        1 -> StringLookup(listOf("Indicator", "Name", "Metric", "Unit", "Save", "Edit indicator"))
        else -> error("StateInitializer kind $kind")
    }
}
