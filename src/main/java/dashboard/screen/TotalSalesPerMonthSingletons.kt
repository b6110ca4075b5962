/*
 * Holds one reused composable lambda that renders the sales-per-month string resource as text.
 */
package dashboard.screen

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import resources.R

object TotalSalesPerMonthSingletons {
    val `lambda-1`: @Composable () -> Unit = {
        Text(
            text = stringResource(R.string.sales_per_month_text)
        )
    }
}
