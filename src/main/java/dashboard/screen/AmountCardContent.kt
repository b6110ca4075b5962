/*
 * Renders a sales amount as animated text. The current amount result goes to
 * showAnimatedSummaryText, and each value it yields is formatted for the given summary.
 */
package dashboard.screen

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import dashboard.viewmodel.SalesPerMonthSummary
import dashboard.viewmodel.formatValue
import com.linecorp.renvizo.core.common.result.Result
import com.linecorp.renvizo.core.common.result.valueOrNull
import androidx.compose.material3.Text
import dashboard.compose.component.showAnimatedSummaryText
import java.math.BigDecimal

internal class AmountCardContent(
    private val amountState: State<Result<java.math.BigDecimal>>,
    private val summary: SalesPerMonthSummary,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // A result whose valueOrNull is null (loading or failed without data) maps to
        // BigDecimal.ZERO, so a zero amount is shown instead of no text.
        showAnimatedSummaryText(amountState.value, { x -> x.valueOrNull() ?: BigDecimal.ZERO }) { value ->
            val text = remember(value) {
                // Keying remember on value rebuilds the formatted text only when the amount itself
                // changes.
                derivedStateOf { formatValue(summary, value) }
            }
            Text(text.value)
        }
    }
}
