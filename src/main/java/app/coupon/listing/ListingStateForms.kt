package app.coupon.listing

import androidx.compose.runtime.MutableState

/** Sets a flag state, in the form that the listing's actions call. */
internal fun MutableState<Boolean>.setBooleanState(value: Boolean) {
    this.value = value
}
