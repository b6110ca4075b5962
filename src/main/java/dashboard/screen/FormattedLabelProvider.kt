/*
 * Acts as a no-argument function that builds an AnnotatedString of the form "label: value",
 * formatting the amount through formatSummaryValue for the summary type.
 */
package dashboard.screen

import dashboard.viewmodel.SalesSummaryType
import dashboard.viewmodel.formatSummaryValue
import androidx.compose.ui.text.AnnotatedString
import java.math.BigDecimal

internal class FormattedLabelProvider(
    private val label: String,
    private val type: SalesSummaryType,
    private val amount: BigDecimal,
) : () -> AnnotatedString {
    override fun invoke(): AnnotatedString =
        AnnotatedString("$label: ${formatSummaryValue(type, amount)}")
}
