/*
 * Supplies a new Compose boolean state, starting as false, each time the provider is invoked.
 */
package app.coupon.listing

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

private object InitialBooleanStateProvider : () -> MutableState<Boolean> {
    override fun invoke(): MutableState<Boolean> {
        return mutableStateOf(false)
    }
}
