// Names ItemListComposable uses: its item source (a list of items, rendered one box each), the display
// options it hands to the item renderer unread, and the SkippableUpdater over the composer that a
// modifier materializer (Layouts) is called with; the materializer gets the real SkippableUpdater.
package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.runtime.SkippableUpdater as RealSkippableUpdater

class ItemSource(@JvmField val items: List<Any?>)

/** What an item list passes to its item renderer as it was given. */
class DisplayOptions

class SkippableUpdater(@JvmField val composer: UiComposer)

object ComposeaItems {
    /** The real materializer called with the real updater: the runtime hands this lambda the real composer. */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic fun materializer(real: Function3<*, *, *, *>): Any =
        { updater: Any?, composer: Any?, changed: Any? ->
            (real as Function3<Any?, Composer, Int, Unit>)
                .invoke(RealSkippableUpdater<Any?>((updater as SkippableUpdater).composer.real), composer as Composer, changed as Int)
        }
}
