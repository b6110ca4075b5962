package dashboard.screen

import androidx.compose.runtime.Composer
import androidx.compose.runtime.call
import app.insights.TotalAccumulativeSalesPerMonthChartData
import dashboard.viewmodel.SalesPerMonthSummary

// The accumulative sales report's names in the forms that its summary cards' decompiled lambdas call them by.

/** A summary's sheet route under the name that the cards navigate by. */
internal fun DashboardRoute.Companion.SummaryRoute(summary: SalesPerMonthSummary) = DashboardRoute.SummaryBottomSheet(summary)

internal fun DashboardRoute.getRoute(): String = route

internal fun SalesPerMonthSummary.getFullName(composer: Composer, changed: Int): String = composer.call { getFullName() }

internal val SalesPerMonthSummary.clickInfoKey: String get() = getClickInfoKey()

internal fun TotalAccumulativeSalesPerMonthChartData.getOrderGrowthRate(): Float = orderGrowthRate

internal fun TotalAccumulativeSalesPerMonthChartData.getGmvGrowthRate(): Float = gmvGrowthRate
