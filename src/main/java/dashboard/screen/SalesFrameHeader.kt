/*
 * Supplies the header content of chartInfoHeader in DailySalesScrollContent and shows when the
 * current totals were fetched. It reads the totals result from the State on every composition and
 * hands its data to TimeFetchedText with iconVisibility and animateVisibility set to false.
 */
package dashboard.screen

import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import com.linecorp.renvizo.core.common.result.Result
import com.linecorp.renvizo.core.common.result.dataOrNull
import app.insights.HourlyRevenueData
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda
import displayable.TimeFetchable
import timestamp.TimeFetchedText

/**
 * Header block of the chart card: the fetch time of the current totals.
 */
internal class SalesFrameHeader(
    private val totals: State<Result<HourlyRevenueData>>,
) : Lambda<Unit>(2), Function2<@ParameterName(name = "\$composer") Composer?, Int, Unit> {
    override fun invoke(
        `$composer`: Composer?,
        `$changed`: Int,
    ) {
        // Skips only when the caller's flags show no change and the composer is skipping.
        if ((`$changed` and 11) == 2 && `$composer`!!.skipping) {
            `$composer`.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(
                    172237251,
                    `$changed`,
                    -1,
                    "com.linecorp.renvizo.dashboard.presentation.screen.DailyTotalSalesScreen.<anonymous>.<anonymous>.<anonymous> (DailyTotalSalesScreen.kt:236)",
                )
            }
            // The cast is nullable. While the totals have no data, as during loading or after an
            // error without data, null is passed. Non-null data that is not a TimeFetchable would
            // throw ClassCastException.
            TimeFetchedText(
                timeFetchableProperty = dataOrNull(getTotalsResult(totals)) as TimeFetchable?,
                modifier = null,
                iconVisibility = false,
                animateVisibility = false,
                `$composer` = `$composer`,
                `$changed` = HourlyRevenueData.defaultSize,
                `$default` = 7,
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }
}
