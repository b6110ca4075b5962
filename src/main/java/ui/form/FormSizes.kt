/*
 * Holds fixed shared sizes for form icons, status padding and dots.
 */
package ui.form

import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp

internal object FormSizes {
    val iconSize: DpSize = DpSize(22.dp, 22.dp)

    val statusPadding: DpSize = DpSize(32.dp, 4.dp)

    val dotSize = 9.dp

}
