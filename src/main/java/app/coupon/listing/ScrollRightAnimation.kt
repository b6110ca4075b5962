/*
 * Animates the list 300 pixels forward toward its end, suspending until the animation ends.
 */
package app.coupon.listing

import androidx.compose.foundation.gestures.animateScrollBy
import androidx.compose.foundation.lazy.LazyListState

internal suspend fun scrollRightAnimation(listState: LazyListState) {
    listState.animateScrollBy(300f)
}
