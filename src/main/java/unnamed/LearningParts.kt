/*
 * Edits one learning unit, held as a Publication whose OPDS metadata is JSON. setTitle and
 * setAgentName rewrite the detail inside the state flow, and a pick arriving on the result bus
 * replaces the unit. Saving copies the agent's name into the metadata as its author, then hands
 * the unit to the store. Every edit clears saved, so saved stays true only until the next change.
 * The detail is stored wrapped in PagingState and unwrapped through OptionalWrapper when read.
 */
package unnamed

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonPrimitive
import world.respect.content.toPlaylistItem

// The learning-unit editor (ActionTask3 kinds 9 and 10): the project's own code, written from those kinds' calls.

/** The unit being edited: the picked (or typed) publication [unit] and the xAPI [agent] it is for. */
data class LearningUnitDetail(@JvmField val unit: Publication?, @JvmField val agent: Agent?)

/** A unit's content as the check reads it: its [titles] (language to title). */
class UnitContent(@JvmField val titles: LocalizedText?)

object DetailMapper {
    /** The unit's titles: an OPDS title is a plain string or a language map. */
    @JvmStatic fun toContent(detail: LearningUnitDetail): UnitContent? {
        // Null when there is no unit or its metadata has no title.
        val title = detail.unit?.metadata?.get("title") ?: return null
        // A map title such as {"en": "Fractions"} is kept as a map, and a plain "Fractions"
        // becomes {"und": "Fractions"}. The fallback is the first value in map order. A title that
        // is neither a string nor a map of strings makes jsonPrimitive throw.
        val map = if (title is JsonObject) title.mapValues { it.value.jsonPrimitive.content } else mapOf("und" to title.jsonPrimitive.content)
        return UnitContent(LocalizedText(map, map.values.firstOrNull()))
    }
}

/** The editor's state: the unit ([PagingState] of [LearningUnitDetail]), a save failure, the two required-field errors, whether it was saved. */
data class LearningUiState(@JvmField val detail: Any?, @JvmField val error: String? = null, @JvmField val titlesError: AccountInfo? = null,
                           @JvmField val saved: Boolean = false, @JvmField val nameError: AccountInfo? = null) {
    companion object {
        /** The callers' copy: a set bit of [mask] keeps that field (detail, error, titlesError, saved, nameError). */
        @JvmStatic fun copy(s: LearningUiState, detail: Any?, error: String?, titlesError: AccountInfo?, saved: Boolean?, nameError: AccountInfo?, mask: Int): LearningUiState {
            fun keep(i: Int) = mask and (1 shl i) != 0
            // Bit i keeps field i. For example, mask 6 keeps error and titlesError and takes
            // detail, saved and nameError from the arguments.
            return LearningUiState(if (keep(0)) s.detail else detail, if (keep(1)) s.error else error, if (keep(2)) s.titlesError else titlesError,
                if (keep(3)) s.saved else saved ?: false, if (keep(4)) s.nameError else nameError)
        }
    }
}

/**
 * Edits one learning unit: its title and its agent's name; [pick] (ActionTask3 9) opens the compatible apps' catalogues to pick
 * one unit, which comes back under [SINGLE_RESULT]; [save] (ActionTask3 10) checks the required fields and launches
 * [ActionCoroutine] 14, which hands the unit to [store].
 */
class LearningUnitViewModel(savedStateHandle: SavedStateHandle, resultBus: ResultBus, private val store: suspend (Publication) -> Any?) :
    ScopeLauncher(savedStateHandle) {
    /**
     * The editor starts with no unit and an empty XapiAgent.
     */
    @JvmField val mutableUiState = iz6(LearningUiState(PagingState(LearningUnitDetail(null, XapiAgent()))))
    @JvmField val uiState = UiStateView(mutableUiState)
    @JvmField val events = EventSink()
    /** The route the picked unit is handed back to. */
    @JvmField val result: Any = "LearningUnit"

    init {
        // Only results stamped at or after construction are taken, so a pick made for an earlier
        // editor is not applied here.
        val since = System.currentTimeMillis()
        viewModelScope.launch {
            resultBus.results.flow.filter { it.key == SINGLE_RESULT && it.time >= since }.collect { event ->
                val data = event.data as? ResultData ?: return@collect
                // Events whose data is not ResultData, or whose first item is not a
                // LicenseRequest, are skipped. Only the first item is ever used.
                val picked = data.items.firstOrNull() as? LicenseRequest ?: return@collect
                edit { it.copy(unit = toPlaylistItem(data.feed, picked)) }
            }
        }
    }

    private fun detail() = OptionalWrapper.unwrap((mutableUiState.value as LearningUiState).detail) as LearningUnitDetail

    /**
     * Every edit wraps the new detail in PagingState and sets saved to false.
     */
    private fun edit(f: (LearningUnitDetail) -> LearningUnitDetail) =
        mutableUiState.update { (it as LearningUiState).copy(detail = PagingState(f(detail())), saved = false) }

    fun setTitle(title: String) = edit { d ->
        val unit = d.unit ?: Publication(JsonObject(emptyMap()))
        // Adding the pair replaces any existing title, so a language-map title becomes a single
        // plain string.
        d.copy(unit = unit.copy(metadata = JsonObject(unit.metadata + ("title" to JsonPrimitive(title)))))
    }

    fun setAgentName(name: String) = edit { it.copy(agent = (it.agent ?: XapiAgent()).copy(name = name)) }

    fun pick() { ActionTask3(0, this, LearningUnitViewModel::class.java, "onClickPick", "onClickPick()V", 0, 9).run() }

    fun save() { ActionTask3(0, this, LearningUnitViewModel::class.java, "onClickSave", "onClickSave()V", 0, 10).run() }

    /** Stores the unit with its agent's name as its OPDS author. */
    suspend fun saveUnit(detail: LearningUnitDetail) {
        // Without a unit, nothing is stored and the state is left unchanged.
        val unit = detail.unit ?: return
        try {
            // A null agent or name is written as JSON null for the author.
            store(unit.copy(metadata = JsonObject(unit.metadata + ("author" to JsonPrimitive(detail.agent?.name)))))
            mutableUiState.update { (it as LearningUiState).copy(saved = true, error = null) }
        } catch (e: Exception) {
            // A cancellation is rethrown rather than shown as a save failure.
            if (e is kotlinx.coroutines.CancellationException) throw e
            // The error text is shown while saved keeps its value. Every edit already sets saved
            // to false, so a failed save after an edit leaves it false.
            mutableUiState.update { (it as LearningUiState).copy(error = ErrorTexts.of(e)) }
        }
    }

    companion object {
        /** The key the single pick (ActionTask3 9) comes back under. */
        const val SINGLE_RESULT = "result_learning_unit_single"
    }
}

/** The suspend steps that the learning-unit editor launches (LaunchKt.start's block: scope and completion): kind 14 saves the unit (ActionTask3 10). */
class ActionCoroutine(private val vm: Any, private val arg: Any?, @Suppress("UNUSED_PARAMETER") completion: Any?, private val kind: Byte) :
    (Any?, Any?) -> Any? {
    private suspend fun run() {
        when (kind.toInt()) {
            // Only kind 14 is built, and its argument must be the LearningUnitDetail to save.
            14 -> (vm as LearningUnitViewModel).saveUnit(arg as LearningUnitDetail)
            else -> throw IllegalStateException("ActionCoroutine kind $kind is not in the build")
        }
    }

    /** Runs the step as a suspend call on [completion], as a suspend block is called. */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, completion: Any?): Any? {
        val step: suspend () -> Unit = { run() }
        // A suspend () -> Unit lambda also takes its continuation as its only argument, so
        // completion must be a Continuation. The call returns the suspended marker or the result.
        return (step as (Any?) -> Any?).invoke(completion)
    }
}
