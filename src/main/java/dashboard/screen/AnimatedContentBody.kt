/*
 * Renders one side of the animated switch between an error state and the real-time visitors chart,
 * choosing by the Boolean the animation passes in. When it is true, a full-size error placeholder
 * is shown with a retry slot built from the loading flag and view model. Otherwise five slot
 * lambdas are built from the held states and passed with the chart result to showChartResult.
 */
package dashboard.screen

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import app.analytics.AnalyticsTracker
import app.compose.internal.ComposableLambdas
import app.dashboard.chart.ChartData
import app.ui.component.GenericErrorPlaceholder
import com.linecorp.renvizo.core.common.result.Result
import com.linecorp.renvizo.core.model.data.dashboard.trafficacquisition.RealTimeDataTimeframe
import dashboard.compose.component.showChartResult
import dashboard.metrics.RealTimeVisitorsInfo
import dashboard.viewmodel.RealTimeVisitorsViewModel
import androidx.navigation.NavController
import kotlin.Function4

/**
 * Content of the animated switch between error and chart.
 *
 * Renders either an error placeholder or the chart frame based on error presence.
 */
internal class AnimatedContentBody(
    private val timeframe: State<RealTimeDataTimeframe>,
    private val analyticsTracker: AnalyticsTracker,
    private val selectedItem: MutableState<String?>,
    private val resultState: State<Result<RealTimeVisitorsInfo>>,
    private val loadingFlag: State<Boolean>,
    private val viewModel: RealTimeVisitorsViewModel,
    private val navController: NavController,
    private val chartResult: State<Result<ChartData>>,
    private val title: String
) : Function4<AnimatedContentScope, Boolean, Composer, Int, Unit> {

    /**
     * p2 is the target state handed in by the animated container: true selects the error
     * placeholder and false the chart. The trace section opened here is closed on both paths.
     */
    override fun invoke(slotTable: AnimatedContentScope, p2: Boolean, composer: Composer, p4: Int) {
        if (isTraceInProgress()) {
            traceEventStart(1258744161, p4, -1, "com.linecorp.renvizo.dashboard.presentation.screen.RealTimeVisitorsScreen.<anonymous>.<anonymous>.<anonymous> (RealTimeVisitorsScreen.kt:296)")
        }
        // Only the error path runs inside this group; the chart path ends it at once, so the chart
        // slots are composed outside it.
        composer.startReplaceableGroup(1758194102)
        
        if (p2) {
            val errorRetryLambda = ComposableLambdas.rememberComposableLambda(
                -385848848,
                true,
                ErrorPlaceholderContent(loadingFlag, viewModel),
                composer,
                54
            )
            val modifier = Modifier.fillMaxSize()
            // The placeholder gets the full-size modifier and the remembered retry slot; its other
            // arguments are passed as null and false.
            app.ui.component.GenericErrorPlaceholder(modifier, null, false, errorRetryLambda, composer, 3078, 6)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
            composer.endReplaceableGroup()
        } else {
            composer.endReplaceableGroup()
            val result = getTypedResult(chartResult)
            val titleContent = ComposableLambdas.rememberComposableLambda(
                1489852126,
                true,
                TitleTextContent(title),
                composer,
                54
            )
            // The body, pre and post slots share the single resultState this class holds, as does
            // the chart slot below, so they all read the same visitors info.
            val bodyContent = ComposableLambdas.rememberComposableLambda(
                223615286,
                true,
                ChartFrameContent(resultState, selectedItem),
                composer,
                54
            )
            val preContent = ComposableLambdas.rememberComposableLambda(
                -1347956191,
                true,
                ChartSection(resultState),
                composer,
                54
            )
            val postContent = ComposableLambdas.rememberComposableLambda(
                569419234,
                true,
                ChartSectionWithDetails(resultState, navController, analyticsTracker, timeframe),
                composer,
                54
            )
            // Key 1220557819 is the same key ChartFrameContent2 passes to traceEventStart, just as
            // 1258744161 links this class to the key its caller remembers it under.
            val contentLambda = ComposableLambdas.rememberComposableLambda(
                1220557819,
                true,
                ChartFrameContent2(timeframe, analyticsTracker, selectedItem, resultState),
                composer,
                54
            )
            val chartTag = Result.sealedTag
            // The slots go in as title, body, pre, post and chart content, with null in the fourth
            // and seventh positions, and the sealed tag ORed into the flag word with 12804528.
            showChartResult(
                result,
                titleContent,
                bodyContent,
                null,
                preContent,
                postContent,
                null,
                contentLambda,
                composer,
                chartTag or 12804528,
                72
            )
            // Only the chart path closes the trace here; the error path closed it above before
            // ending its group.
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }
}
