/*
 * Draws the metric card for the total place-order figure inside a chart summary surface. From the
 * surface and the latest RealTimeShopPerformance it builds a ChartMetricSummary with two parts: a
 * top bar showing the metric's full name as a clickable title, and a middle row that animates the
 * extracted value as formatted text. A title click passes
 * RealTimeShopPerformanceSummary.TotalPlaceOrder to onClick, and the title's enabled flag is read
 * from isEnabled. Each nested lambda checks its own change flags and skips on its own when its
 * inputs are unchanged.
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
import androidx.compose.runtime.remember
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

/**
 * isEnabled is held as a State, so reading its value inside the top-bar lambda ties that lambda,
 * not the whole card, to changes in the flag.
 */
internal class PlaceOrderSurface(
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
        // Each parameter owns a three-bit group in changed. When the surface's group is empty, the
        // caller did not know its state, so the composer compares it and stores changed (0b0100)
        // or unchanged (0b0010).
        if (changed and 0b1110 == 0) {
            changed = changed or if (composer.changed(surface)) 0b0100 else 0b0010
        }
        // Same check for metric. Its group sits three bits higher, so the flags are 0b100000 for
        // changed and 0b10000 for unchanged.
        if (changed and 0b1110000 == 0) {
            changed = changed or if (composer.changed(metric)) 0b100000 else 0b10000
        }
        // Skipping needs four things at once: surface and metric both unchanged, no forced
        // recomposition bit, and a composer that reports it can skip.
        if (changed and 0b1011011011 != 0b10010010 || composer.skipping.not()) {
            if (isTraceInProgress()) {
                traceEventStart(
                    1571452940,
                    changed,
                    -1,
                    "com.linecorp.renvizo.dashboard.presentation.screen.Summary.<anonymous>.<anonymous>.<anonymous> (RealTimeShopPerformanceScreen.kt:436)",
                )
            }
            // This fixed key picks the title, the value pulled from metric and the formatting, and
            // it is the value that onClick receives.
            val metricSurface = RealTimeShopPerformanceSummary.TotalPlaceOrder
            composer.call { ChartMetricSummary(
                topBar = rememberComposableLambda(
                    2058316415,
                    true,
                    @Composable
                    { scope: ChartMetricSummaryScope, composer: Composer, changed: Int ->
                        @Suppress("NAME_SHADOWING") var changed = changed
                        if (changed and 0b1110 == 0) {
                            changed = changed or if (composer.changed(scope)) 0b0100 else 0b0010
                        }
                        if (changed and 0b1011011 != 0b10010 || composer.skipping.not()) {
                            if (isTraceInProgress()) {
                                traceEventStart(
                                    2058316415,
                                    changed,
                                    -1,
                                    "com.linecorp.renvizo.dashboard.presentation.screen.Summary.<anonymous>.<anonymous>.<anonymous>.<anonymous> (RealTimeShopPerformanceScreen.kt:439)",
                                )
                            }
                            // The click handler is remembered under onClick as its key. An
                            // unchanged callback keeps the same handler instance, while a new
                            // callback yields a new handler that reports TotalPlaceOrder to it.
                            scope.Title(
                                title = metricSurface.getFullName(composer, 0b0110),
                                onClick = remember(onClick) { { onClick(metricSurface) } },
                                near = null,
                                isEnabled = isEnabled.value,
                                composer = composer,
                                changed = changed shl 12 and 0b1110000000000000,
                                defaults = 4,
                            )
                            if (isTraceInProgress()) {
                                traceEventEnd()
                            }
                        } else {
                            composer.skipToGroupEnd()
                        }
                    },
                ),
                middleRow = rememberComposableLambda(
                    147789760,
                    true,
                    @Composable
                    { _: ChartMetricSummaryScope, composer: Composer, changed: Int ->
                        if (changed and 0b1010001 != 0b10000 || composer.skipping.not()) {
                            if (isTraceInProgress()) {
                                traceEventStart(
                                    147789760,
                                    changed,
                                    -1,
                                    "com.linecorp.renvizo.dashboard.presentation.screen.Summary.<anonymous>.<anonymous>.<anonymous>.<anonymous> (RealTimeShopPerformanceScreen.kt:448)",
                                )
                            }
                            // The value for TotalPlaceOrder is extracted from the metric captured
                            // by the outer call. AnimatedNumericContent hands content a nullable
                            // Long, and formatting that value, including null, is left to
                            // formatMetric.
                            surface.AnimatedNumericContent(
                                metric = metric.extractMetricValue(metricSurface),
                                content = rememberComposableLambda(
                                    -1582224435,
                                    true,
                                    @Composable
                                    { _: AnimatedContentScope, state: Long?, composer: Composer, changed: Int ->
                                        if (isTraceInProgress()) {
                                            traceEventStart(
                                                -1582224435,
                                                changed,
                                                -1,
                                                "com.linecorp.renvizo.dashboard.presentation.screen.Summary.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (RealTimeShopPerformanceScreen.kt:449)",
                                            )
                                        }
                                        // This innermost lambda has no skip check, so it composes
                                        // its Text every time AnimatedNumericContent invokes it.
                                        Text(
                                            text = metricSurface.formatMetric(state),
                                        )
                                        if (isTraceInProgress()) {
                                            traceEventEnd()
                                        }
                                    },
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
            // Both inputs are unchanged and skipping is allowed, so the composer jumps past this
            // card's group and keeps what was emitted last time.
            composer.skipToGroupEnd()
        }
    }
}
