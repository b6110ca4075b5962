package modifier

import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

// The product editor's section and item paddings (the form's 16.dp sides), under the names that its gifting section imports.

fun Modifier.sectionPadding(top: Dp = 0.dp, bottom: Dp = 0.dp): Modifier = padding(start = 16.dp, end = 16.dp, top = top, bottom = bottom)

fun Modifier.itemPadding(): Modifier = padding(horizontal = 16.dp, vertical = 12.dp)
