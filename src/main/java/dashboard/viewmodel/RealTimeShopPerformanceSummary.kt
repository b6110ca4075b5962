/*
 * Maps each real-time shop metric to a localized title, two localized descriptions (one for the
 * last 60 minutes and one for the period since the beginning of the day) and a fixed click-info
 * key. The three string-resource properties are @Composable because stringResource reads the
 * current composition's resources. clickInfo is a plain getter that can be read anywhere.
 */
package dashboard.viewmodel

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.resources.R

enum class RealTimeShopPerformanceSummary {
    TotalProductView, TotalAddToCartView, TotalPlaceOrder;

    val fullName: String
        @Composable get() = stringResource(
            when (this@RealTimeShopPerformanceSummary) {
                TotalProductView -> R.string.real_time_total_product_view
                TotalAddToCartView -> R.string.real_time_total_add_to_cart
                TotalPlaceOrder -> R.string.real_time_total_place_order
            }
        )

    /**
     * Each entry has one description resource for each time window; descriptionBeginningOfTheDay
     * holds the other one.
     */
    val descriptionLast60Minutes: String
        @Composable get() = stringResource(
            when (this@RealTimeShopPerformanceSummary) {
                TotalProductView -> R.string.real_time_total_product_view_last_60_minutes_description
                TotalAddToCartView -> R.string.real_time_total_add_to_cart_last_60_minutes_description
                TotalPlaceOrder -> R.string.real_time_total_place_order_last_60_minutes_description
            }
        )

    val descriptionBeginningOfTheDay: String
        @Composable get() = stringResource(
            when (this@RealTimeShopPerformanceSummary) {
                TotalProductView -> R.string.real_time_total_product_view_beginning_of_day_description
                TotalAddToCartView -> R.string.real_time_total_add_to_cart_beginning_of_day_description
                TotalPlaceOrder -> R.string.real_time_total_place_order_beginning_of_day_description
            }
        )

    /**
     * Every when here is exhaustive, so a new metric must also be given a key in this property.
     */
    val clickInfo: String
        get() = when (this) {
            TotalProductView -> "click_info_total_product_view"
            TotalAddToCartView -> "click_info_total_add_to_cart"
            TotalPlaceOrder -> "click_info_total_place_order"
        }
}
