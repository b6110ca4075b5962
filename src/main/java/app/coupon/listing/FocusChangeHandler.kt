/*
 * Pops the nav host once each time the search field gains focus, and losing focus does nothing.
 * SearchTopBar uses it as the field's onFocusChanged listener.
 */
package app.coupon.listing

import focus.FocusStatus
import navhost.NavigationHost

internal class FocusChangeHandler(private val navController: NavigationHost) : Function1<FocusStatus, Unit> {
    override fun invoke(it: FocusStatus) {
        if (it.isFocused) {
            navController.popBackStack()
        }
    }
}
