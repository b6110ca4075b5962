/*
 * Shows one summary metric as animated text that copies to the clipboard when clicked. It reads
 * the current result, derives the value through ResultToTimestamp and passes each value to
 * TimestampContent.
 */
package dashboard.screen

import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.call
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ClipboardManager
import androidx.compose.ui.text.AnnotatedString
import com.linecorp.renvizo.core.common.result.Result
import dashboard.compose.component.showAnimatedSummaryText
import dashboard.metrics.RealTimeVisitorsInfo
import dashboard.viewmodel.RealTimeVisitorsSummary

internal class ResultContent(
    private val resultState: State<Result<RealTimeVisitorsInfo>>,
    private val summary: RealTimeVisitorsSummary,
    private val clipboard: ClipboardManager,
    private val payload: () -> AnnotatedString,
) : Function2<Composer?, Int, Unit> {
    override fun invoke(
        composer: Composer?,
        changed: Int,
    ) {
        showAnimatedSummaryText(
            result = resultState.read(),
            toTimestamp = composer.call { remember(resultState) { ResultToTimestamp(summary, resultState) } },
            content = TimestampContent(summary, clipboard, payload),
        )
    }
}
