// Stands in for Compose's ScrollableState as a scroll accumulator calls it: scrollBy hands on to the
// library's ScrollableState.scrollBy and answers the consumed distance.
package unnamed

import androidx.compose.foundation.gestures.ScrollableState
import androidx.compose.foundation.gestures.scrollBy

class ScrollHandler(@JvmField val state: ScrollableState) {
    suspend fun scrollBy(value: Float): Any? = state.scrollBy(value)
}
