/*
 * Animates the list 300 pixels back toward its start, suspending until the animation ends.
 */
package app.coupon.listing

import androidx.compose.foundation.gestures.animateScrollBy
import androidx.compose.foundation.lazy.LazyListState

internal suspend fun scrollLeftAnimation(listState: LazyListState) {
    listState.animateScrollBy(-300f)
}
