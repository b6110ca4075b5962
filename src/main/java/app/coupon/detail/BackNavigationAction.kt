package app.coupon.detail

import androidx.navigation.NavController
import r20.b_2
import r20.b
import r20.c_2

/**
 * Logs the back event before navigating. With a null tracker it still navigates, but logs nothing.
 */
internal class BackNavigationAction(private val analyticsTracker: c_2?, private val navController: NavController) : () -> Unit {
    override fun invoke() {
        analyticsTracker?.b(b_2.a("coupon_detail", "back"))
        navController.k0()
    }
}
