/*
 * Shows one performance figure from a Result held in State and copies a text payload to the
 * clipboard when the figure is tapped. The current result goes to AnimatedSummaryText with a
 * remembered extractor, which unwraps a result and pulls out the value for summary. The content
 * lambda then formats that Long with summary.formatMetric. The payload comes from copyPayload at
 * tap time, so it reflects what that function returns then, not at composition.
 */
package dashboard.screen

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.remember
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ClipboardManager
import androidx.compose.ui.text.AnnotatedString
import com.linecorp.renvizo.core.common.result.Result
import com.linecorp.renvizo.core.common.result.unwrap
import dashboard.compose.component.AnimatedSummaryText
import dashboard.metrics.RealTimeShopPerformance
import ui.unboundedClickable
import dashboard.viewmodel.RealTimeShopPerformanceSummary
import viewmodel.extractMetricValue
import viewmodel.formatMetric

internal class ResultScreen(
    private val state: State<Result<RealTimeShopPerformance>>,
    private val summary: RealTimeShopPerformanceSummary,
    private val clipboard: ClipboardManager,
    private val copyPayload: () -> AnnotatedString,
) : Function2<Composer, Int, Unit> {

    @Composable
    override operator fun invoke(composer: Composer, changed: Int) {
        // The change mask is the only input. With no forced recomposition and a composer that can
        // skip, the previous output is reused and no trace event is started.
        if (changed and 0b1011 == 0b0010 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        if (isTraceInProgress()) {
            traceEventStart(
                -1285907301,
                changed,
                -1,
                "com.linecorp.renvizo.dashboard.presentation.screen.includeRealTimeShopPerformanceRoutes.<anonymous>.<anonymous>.<anonymous> (RealTimeShopPerformanceScreen.kt:164)",
            )
        }
        // Reading state.value here makes each new result recompose this screen. The metric lambda
        // is keyed on the State holder, not on its value. It is therefore created once and reads
        // the result it is passed.
        AnimatedSummaryText(
            state = state.value,
            metric = remember(state) {
                // The passed result is used, so outgoing content keeps its own value.
                { result: Result<RealTimeShopPerformance> ->
                    result.unwrap().extractMetricValue(summary)
                }
            },
            contentKey = null,
            transitionSpec = null,
            sizeTransform = null,
            contentAlignment = null,
            content = rememberComposableLambda(
                -1698711680,
                true,
                @Composable
                { volume: Long, composer: Composer, changed: Int ->
                    @Suppress("NAME_SHADOWING") var changed = changed
                    // volume gets a parameter-style change check: when its group is empty, the
                    // composer compares it with the stored value and marks it changed or
                    // unchanged.
                    if (changed and 0b1110 == 0) {
                        changed = changed or if (composer.changed(volume)) 0b0100 else 0b0010
                    }
                    // The Text and its click modifier are rebuilt only when volume is marked
                    // changed, recomposition is forced, or the composer cannot skip.
                    if (changed and 0b1011011 != 0b10010 || composer.skipping.not()) {
                        if (isTraceInProgress()) {
                            traceEventStart(
                                -1698711680,
                                changed,
                                -1,
                                "com.linecorp.renvizo.dashboard.presentation.screen.includeRealTimeShopPerformanceRoutes.<anonymous>.<anonymous>.<anonymous>.<anonymous> (RealTimeShopPerformanceScreen.kt:168)",
                            )
                        }
                        Text(
                            text = summary.formatMetric(volume),
                            modifier = Modifier.unboundedClickable(
                                onClick = {
                                    clipboard.setText(
                                        copyPayload(),
                                    )
                                },
                            ),
                        )
                        if (isTraceInProgress()) {
                            traceEventEnd()
                        }
                    } else {
                        composer.skipToGroupEnd()
                    }
                },
            ),
            composer = composer,
            changed = Result.stable or 0b110000000000000000000,
            defaultChanged = 60,
        )
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }
}
