/*
 * Names the two real-time visitor summaries and resolves, for each, a localized full name and two
 * descriptions (last 60 minutes and since the start of the day) from string resources, plus a
 * fixed click-info key. The string getters are composable, so they can only be read during
 * composition.
 */
package dashboard.viewmodel

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.resources.StringIds

enum class RealTimeVisitorsSummary {
    TotalVisitors, TotalStorefrontView;

    /** The summaries under the names that the visitors' cards give them, in the order shown. */
    companion object {
        /**
         * The aliases return the same constants, so DailyVisitCount == TotalVisitors holds.
         */
        val DailyVisitCount get() = TotalVisitors
        val TodayVisitCount get() = TotalStorefrontView
    }

    val fullName: String
        @Composable
        get() = stringResource(
            id = when (this) {
                TotalVisitors -> StringIds.totalVisitorsFullName
                TotalStorefrontView -> StringIds.totalStorefrontViewFullName
            }
        )

    val descriptionLast60Minutes: String
        @Composable
        get() = stringResource(
            id = when (this) {
                TotalVisitors -> StringIds.totalVisitorsDescriptionLast60Minutes
                TotalStorefrontView -> StringIds.totalStorefrontViewDescriptionLast60Minutes
            }
        )

    val descriptionBeginningOfTheDay: String
        @Composable
        get() = stringResource(
            id = when (this) {
                TotalVisitors -> StringIds.totalVisitorsDescriptionBeginningOfTheDay
                TotalStorefrontView -> StringIds.totalStorefrontViewDescriptionBeginningOfTheDay
            }
        )

    /**
     * Plain literals rather than resources, so these keys are the same in every locale.
     */
    val clickInfoKey
        get() = when (this) {
            TotalVisitors -> "click_info_total_visitors"
            TotalStorefrontView -> "click_info_total_storefront_view"
        }
}
