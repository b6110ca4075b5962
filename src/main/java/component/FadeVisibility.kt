package component

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.runtime.Composable

/** Content that fades in while [visible] and out when not. */
@Composable
fun FadeVisibility(visible: Boolean, content: @Composable () -> Unit) =
    AnimatedVisibility(visible = visible, enter = fadeIn(), exit = fadeOut()) { content() }
