// Stand-ins for the Compose names the content screens' first-commit files use (FeedItemLambda, PublicationScreen.kt):
// `l41.a` is the composer's empty-slot marker (EmptyMarker.EMPTY, what UiComposer.rememberedValue gives for
// Composer.Empty); `StateCollection.collectState` is StateFlow.collectAsState (FlowStates) with the real composer.
package unnamed

import androidx.compose.runtime.State

object l41 {
    @JvmField val a: EmptyMarker = EmptyMarker.EMPTY
}

/** StateFlow.collectAsState(context), called with the real composer. */
object StateCollection {
    @JvmStatic fun collectState(flow: Any?, context: Any?, composer: Any, changed: Int): State<Any?> =
        FlowStates.collectAsState(flow, context, UiComposer.of(composer), changed)
}
