/*
 * Renders one animated frame of a sales summary figure as text, formatting the frame's value
 * through the sales summary type given at construction.
 */
package dashboard.screen

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import dashboard.viewmodel.SalesSummaryType
import dashboard.viewmodel.formatSummaryValue

internal class AnimatedSalesTextContent(
    private val sales: SalesSummaryType,
) {
    @Composable
    operator fun invoke(
        animatedVisibilityScope: AnimatedContentScope,
        targetState: Long?,
    ) {
        Text(
            text = sales.formatSummaryValue(targetState),
        )
    }
}
