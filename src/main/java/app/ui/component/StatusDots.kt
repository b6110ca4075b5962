/*
 * Draws small 8 dp circular status markers. The enable and visibility dots animate their fill
 * color when their flag flips. The notice dot animates in and out of view instead of changing
 * color.
 */
package app.ui.component

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.ui.AppColors

@Composable
fun EnableStatusDot(
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
) {
    // When disabled, the target is Color.Unspecified rather than a second palette color as in
    // VisibilityDot.
    val color = animateColorAsState(if (enabled) AppColors.paletteColor15 else Color.Unspecified, label = "color")
    Box(
        modifier = modifier
            .size(8.dp)
            .background(color.value, CircleShape)
    )
}

@Composable
fun NoticeDot(
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
) {
    // When enabled becomes false, the dot is removed from the layout after its exit animation
    // instead of being recolored.
    AnimatedVisibility(enabled) {
        Box(
            modifier = modifier
                .size(8.dp)
                .background(AppColors.paletteColor20, CircleShape)
        )
    }
}

@Composable
fun VisibilityDot(
    modifier: Modifier = Modifier,
    visible: Boolean = true,
) {
    val color = animateColorAsState(if (visible) AppColors.paletteColor15 else AppColors.paletteColor7, label = "color")
    Box(
        modifier = modifier
            .size(8.dp)
            .background(color.value, CircleShape)
    )
}
