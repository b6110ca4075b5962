package app.coupon.listing

import d0.a0_2
import d0.m

/**
 * Passes 0 to the list state. This is a suspend function, so it must be called from a coroutine.
 */
internal suspend fun scrollToStart(listState: a0_2) {
    listState.m(0)
}
