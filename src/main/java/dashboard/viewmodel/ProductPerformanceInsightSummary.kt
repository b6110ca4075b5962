/*
 * Maps each product-performance insight kind to a localized title, a localized description and a
 * fixed click-info key. Each property is an exhaustive when over the entries, so a new entry must
 * get a branch in all three.
 */
package dashboard.viewmodel

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.resources.R

enum class ProductPerformanceInsightSummary {
    TotalInCart, SalesPotential, TotalOrdersInLast3Months, ResalesPotential
    ;

    /**
     * Readable only from a composable, because stringResource resolves the text through the
     * current composition's resources.
     */
    val fullName: String
        @Composable get() = stringResource(
            when (this@ProductPerformanceInsightSummary) {
                TotalInCart -> R.string.product_insight_total_in_cart
                SalesPotential -> R.string.product_insight_sales_potential
                TotalOrdersInLast3Months -> R.string.product_insight_total_orders_in_last_3_months
                ResalesPotential -> R.string.product_insight_resales_potential
            }
        )

    /**
     * Follows the same entry-to-resource pattern as fullName, using the matching _description
     * resources.
     */
    val description: String
        @Composable get() = stringResource(
            when (this@ProductPerformanceInsightSummary) {
                TotalInCart -> R.string.product_insight_total_in_cart_description
                SalesPotential -> R.string.product_insight_sales_potential_description
                TotalOrdersInLast3Months -> R.string.product_insight_total_orders_in_last_3_months_description
                ResalesPotential -> R.string.product_insight_resales_potential_description
            }
        )

    /**
     * A plain getter that returns a constant key, so unlike fullName and description it can be
     * read outside composition.
     */
    val clickInfo: String
        get() = when (this) {
            TotalInCart -> "click_info_quantity_in_cart"
            SalesPotential -> "click_info_sales_potential"
            TotalOrdersInLast3Months -> "click_info_orders_in_last_3_mth"
            ResalesPotential -> "click_info_repurchase_potential"
        }
}
