/*
 * Lays out the dashboard body inside an app-bar scope: a period selector for the current
 * timeframe, an animated body that switches on the error flag, then a 16 dp spacer. The error flag
 * is read both to size the body and as the AnimatedContent target, which reaches
 * AnimatedContentBody as its Boolean argument. Every state and service held here is passed to
 * AnimatedContentBody unchanged except errorState, which is used only in this class.
 */
package dashboard.screen

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.animateContentSize
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.analytics.AnalyticsTracker
import app.compose.internal.ComposableLambdas
import app.dashboard.chart.ChartData
import com.linecorp.renvizo.core.common.result.Result
import com.linecorp.renvizo.core.model.data.dashboard.trafficacquisition.RealTimeDataTimeframe
import dashboard.compose.component.AppBarScope
import dashboard.compose.component.periodSelectorField
import dashboard.metrics.RealTimeVisitorsInfo
import dashboard.viewmodel.RealTimeVisitorsViewModel
import androidx.navigation.NavController
import kotlin.Function3

/**
 * Scrollable column body containing the timeframe selector and animated chart/error body.
 *
 * While an error is shown, the animated body takes the remaining height of the column.
 */
internal class ScrollableDashboardContent(
    private val timeframe: State<RealTimeDataTimeframe>,
    private val analyticsTracker: AnalyticsTracker,
    private val selectedItem: MutableState<String?>,
    private val resultState: State<Result<RealTimeVisitorsInfo>>,
    private val errorState: State<Boolean>,
    private val loadingFlag: State<Boolean>,
    private val viewModel: RealTimeVisitorsViewModel,
    private val navController: NavController,
    private val chartResult: State<Result<ChartData>>,
    private val title: String
) : Function3<AppBarScope, Composer, Int, Unit> {

    override fun invoke(p1: AppBarScope, composer: Composer, p3: Int) {
        var dirty = p3
        // As in the other slots, 4 or 2 is recorded for the app-bar scope when the caller left its
        // change state open.
        if ((p3 and 14) == 0) {
            dirty = dirty or (if (composer.changed(p1)) 4 else 2)
        }

        if (((dirty and 91) == 18) && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(-563832188, dirty, -1, "com.linecorp.renvizo.dashboard.presentation.screen.RealTimeVisitorsScreen.<anonymous>.<anonymous> (RealTimeVisitorsScreen.kt:281)")
            }

            // Period selector field
            val timeframeFormatter = TimeframeLabelFormatter.Instance
            // Taps on the selector go to OpenTimeframeSheetAction, which receives the navigation
            // controller, tracker and timeframe state; the field itself shows the value
            // getTimeframe reads now.
            val onSelect = OpenTimeframeSheetAction(navController, analyticsTracker, timeframe)
            periodSelectorField(getTimeframe(timeframe), timeframeFormatter, null, onSelect, composer, 0, 4)

            // Animated content modifier with weight/wrapContentSize
            val baseModifier = Modifier
            // With an error, the body gets weight 1 with fill false from the app-bar scope;
            // without one, it only wraps its content size.
            val animatedModifier = if (isFlagSet(errorState)) {
                val wrapModifier = baseModifier
                val weightedModifier = p1.weight(wrapModifier, 1.0f, false)
                weightedModifier
            } else {
                baseModifier.wrapContentSize()
            }
            // The size animation is on the modifier in both cases, so only the appended weight or
            // wrap part changes with the error flag.
            val finalModifier = baseModifier.animateContentSize().then(animatedModifier)

            // Key 1258744161 is the key AnimatedContentBody traces with; this slot is the content
            // AnimatedContent switches, labelled "Error indicator".
            val bodyContent = ComposableLambdas.rememberComposableLambda(
                1258744161,
                true,
                AnimatedContentBody(timeframe, analyticsTracker, selectedItem, resultState, loadingFlag, viewModel, navController, chartResult, title),
                composer,
                54
            )

            // Switches between the error placeholder and the chart
            AnimatedContent(
                isFlagSet(errorState),
                finalModifier,
                null,
                null,
                "Error indicator",
                null,
                bodyContent,
                composer,
                1597440,
                44
            )

            // The spacer adds 16 dp after the body in both the error and chart states.
            androidx.compose.foundation.layout.Spacer(Modifier.height(16.dp), composer, 6)

            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }
}
