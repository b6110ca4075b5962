// Navigation's NavOptions.Builder under the short names that the decompiled code calls.
package androidx.navigation

fun NavOptions.Builder.d(singleTop: Boolean): NavOptions.Builder = setLaunchSingleTop(singleTop)
typealias e_2 = NavController
typealias d_2 = NavBackStackEntry
