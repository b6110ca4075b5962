package dashboard.screen

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ClipboardManager
import androidx.compose.ui.text.AnnotatedString
import app.insights.HourlyRevenueData
import app.ui.unboundedClickable
import com.linecorp.renvizo.core.common.result.Result
import com.linecorp.renvizo.core.common.result.unwrap
import dashboard.compose.component.AnimatedSummaryText
import dashboard.viewmodel.DailySalesSummary
import dashboard.viewmodel.extractValue
import dashboard.viewmodel.formatValue
import androidx.compose.material.Text

/**
 * Shows the daily total as animated text. Tapping it copies payload(), which is evaluated at tap
 * time, not at composition.
 */
@Composable
private fun DailyTotalSalesContent(
    state: State<Result<HourlyRevenueData>>,
    summary: DailySalesSummary,
    clipboard: ClipboardManager,
    payload: () -> AnnotatedString
) {
    // The extractor reads the result it is given, so outgoing content keeps its own value.
    val extractor = remember(state, summary) {
        { itResult: Result<HourlyRevenueData> -> extractValue(itResult.unwrap(), summary) }
    }
    // The extractor is remembered per state and summary, so extraction and formatValue use the
    // same summary.
    AnimatedSummaryText(state.value, extractor) { animated ->
        Text(
            text = formatValue(summary, animated),
            modifier = Modifier.unboundedClickable { clipboard.setText(payload()) }
        )
    }
}
