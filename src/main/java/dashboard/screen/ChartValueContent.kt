/*
 * Formats a possibly null metric value with the summary's formatValue and passes the text to
 * z3_2.b with the composer, ignoring the animation scope and changed flags.
 */
package dashboard.screen

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composer
import dashboard.viewmodel.RealTimeVisitorsSummary
import dashboard.viewmodel.formatValue
import s0.z3_2

internal class ChartValueContent(
    private val summary: RealTimeVisitorsSummary,
) : Function4<AnimatedContentScope, Long?, Composer, Int, Unit> {
    override fun invoke(
        scope: AnimatedContentScope,
        value: Long?,
        composer: Composer,
        changed: Int,
    ) {
        z3_2.b(
            summary.formatValue(value), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
            composer, 0, 0, 131070,
        )
    }
}
