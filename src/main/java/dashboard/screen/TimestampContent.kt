/*
 * Formats one metric value with the summary and passes it to z3_2.b together with an
 * unboundedClickable modifier. A click runs ClickAction, which copies the payload text to the
 * clipboard. ResultContent uses it as the per-value content.
 */
package dashboard.screen

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ClipboardManager
import androidx.compose.ui.text.AnnotatedString
import app.ui.unboundedClickable
import dashboard.viewmodel.RealTimeVisitorsSummary
import dashboard.viewmodel.formatValue
import s0.z3_2

internal class TimestampContent(
    private val summary: RealTimeVisitorsSummary,
    private val clipboard: ClipboardManager,
    private val payload: () -> AnnotatedString,
) : Function3<Long, Composer?, Int, Unit> {
    override fun invoke(
        value: Long,
        composer: Composer?,
        changed: Int,
    ) {
        z3_2.b(
            summary.formatValue(value),
            Modifier
                .unboundedClickable(
                    onClick = ClickAction(clipboard, payload),
                ),
            0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
            composer, 0, 0, 131068,
        )
    }
}
