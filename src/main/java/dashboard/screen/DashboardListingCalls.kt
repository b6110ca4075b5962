package dashboard.screen

import androidx.compose.runtime.Composable
import androidx.navigation.NavOptionsBuilder
import app.insights.ReportType
import dashboard.viewmodel.SalesPerMonthSummary

/** The dashboard host's own screens (Screens) under the names the host and its listing call them by. */
object Screen {
    val ListingScreen: Screens get() = Screens.Listing
    val ListReorderingScreen: Screens get() = Screens.ListReordering

    /** The monthly traffic report, whose name roots its routes. */
    val MonthlyTrafficAcquisition: ReportType get() = ReportType.MonthlyTrafficAcquisition
}

/** A screen's route in the dashboard's host: its simple name, as the host registers it. */
val Screens.route: String get() = simpleName

/** A report's title in the listing. */
@Composable
fun reportTypeLabel(type: ReportType): String = type.fullName

/** NavOptionsBuilder.launchSingleTop under the short name the listing sets it by. */
fun NavOptionsBuilder.f(singleTop: Boolean) {
    launchSingleTop = singleTop
}

/** The host's screens under the name that the listing's and reordering's app bar titles read them by. */
object DashboardScreenType {
    val Listing: Screens get() = Screens.Listing
    val ListReordering: Screens get() = Screens.ListReordering
}

@Composable
fun Screens.title(): String = fullName

/** A monthly sales summary's title: its full name. */
@Composable
fun SalesPerMonthSummary.title(): String = getFullName()

/** The cards' reordering screen with its view model named as the dashboard's nav host passes it. */
@androidx.compose.runtime.Composable
internal fun DashboardListReorderingScreen(navController: androidx.navigation.NavController, viewModel: app.dashboard2.DashboardViewModel) =
    DashboardListReorderingScreen(navController, dashboardListReorderingViewModel = viewModel)

/** The day's top shipping methods as the dashboard's nav host passes its view model: the screen takes its own (DailyTopShippingMethodsViewModel) from Koin. */
@androidx.compose.runtime.Composable
internal fun DailyTopShippingMethodsScreen(navController: androidx.navigation.NavHostController, viewModel: app.dashboard2.DashboardViewModel) =
    DailyTopShippingMethodsScreen(navController)
