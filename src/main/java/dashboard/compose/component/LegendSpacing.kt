/*
 * Holds the default spacing value shared by chart legends.
 */
package dashboard.compose.component

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

object ChartLegendDefaults {
    val LegendSpacing: Dp = 8.dp
}
