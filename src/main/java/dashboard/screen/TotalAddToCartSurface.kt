/*
 * Draws the metric card for the total add-to-cart figure in the same layout as the place-order
 * card. SecondSummaryItemContent builds the top bar from the metric key, the click callback and
 * the isEnabled State. The middle row extracts this metric from the latest RealTimeShopPerformance
 * and animates it as formatted text. Both lambdas are remembered under fixed keys, so
 * recompositions of the card reuse them, and each skips by itself when its inputs are unchanged.
 */
package dashboard.screen

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.call
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import dashboard.compose.component.ChartMetricSummary
import dashboard.compose.component.ChartMetricSummaryScope
import dashboard.compose.component.ChartMetricSummarySurface
import dashboard.metrics.RealTimeShopPerformance
import dashboard.viewmodel.RealTimeShopPerformanceSummary
import dashboard.viewmodel.extractMetricValue
import dashboard.viewmodel.formatMetric

internal class TotalAddToCartSurface(
    private val onClick: (RealTimeShopPerformanceSummary) -> Unit,
    private val isEnabled: State<Boolean>,
) : Function4<ChartMetricSummarySurface, RealTimeShopPerformance, Composer, Int, Unit> {

    override operator fun invoke(
        surface: ChartMetricSummarySurface,
        metric: RealTimeShopPerformance,
        composer: Composer,
        changed: Int,
    ) {
        @Suppress("NAME_SHADOWING") var changed = changed
        // surface and metric each get a three-bit change group. An empty group means the caller
        // did not know the state, so the composer compares the value against its stored copy.
        if (changed and 0b1110 == 0) {
            changed = changed or if (composer.changed(surface)) 0b0100 else 0b0010
        }
        if (changed and 0b1110000 == 0) {
            changed = changed or if (composer.changed(metric)) 0b100000 else 0b10000
        }
        // The card body is skipped only when both inputs are unchanged, nothing forces
        // recomposition, and the composer reports it can skip.
        if (changed and 0b1011011011 != 0b10010010 || composer.skipping.not()) {
            if (isTraceInProgress()) {
                traceEventStart(
                    1429054627,
                    changed,
                    -1,
                    "com.linecorp.renvizo.dashboard.presentation.screen.Summary.<anonymous>.<anonymous>.<anonymous> (RealTimeShopPerformanceScreen.kt:413)",
                )
            }
            // This key drives four things: the title, the value extracted from metric, the
            // formatting, and what onClick receives on a title click.
            val metricSurface = RealTimeShopPerformanceSummary.TotalAddToCartView
            composer.call { ChartMetricSummary(
                topBar = rememberComposableLambda(
                    1000511446,
                    true,
                    SecondSummaryItemContent(metricSurface, onClick, isEnabled),
                    composer,
                    54,
                ),
                middleRow = rememberComposableLambda(
                    413049175,
                    true,
                    { _: ChartMetricSummaryScope, composer: Composer, changed: Int ->
                        if (changed and 0b1010001 != 0b10000 || composer.skipping.not()) {
                            if (isTraceInProgress()) {
                                traceEventStart(
                                    413049175,
                                    changed,
                                    -1,
                                    "com.linecorp.renvizo.dashboard.presentation.screen.Summary.<anonymous>.<anonymous>.<anonymous>.<anonymous> (RealTimeShopPerformanceScreen.kt:425)",
                                )
                            }
                            // metric and surface are captured from the outer call rather than
                            // passed in. The tracked lambda picks up new captures whenever the
                            // card recomposes.
                            surface.AnimatedNumericContent(
                                metric = metric.extractMetricValue(metricSurface),
                                content = rememberComposableLambda(
                                    1260410020,
                                    true,
                                    { _: AnimatedContentScope, state: Long?, composer: Composer, changed: Int ->
                                        if (isTraceInProgress()) {
                                            traceEventStart(
                                                1260410020,
                                                changed,
                                                -1,
                                                "com.linecorp.renvizo.dashboard.presentation.screen.Summary.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (RealTimeShopPerformanceScreen.kt:426)",
                                            )
                                        }
                                        // This runs with no skip check every time
                                        // AnimatedNumericContent calls it. Formatting of the
                                        // nullable value, including null, is left to formatMetric.
                                        composer.call { Text(
                                            text = metricSurface.formatMetric(state),
                                        ) }
                                        if (isTraceInProgress()) {
                                            traceEventEnd()
                                        }
                                    },
                                    composer,
                                    54,
                                ),
                                composer = composer,
                                changed = 48,
                            )
                            if (isTraceInProgress()) {
                                traceEventEnd()
                            }
                        } else {
                            composer.skipToGroupEnd()
                        }
                    },
                ),
                modifier = Modifier,
                bottomBar = null,
                composer = composer,
                changed = 54,
                defaultsChanged = 12,
            ) }
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            // No input changed and skipping is allowed, so the composer jumps past this card's
            // group and keeps its earlier output.
            composer.skipToGroupEnd()
        }
    }
}
