/*
 * Defines navigation routes under the TotalSalesPerMonth prefix: one fixed chart route, plus one
 * summary sheet route per summary type.
 */
package dashboard.screen

import dashboard.viewmodel.SalesSummaryType

sealed class TotalSalesRoute(
    val route: String,
) {
    data object Main : TotalSalesRoute("$routeName/chart")

    /**
     * The route embeds the type's string form after the summary segment.
     */
    data class SummaryBottomSheet(
        val enum: SalesSummaryType,
    ) : TotalSalesRoute("$routeName/summary/$enum")

    companion object {
        val routeName: String = "TotalSalesPerMonth"

        /** A summary type's sheet, as the metric titles open it. */
        fun SummaryRoute(type: SalesSummaryType): TotalSalesRoute = SummaryBottomSheet(type)
    }
}
