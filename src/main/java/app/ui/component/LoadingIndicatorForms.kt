package app.ui.component

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** LoadingIndicatorVisibility with its content named loadingContent (the loading chips' row). */
@Composable
fun LoadingIndicatorVisibility(
    visible: Boolean,
    modifier: Modifier = Modifier,
    loadingContent: @Composable AnimatedVisibilityScope.() -> Unit,
) = androidx.compose.animation.AnimatedVisibility(visible = visible, modifier = modifier, content = loadingContent)
