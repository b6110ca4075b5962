/*
 * Serves as a lazy text source that joins a label with the amount formatted for its summary.
 */
package dashboard.screen

import androidx.compose.ui.text.AnnotatedString
import dashboard.viewmodel.DailySalesSummary
import dashboard.viewmodel.formatValue
import java.math.BigDecimal

private class SalesLabelProvider(
    private val label: String,
    private val summary: DailySalesSummary,
    private val value: BigDecimal
) : () -> AnnotatedString {
    override fun invoke(): AnnotatedString {
        // A label of "Total" yields "Total: " followed by the text from formatValue.
        return AnnotatedString(text = "$label: ${formatValue(summary, value)}")
    }
}
