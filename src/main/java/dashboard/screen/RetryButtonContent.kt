/*
 * Renders Summary for the current shared sales chart result and passes the navigation controller
 * along. Reading state.value here makes the composable recompose on each new result.
 */
package dashboard.screen

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.navigation.NavController
import app.insights.TotalSalesPerMonthChartData
import com.linecorp.renvizo.core.common.result.Result

internal class RetryButtonContent(
    private val navController: NavController,
    private val state: State<Result<TotalSalesPerMonthChartData>>,
) {
    @Composable
    operator fun invoke() {
        Summary(state.value, navController)
    }
}
