package dashboard.screen

import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.call
import dashboard.compose.component.ChartMetricSummaryScope
import dashboard.viewmodel.RealTimeShopPerformanceSummary

/**
 * The title bar of a shop performance summary card (the add-to-cart card's): the summary's name, which, while
 * [isEnabled], calls [onClick] with the summary.
 */
internal class SecondSummaryItemContent(
    private val summary: RealTimeShopPerformanceSummary,
    private val onClick: (RealTimeShopPerformanceSummary) -> Unit,
    private val isEnabled: State<Boolean>,
) : (ChartMetricSummaryScope, Composer, Int) -> Unit {
    override fun invoke(scope: ChartMetricSummaryScope, composer: Composer, changed: Int) = composer.call {
        scope.Title(title = summary.fullName, onClick = { onClick(summary) }, near = null, isEnabled = isEnabled.value)
    }
}
