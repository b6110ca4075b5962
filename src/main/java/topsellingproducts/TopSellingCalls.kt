package topsellingproducts

import androidx.navigation.NavOptionsBuilder

/** NavOptionsBuilder.launchSingleTop under the short name that the top-selling products' navigation sets it by. */
internal fun NavOptionsBuilder.f(singleTop: Boolean) {
    launchSingleTop = singleTop
}
