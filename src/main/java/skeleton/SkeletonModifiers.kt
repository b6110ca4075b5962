package skeleton

import androidx.compose.ui.Modifier
import app.ui.shimmerPlaceholder

/** The kit's shimmering placeholder under the name that the product listing's placeholder rows use. */
fun Modifier.placeholder(visible: Boolean): Modifier = shimmerPlaceholder(visible)
