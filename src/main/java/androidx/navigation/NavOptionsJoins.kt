// Navigation's NavOptions.Builder under the short names that the decompiled code calls.
package androidx.navigation

fun NavOptions.Builder.d(singleTop: Boolean): NavOptions.Builder = setLaunchSingleTop(singleTop)
typealias d_2 = NavBackStackEntry
typealias p_2 = PopUpToBuilder

/** NavController.navigate(route, navOptions, extras) in its static `$default` form (the mask marks the left-out arguments). */
fun NavController.Companion.i0(navController: NavController, route: String, navOptions: NavOptions?, extras: Navigator.Extras?, mask: Int, marker: Any?) =
    navController.navigate(route, navOptions, extras)

/** NavType under its short name (`q_2.q`: NavType.StringType, in dashboard.screen). */
typealias q_2<T> = NavType<T>

/** NavController.getBackStackEntry(route) under its short name (the monthly traffic report's routes share the main entry's view model). */
fun NavController.D(route: String): NavBackStackEntry = getBackStackEntry(route)

/** NavController.getPreviousBackStackEntry under its short name: the entry under the top one (the shop info editor under its
 * leave dialog; the coupon listing or detail under a coupon's options sheet or dialog, which names its screen by it). */
fun NavController.O(): NavBackStackEntry? = previousBackStackEntry
