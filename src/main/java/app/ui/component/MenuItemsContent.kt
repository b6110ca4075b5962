/*
 * Fills a lazy list with the sticky header first and then one row per menu item. The header
 * receives the optional content through StickyHeaderContent. Each row is drawn by MenuItemRow,
 * which gets the same list both to look up its item and to find the last index.
 */
package app.ui.component

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import com.linecorp.renvizo.core.ui.model.MenuItem

/** Lazy list block for sticky header + [items] rows. */
internal class MenuItemsContent(
    private val items: List<MenuItem>,
    private val content: Function2<Composer, Int, Unit>?,
    private val selected: List<Int>?,
) : Function1<LazyListScope, Unit> {
    @OptIn(ExperimentalFoundationApi::class)
    fun buildLazyColumn(lazyScope: LazyListScope) {
        lazyScope.stickyHeader(
            key = null,
            contentType = null,
            content =
                composableLambdaInstance(
                    key = 633321978,
                    tracked = true,
                    block = StickyHeaderContent(
                        content = content,
                    ),
                ),
        )
        // An empty list emits only the sticky header. With key = null, rows are keyed by position,
        // so reordering items moves remembered row state by index, not by item.
        lazyScope.items(
            count = items.size,
            key = null,
            contentType = MenuItemKey(items = items),
            itemContent =
                composableLambdaInstance(
                    key = -1091073711,
                    tracked = true,
                    block = MenuItemRow(items = items, selected = selected, lastIndexList = items),
                ),
        )
    }

    override fun invoke(p1: LazyListScope) {
        buildLazyColumn(p1)
    }
}
