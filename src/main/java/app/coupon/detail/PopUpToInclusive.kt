/*
 * Marks a popUpTo as inclusive, so the target destination is popped along with everything above
 * it.
 */
package app.coupon.detail

import androidx.navigation.PopUpToBuilder

internal object PopUpToInclusive : (PopUpToBuilder) -> Unit {
    override fun invoke(popUpTo: PopUpToBuilder) {
        popUpTo.inclusive = true
    }
}
