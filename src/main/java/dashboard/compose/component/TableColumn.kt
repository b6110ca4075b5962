/*
 * Column spec: a header slot, a cell renderer given row index and item, and an optional width.
 */
package dashboard.compose.component

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp

class TableColumn<T>(
    val header: @Composable () -> Unit,
    val cell: @Composable (index: Int, item: T) -> Unit,
    val width: Dp?,
)
