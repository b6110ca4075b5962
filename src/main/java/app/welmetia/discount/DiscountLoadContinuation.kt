package app.welmetia.discount

import androidx.compose.foundation.lazy.LazyListState

/**
 * Scrolls the list to the item at [index].
 */
internal suspend fun DiscountLoadContinuation(
    listState: LazyListState,
    index: Int,
) {
    listState.scrollToItem(index = index)
}
