package dashboard.screen

import androidx.navigation.NavType

/** NavType.StringType under the short name that the report routes' argument set-ups read. */
val NavType.Companion.q: NavType<String?> get() = NavType.StringType

/** NavController.popBackStack under the short name that the report sheets' close actions call. */
fun androidx.navigation.NavController.k0(): Boolean = popBackStack()
