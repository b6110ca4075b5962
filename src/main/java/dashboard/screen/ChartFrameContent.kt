/*
 * Supplies the totalChart slot of showChartResult. It reads the chart result from the chart State
 * and the totals from the ChartFrameScope, and draws a legend row only when both have data and the
 * totals show revenue. The legend items come from DataSetLegendItems, which reads the same
 * selectedLabel that chart selections write.
 */
package dashboard.screen

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import com.linecorp.renvizo.core.common.result.Result
import com.linecorp.renvizo.core.common.result.dataOrNull
import dashboard.compose.component.ChartFrameScope
import component.chartLegendsRow
import app.insights.HourlyRevenueData
import kotlin.jvm.functions.Function3
import kotlin.jvm.internal.Lambda

/**
 * Legend row of the chart card, shown once chart data is loaded and the totals have revenue.
 */
internal class ChartFrameContent(
    private val chart: State<Result<v9.j_2>>,
    private val selectedLabel: MutableState<String?>,
) : Lambda<Unit>(3),
    Function3<
        @ParameterName(name = "\$this\$ChartFrame") ChartFrameScope<HourlyRevenueData>,
        @ParameterName(
            name =
                "\$composer",
        ) Composer?,
        Int,
        Unit,
    > {
    override fun invoke(
        `$this$ChartFrame`: ChartFrameScope<HourlyRevenueData>,
        `$composer`: Composer?,
        `$changed`: Int,
    ) {
        var `$dirty` = `$changed`
        // $dirty takes the composer's answer about the scope only when the caller's flags leave it
        // open; the skip check below relies on it.
        if ((`$changed` and 14) == 0) {
            `$dirty` = `$dirty` or if (`$composer`!!.changed(`$this$ChartFrame`)) 4 else 2
        }
        if ((`$dirty` and 91) == 18 && `$composer`!!.skipping) {
            `$composer`.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(
                    731093870,
                    `$dirty`,
                    -1,
                    "com.linecorp.renvizo.dashboard.presentation.screen.DailyTotalSalesScreen.<anonymous>.<anonymous>.<anonymous> (DailyTotalSalesScreen.kt:250)",
                )
            }
            val result = dataOrNull(getRankingResult(chart))
            // Totals with no data give null, and null == false is false, so the row is hidden in
            // that case as well as when hasNoRevenue() is true. This is the reverse of the
            // placeholder condition in AnimatedChartContent.
            if (result != null && dataOrNull(`$this$ChartFrame`.result)?.hasNoRevenue() == false) {
                chartLegendsRow(
                    null,
                    rememberComposableLambda(
                        1970853551, true,
                        DataSetLegendItems(result, selectedLabel),
                        `$composer`, 54,
                    ),
                    `$composer`, 48, 1,
                )
            }
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }
}
