/*
 * Navigation options used when opening Map. popUpTo("Map") pops back-stack entries above an
 * existing Map destination.
 */
package app.shippingmethod.form

import androidx.navigation.NavOptionsBuilder

internal object NavigateToMapOptions : (NavOptionsBuilder) -> Unit {
    override fun invoke(navigate: NavOptionsBuilder) {
        navigate.f(true)
        navigate.popUpTo("Map")
    }
}
