package modifier

import androidx.compose.ui.Modifier
import theme.bottomDivider

/** The divider line under a table row. */
fun Modifier.rowDivider(): Modifier = bottomDivider()
