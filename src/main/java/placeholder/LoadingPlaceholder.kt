package placeholder

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** [content] under the kit's shimmering placeholder while [isLoading] (the sticker preview's image while it loads). */
@Composable
fun LoadingPlaceholder(isLoading: Boolean, content: @Composable () -> Unit) = Box(Modifier.placeholder(isLoading)) { content() }
