/*
 * Lists the two customer segments shown in the new-versus-returning ratio summary. Each one
 * carries a click-tracking name and resolves its localized title and explanation from string
 * resources.
 */
package dashboard.viewmodel

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import dashboard.R

enum class NewOrReturningCustomerRatioSummary(val clickInfoName: String) {
    NewCustomers("click_info_new_customers"),
    ReturningCustomers("click_info_returning_customers");

    val fullName: String
        @Composable get() = stringResource(
            when (this) {
                NewCustomers -> R.string.new_customers
                ReturningCustomers -> R.string.returning_customers
            }
        )
    val description: String
        @Composable get() = stringResource(
            when (this) {
                NewCustomers -> R.string.dashboard_new_customer_explanation
                ReturningCustomers -> R.string.dashboard_returning_customer_explanation
            }
        )
}
