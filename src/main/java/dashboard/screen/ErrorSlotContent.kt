/*
 * Supplies the errorContent slot of showChartResult. On each composition it reads the current
 * totals result from the State and passes it to ProgressOrErrorContent, together with
 * navController and a modifier from j0_2.h. The class keeps no data beyond its two captured
 * values.
 */
package dashboard.screen

import androidx.compose.foundation.layout.j0_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.navigation.NavController
import com.linecorp.renvizo.core.common.result.Result
import app.insights.HourlyRevenueData
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda

/**
 * Error slot of the chart card: [ProgressOrErrorContent] for the current totals.
 */
internal class ErrorSlotContent(
    private val navController: NavController,
    private val state: State<Result<HourlyRevenueData>>,
) : Lambda<Unit>(2), Function2<@ParameterName(name = "\$composer") Composer?, Int, Unit> {
    override fun invoke(`$composer`: Composer?, `$changed`: Int) {
        // Skips when the caller's flags report no change and the composer is skipping; in that
        // case the totals are not read again in this pass.
        if ((`$changed` and 0xb) == 2 && `$composer`!!.skipping) {
            `$composer`.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(
                    -1261281254,
                    `$changed`,
                    -1,
                    "com.linecorp.renvizo.dashboard.presentation.screen.DailyTotalSalesScreen.<anonymous>.<anonymous>.<anonymous> (DailyTotalSalesScreen.kt:243)",
                )
            }
            // Reading the State inside this slot means a change in totals composes this slot
            // again, without needing new arguments.
            val result = getTotalsResult(state)
            ProgressOrErrorContent(
                result = result,
                navController = navController,
                modifier = j0_2.h(Modifier, 0.0f, 1, null),
                `$composer` = `$composer`,
                `$changed` = Result.sealedTag or 0x1c0,
                `$default` = 0,
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }
}
