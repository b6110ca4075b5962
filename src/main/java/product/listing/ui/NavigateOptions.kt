/*
 * Callback object for NavOptionsBuilder that calls f(true) on each builder it receives.
 */
package product.listing.ui

import androidx.navigation.NavOptionsBuilder

object NavigateOptions : Function1<NavOptionsBuilder, Unit> {
    override fun invoke(navOptions: NavOptionsBuilder) {
        navOptions.f(true)
    }
}
