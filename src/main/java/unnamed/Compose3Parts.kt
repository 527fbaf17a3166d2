// The project's own small parts for the compose-3 library copies (PendingActionState, ExpandedPanelContent),
// written from their callers: merged restart lambdas that re-run their composable, and the effect lambdas
// whose bodies are in no file (they keep what they were given and throw, naming themselves, when run).
package unnamed

/** An item a PendingActionState queues (no member is called). */
interface PendingItem

/** The growable vector PendingActionState keeps its items in: the backing array and how many are used. */
class PendingVector(@JvmField var content: Array<PendingItem?>) {
    @JvmField var size: Int = 0
}

/** PendingActionState's effect (a merged suspend lambda, StateReducer kind 7 where it was written): in no file. */
class PendingStateEffect(
    @JvmField val holder: MutableValueState,
    @JvmField val state: PendingActionState,
    @JvmField val completion: Any?,
    @JvmField val kind: Byte,
) : CoroutineFunction {
    override fun invoke(a: Any?, b: Any?): Any? =
        throw IllegalStateException("PendingStateEffect (StateReducer kind $kind): its body is in no file")
}

/** PendingActionState.Render's restart block (ActionScopeBlock kind 22 where it was written): renders again. */
class PendingStateRestart(@JvmField val kind: Byte, @JvmField val changed: Int, @JvmField val state: PendingActionState) :
    Function2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, ignored: Any?): Any? {
        state.Render(ComposerUtils.updateChangedFlags(changed or 1), composer as Composer)
        return Unit
    }
}
