/*
 * Shows or hides the shared error content with an animated transition, driven by the visible flag.
 */
package app.welmetia.discount

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.runtime.Composable

@Composable
internal fun ErrorStateIcon(visible: Boolean) {
    AnimatedVisibility(
        visible = visible,
        label = "Error state",
        content = DiscountFormComposables.errorContent,
    )
}
