package app.coupon.listing

import d0.a0_2
import d0.e
import d0.m
import d0.x

/**
 * Passes one less than x().e(). When that value is 0, the argument is -1.
 */
internal suspend fun scrollToEnd(listState: a0_2) {
    listState.m(listState.x().e() - 1)
}
