/*
 * Defines navigation route strings for a table screen and a summary sheet under one base path.
 */
package dashboard.screen

import dashboard.viewmodel.SalesPerMonthSummary

sealed class DashboardRoute(val route: String) {
    companion object {
        val ROUTE = "TotalAccumulativeSalesPerMonth"
    }

    data object Main : DashboardRoute("$ROUTE/table")
    /**
     * The toString of type fills the {type} slot of ROUTE_PATTERN.
     */
    data class SummaryBottomSheet(val type: SalesPerMonthSummary) : DashboardRoute("$ROUTE/summary/$type") {
        companion object {
            val ROUTE_PATTERN = "$ROUTE/summary/{type}"
        }
    }
}
