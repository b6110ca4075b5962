package dashboard.screen

import androidx.navigation.NavType
import data.fullName

/** NavType.StringType under the short name that the report routes' argument set-ups read. */
val NavType.Companion.q: NavType<String?> get() = NavType.StringType

/** NavArgumentBuilder.type's setter under the short name that the report routes' argument builder calls. */
fun androidx.navigation.NavArgumentBuilder.d(type: NavType<*>) { this.type = type }

/** NavController.popBackStack under the short name that the report sheets' close actions call. */
fun androidx.navigation.NavController.k0(): Boolean = popBackStack()

/** A timeframe's name (data.fullName) as the timeframe labels of this package call it. */
@androidx.compose.runtime.Composable
fun com.linecorp.renvizo.core.model.data.dashboard.trafficacquisition.RealTimeDataTimeframe.getFullName(): String =
    fullName
