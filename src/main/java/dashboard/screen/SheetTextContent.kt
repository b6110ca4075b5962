/*
 * Supplies the text content of a bottom sheet column. It shows, in one Text, the description that
 * the held summary returns from getDescription. It skips itself when the change bits show no
 * update and the composer allows skipping.
 */
package dashboard.screen

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.call
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import dashboard.viewmodel.NewOrReturningCustomerRatioSummary
import kotlin.jvm.functions.Function3
import androidx.compose.material3.Text

internal class SheetTextContent(
    private val summary: NewOrReturningCustomerRatioSummary,
) : Function3<ColumnScope, Composer, Int, Unit> {
    override fun invoke(
        p0: ColumnScope,
        p1: Composer,
        p2: Int,
    ) {
        // Example: p2 = 16 gives 16 and 81 = 16, so a skipping composer keeps the earlier text; p2
        // = 17 gives 17 and composes again.
        if ((p2 and 81) == 16 && p1.skipping) {
            p1.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(
                    -710127798,
                    p2,
                    -1,
                    "com.linecorp.renvizo.dashboard.presentation.screen.includeNewOrReturningCustomerRatioRoutes.<anonymous>.<anonymous>.<anonymous> (NewOrReturningCustomerRatioScreen.kt:171)",
                )
            }
            p1.call { Text(summary.getDescription(p1, 6)) }
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }
}
