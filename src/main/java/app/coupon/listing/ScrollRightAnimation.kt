package app.coupon.listing

import androidx.compose.foundation.gestures.animateScrollBy
import d0.a0_2

/**
 * A positive delta of 300 pixels scrolls forwards. The call suspends until the animation finishes.
 */
internal suspend fun scrollRightAnimation(listState: a0_2) {
    listState.animateScrollBy(300f)
}
