// Stands in for paging-compose's LazyPagingItems (collectAsLazyPagingItems) and its LazyListScope.items extension
// (LazyPagingExtensions), which no registry here serves: the pages come from paging-common's real Pager and
// PagingDataPresenter (the presenter LazyPagingItems itself uses), the rows go to the real LazyColumn's scope.
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingDataEvent
import androidx.paging.PagingDataPresenter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest

/** The pages of [factory]'s paging source (none when null), as a lazy list reads them; [itemCount] is Compose state. */
class PendingPersons(private val factory: PageSourceFactory?) {
    private val presenter = object : PagingDataPresenter<Any>(Dispatchers.Main) {
        override suspend fun presentPagingDataEvent(event: PagingDataEvent<Any>) { items = snapshot().items }
    }
    private var items by mutableStateOf(emptyList<Any>())
    val itemCount get() = items.size

    /** The item at [index]; reading it lets the presenter load the pages next to it. */
    operator fun get(index: Int): Any? { presenter[index]; return items.getOrNull(index) }
    fun peek(index: Int): Any? = items.getOrNull(index)

    /**
     * Page size 20 and no placeholders are fixed here; collectAsLazyPagingItems uses the caller's
     * Pager instead.
     */
    suspend fun collect() { factory?.let { f -> Pager(PagingConfig(20, enablePlaceholders = false)) { f.build() }.flow.collectLatest(presenter::collectFrom) } }

    companion object {
        /** collectAsLazyPagingItems: the pages of [factory] while the caller shows. */
        @Composable fun collect(factory: PageSourceFactory?): PendingPersons =
            remember(factory) { PendingPersons(factory) }.also { LaunchedEffect(it) { it.collect() } }
    }
}

object LazyPagingExtensions {
    /** One row per loaded item: its key and content type from the item, [content] invoked as (LazyItemScope, item). */
    @JvmStatic
    fun items(scope: LazyListScope, items: PendingPersons, key: Function1<Any?, Any>, contentType: Function1<Any?, Any?>, content: Any?) =
        scope.real.items(items.itemCount, { i -> items.peek(i)?.let(key::invoke) ?: i }, { i -> contentType.invoke(items.peek(i)) }) { i ->
            ComposeFns.invoke(ComposeFns.forRuntime(content), true, this, items[i], currentComposer, 0)
        }
}
