/*
 * Shows summaryType's description as a single Text inside an app bar scope. The description is
 * obtained with getDescription from the composer, so it is read during composition.
 */
package dashboard.screen

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import dashboard.viewmodel.SalesSummaryType
import c0.AppBarScope
import s0.Text

private class InfoBottomSheetText(
    private val summaryType: SalesSummaryType,
) : Function3<AppBarScope, Composer, Int, Unit> {
    override fun invoke(appBarScope: AppBarScope, composer: Composer, i: Int) {
        // (i and 0x51) xor 0x10 == 0 means no input changed. In that case a skipping composer
        // keeps the earlier Text, and the trace section is never opened.
        if ((i and 0x51 xor 0x10) == 0 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        if (isTraceInProgress()) {
            traceEventStart(
                1732830396,
                i,
                -1,
                "com.linecorp.renvizo.dashboard.presentation.screen.includeTotalSalesPerMonthRoutes.<anonymous>.<anonymous>.<anonymous> (TotalSalesPerMonthScreen.kt:172)"
            )
        }
        Text(
            summaryType.getDescription(composer, 6),
            null,
            0L,
            0L,
            null,
            null,
            null,
            0L,
            null,
            null,
            0L,
            0,
            false,
            0,
            0,
            null,
            null,
            composer,
            0,
            0,
            0x1fffe
        )
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }
}
