/*
 * Jumps the list to its first item without animation, suspending until the jump completes.
 */
package app.coupon.listing

import androidx.compose.foundation.lazy.LazyListState

internal suspend fun scrollToStart(listState: LazyListState) {
    listState.scrollToItem(0)
}
