/*
 * Renders a label on demand. Each invoke reads the shared chart State again and returns "label:
 * value", where the summary formats its own segment count.
 */
package dashboard.screen

import androidx.compose.runtime.State
import androidx.compose.ui.text.AnnotatedString
import app.insights.ShopCustomerInsightsChartData
import com.linecorp.renvizo.core.common.result.Result
import com.linecorp.renvizo.core.common.result.valueOrNull
import dashboard.viewmodel.NewOrReturningCustomerRatioSummary
import dashboard.viewmodel.formatValue
import dashboard.viewmodel.segmentCount
import kotlin.jvm.functions.Function0

internal class LabelFactory(
    private val summary: NewOrReturningCustomerRatioSummary,
    private val label: String,
    private val state: State<Result<ShopCustomerInsightsChartData>>,
) : Function0<AnnotatedString> {
    override fun invoke(): AnnotatedString {
        // When the result holds no value, segmentCount is not called and formatValue receives
        // null.
        val data = state.value.valueOrNull
        return AnnotatedString("$label: ${summary.formatValue(data?.segmentCount(summary))}")
    }
}
