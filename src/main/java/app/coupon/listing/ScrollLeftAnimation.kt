package app.coupon.listing

import androidx.compose.foundation.gestures.animateScrollBy
import d0.a0_2

/**
 * A negative delta of 300 pixels scrolls backwards. The call suspends until the animation
 * finishes.
 */
internal suspend fun scrollLeftAnimation(listState: a0_2) {
    listState.animateScrollBy(-300f)
}
