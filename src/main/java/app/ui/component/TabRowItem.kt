/*
 * Draws one Material tab with a caller-supplied label and an optional badge dot. Its colours dim
 * while the tab is pressed. A single interaction source feeds both focus and press state, and the
 * press state drives an animated opacity that both content colours carry.
 */
package app.ui.component

import `as`.AppColors
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.focusable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Badge
import androidx.compose.material.BadgedBox
import androidx.compose.material.Tab as MaterialTab
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex

object TabRowItem {

    @Composable
    fun Tab(
        selected: Boolean,
        onClick: () -> Unit,
        modifier: Modifier = Modifier,
        enabled: Boolean = true,
        showIndicator: Boolean = false,
        label: @Composable TabLabelScope.() -> Unit
    ) {
        // Remembered so it survives recomposition. It is handed to both focusable and MaterialTab,
        // so both report into one source.
        val interactionSource = remember { MutableInteractionSource() }
        val isPressed by interactionSource.collectIsPressedAsState()
        // Fades to 0.5 only while an enabled tab is pressed. A disabled tab stays at 1.
        val opacity by animateFloatAsState(
            targetValue = if (enabled && isPressed) 0.5f else 1f,
            label = "Opacity"
        )
        // zIndex 2 draws the tab above lower-z siblings. Focusable shares the interaction source
        // so focus lands there too.
        val tabClickModifier =
            modifier
                .zIndex(2f)
                .height(TabHeight)
                .focusable(enabled, interactionSource)
        // Both colours take the animated alpha, for example 0.5 mid-press, so selected and
        // unselected content dim alike.
        val tabRowColor = AppColors.paletteColor14.copy(alpha = opacity)
        val tabRowContentColor = AppColors.paletteColor3.copy(alpha = opacity)

        MaterialTab(
            selected = selected,
            onClick = onClick,
            modifier = tabClickModifier,
            enabled = enabled,
            interactionSource = interactionSource,
            selectedContentColor = tabRowColor,
            unselectedContentColor = tabRowContentColor
        ) {
            val indicatorSlotModifier =
                Modifier
                    .padding(horizontal = 14.dp)
                    .fillMaxWidth()

            // The badge slot always exists but draws nothing unless showIndicator is true.
            BadgedBox(
                badge = {
                    if (showIndicator) {
                        Badge(
                            modifier = Modifier.padding(top = 8.dp)
                        )
                    }
                },
                modifier = indicatorSlotModifier
            ) {
                Row(
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The label scope wraps this row's scope and is kept across recompositions.
                    val labelScope = remember { TabLabelScope(this) }
                    // The label runs with the remembered scope as its receiver, inside the
                    // vertically centred row.
                    label(labelScope)
                }
            }
        }
    }

}
