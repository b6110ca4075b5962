package app.ui.component

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.shrinkVertically
import androidx.compose.runtime.Composable

/** A bottom bar that slides in while [visible] and out otherwise. */
@Composable
fun AnimatedBottomBar(visible: Boolean, content: @Composable () -> Unit) =
    AnimatedVisibility(visible, enter = expandVertically(), exit = shrinkVertically()) { content() }
