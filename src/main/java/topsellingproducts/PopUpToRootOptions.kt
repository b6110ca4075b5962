/*
 * NavOptionsBuilder block passed to navigate; it only calls f(true).
 */
package topsellingproducts

import androidx.navigation.NavOptionsBuilder

internal object PopUpToRootOptions : Function1<NavOptionsBuilder, Unit> {
    override fun invoke(p1: NavOptionsBuilder) {
        p1.f(true)
    }
}
