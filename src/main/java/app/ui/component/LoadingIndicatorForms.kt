package app.ui.component

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** LoadingIndicatorVisibility with its content named loadingContent (the loading chips' row); the modifier comes last, so a
 * trailing lambda goes to the kit's own form. */
@Composable
fun LoadingIndicatorVisibility(
    visible: Boolean,
    loadingContent: @Composable AnimatedVisibilityScope.() -> Unit,
    modifier: Modifier = Modifier,
) = androidx.compose.animation.AnimatedVisibility(visible = visible, modifier = modifier, content = loadingContent)
