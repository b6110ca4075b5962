package app.coupon.listing

import androidx.compose.foundation.lazy.LazyListState

/**
 * Passes one less than layoutInfo.totalItemsCount. When that value is 0, the argument is -1.
 */
internal suspend fun scrollToEnd(listState: LazyListState) {
    listState.scrollToItem(listState.layoutInfo.totalItemsCount - 1)
}
