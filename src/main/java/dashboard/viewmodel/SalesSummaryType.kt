/*
 * Maps each of the three summary kinds to a localized title and description, and to a fixed
 * analytics event name. The title and description getters are composable, so they can only be read
 * during composition.
 */
package dashboard.viewmodel

import androidx.compose.runtime.Composable
import app.resources.R
import res.stringResource

enum class SalesSummaryType {
    Sales,
    Orders,
    Customers;

    val title: String
        @Composable
        get() {
            // The when picks a string resource id, and let then resolves it to text. Adding an
            // enum entry forces a new branch here and in the description and analytics name below.
            return when (this) {
                Sales -> R.string.total_sales_title
                Orders -> R.string.total_orders_title
                Customers -> R.string.total_customers_title
            }.let {
                stringResource(it)
            }
        }

    val description: String
        @Composable
        get() {
            return when (this) {
                Sales -> R.string.total_sales_description
                Orders -> R.string.total_orders_description
                Customers -> R.string.total_customers_description
            }.let {
                stringResource(it)
            }
        }

    fun getAnalyticsName(): String {
        return when (this) {
            Sales -> "click_info_total_sales"
            Orders -> "click_info_total_orders"
            Customers -> "click_info_total_customers"
        }
    }
}
