/*
 * Supplies the totalTitle slot of showChartResult and draws the title captured at construction
 * through z3_2.b. The title is a val, so it is fixed for the life of the instance, and a different
 * title needs a new SalesTitleText.
 */
package dashboard.screen

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda
import s0.z3_2

/**
 * Title text of the chart card.
 */
internal class SalesTitleText(
    private val title: String,
) : Lambda<Unit>(2), Function2<@ParameterName(name = "\$composer") Composer?, Int, Unit> {
    override fun invoke(
        `$composer`: Composer?,
        `$changed`: Int,
    ) {
        if ((`$changed` and 11) == 2 && `$composer`!!.skipping) {
            `$composer`.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(
                    26110230,
                    `$changed`,
                    -1,
                    "com.linecorp.renvizo.dashboard.presentation.screen.DailyTotalSalesScreen.<anonymous>.<anonymous>.<anonymous> (DailyTotalSalesScreen.kt:241)",
                )
            }
            // Only title is given a real value; the other arguments are left as null, zero or
            // false.
            z3_2.b(
                title, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                `$composer`, 0, 0, 131070,
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }
}
