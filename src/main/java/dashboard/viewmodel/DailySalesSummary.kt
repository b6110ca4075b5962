/*
 * Lists three daily sales figures and maps each one to its display strings and an event name.
 * getFullName, title and getDescription resolve string resources, so they must be called during
 * composition, while getTrackingEvent is a plain function.
 */
package dashboard.viewmodel

import androidx.compose.runtime.Composable
import app.resources.set2.ResourceIds2E
import androidx.compose.ui.res.stringResource

/**
 * Each when has no else branch, so adding a constant will not compile until all three mappings
 * handle it.
 */
enum class DailySalesSummary {
    TodaySales,
    YesterdaySales,
    ExpectedSales;

    @Composable
    fun getFullName(): String = stringResource(
        when (this) {
            TodaySales -> ResourceIds2E.todaySalesFullName
            YesterdaySales -> ResourceIds2E.yesterdaySalesFullName
            ExpectedSales -> ResourceIds2E.expectedSalesFullName
        }
    )

    /** The summary's title (its full name), as the info sheets call it. */
    @Composable
    fun title(): String = getFullName()

    @Composable
    fun getDescription(): String = stringResource(
        when (this) {
            TodaySales -> ResourceIds2E.todaySalesDescription
            YesterdaySales -> ResourceIds2E.yesterdaySalesDescription
            ExpectedSales -> ResourceIds2E.expectedSalesDescription
        }
    )

    /**
     * Event names are fixed literals and do not depend on locale, unlike the two resource lookups.
     */
    fun getTrackingEvent(): String =
        when (this) {
            TodaySales -> "click_info_revenue_today"
            YesterdaySales -> "click_info_revenue_yesterday"
            ExpectedSales -> "click_info_revenue_to_be_earned"
        }
}
