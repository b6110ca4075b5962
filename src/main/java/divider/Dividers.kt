package divider

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.ui.theme.divider as bottomDivider

// The theme's bottom-edge divider under the names that the product editor's form content calls.

fun Modifier.divider(): Modifier = bottomDivider()

fun Modifier.dividerBelow(startIndent: Dp = 0.dp): Modifier = bottomDivider(startIndent = startIndent)
