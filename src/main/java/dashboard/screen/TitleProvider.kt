/*
 * Builds the clipboard text for a metric as the label, a colon, a space and the formatted value.
 * State is read on every call, so each copy uses the latest result; a missing result passes null
 * to formatValue.
 */
package dashboard.screen

import androidx.compose.runtime.State
import androidx.compose.ui.text.AnnotatedString
import com.linecorp.renvizo.core.common.result.Result
import com.linecorp.renvizo.core.common.result.getOrNull
import dashboard.metrics.RealTimeVisitorsInfo
import dashboard.viewmodel.RealTimeVisitorsSummary
import dashboard.viewmodel.formatValue
import dashboard.viewmodel.getMetricValue

internal class TitleProvider(
    private val summary: RealTimeVisitorsSummary,
    private val label: String,
    private val resultState: State<Result<RealTimeVisitorsInfo>>,
) : Function0<AnnotatedString> {
    override fun invoke(): AnnotatedString {
        val metricValueText = summary.formatValue(
            resultState.read().getOrNull()
                ?.getMetricValue(summary),
        )
        // For example, label Visitors with value text 12 yields "Visitors: 12".
        return AnnotatedString("$label: $metricValueText")
    }
}
