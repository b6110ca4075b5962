package dashboard.screen

import androidx.compose.runtime.State
import app.insights.ShopCustomerInsightsChartData
import com.linecorp.renvizo.core.common.result.Result

/**
 * Lambda class for checking if summary is loading.
 */
internal class LoadingStateCheck(
    private val result: State<Result<ShopCustomerInsightsChartData>>,
) : () -> Boolean {
    /**
     * Any other Result returns false, even one that holds no data.
     */
    override fun invoke(): Boolean = result.value is Result.Loading
}
