/*
 * Draws a full-width clickable list row with a leading icon slot, a bold title, a smaller
 * description, and a check mark that slides in while the row is selected. The text colors come
 * from the enabled and selected flags and pass through animateColorAsState, so a change in either
 * flag fades the colors instead of switching them at once. The caller owns the selected state, and
 * a click only invokes onClick.
 */
package app.ui.component

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.expandHorizontally
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkHorizontally
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.ProvideTextStyle
import androidx.compose.material.Surface
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.ui.AppTypography
import app.ui.theme.DescriptionColor
import app.ui.theme.DescriptionDisabledColor
import app.ui.theme.TitleColor
import app.ui.theme.TitleDisabledColor
import app.ui.theme.TitleSelectedColor
import app.ui.theme.divider

/**
 * The item never changes selected itself, so the caller must update it from onClick for the check
 * mark and title color to follow. The opt-in is for the Material Surface overload that takes
 * onClick.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
internal fun SelectableListItem(
    modifier: Modifier = Modifier,
    leadingIcon: @Composable (() -> Unit),
    title: @Composable (() -> Unit),
    description: @Composable (() -> Unit),
    enabled: Boolean = true,
    selected: Boolean,
    compact: Boolean = false,
    onClick : (() -> Unit),
) {
    // Disabled takes priority over selected, so a disabled but selected item keeps
    // TitleDisabledColor while its check mark still shows.
    val selectionValue = if (enabled) {
        if (selected) {
            TitleSelectedColor
        } else {
            TitleColor
        }
    } else {
        TitleDisabledColor
    }

    // The description color depends only on enabled, never on selection.
    val textColor = if (enabled) {
        DescriptionColor
    } else {
        DescriptionDisabledColor
    }

    // On first composition the color starts at its target, and later target changes animate toward
    // the new value.
    val titleColor by animateColorAsState(
        targetValue = selectionValue
    )

    val subtitleColor by animateColorAsState(
        targetValue = textColor
    )

    // When enabled is false the Surface ignores clicks. Both divider indents are 16 dp, or 0 when
    // compact.
    Surface(
        onClick = onClick,
        modifier = modifier
            .fillMaxWidth()
            .divider(
                startIndent = if (compact) 0.dp else 16.dp,
                endIndent = (if (compact) 0 else 16).dp,
            ),
        enabled = enabled,
        elevation = 0.dp,
    ) {
        Row(
            modifier = Modifier
                .padding(16.dp)
                .fillMaxWidth(),
        ) {
            // The fixed 32 dp slot keeps titles aligned across rows whatever icon is passed in.
            // Disabled rows dim the icon to 30% alpha instead of recoloring it.
            Box(
                modifier = Modifier
                    .size(32.dp)
                    .alpha(if (enabled) 1.0f else 0.3f),
            ) {
                leadingIcon()
            }

            Column(
                modifier = Modifier
                    .padding(start = 16.dp)
                    .fillMaxWidth(),
            ) {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // weight(1f) gives the title all the width left after the check mark, so long
                    // titles do not push the mark off the row.
                    Box(modifier = Modifier.weight(1.0f)) {
                        // Inside the title lambda, text takes Small bold with the animated color
                        // unless it sets its own style.
                        ProvideTextStyle(
                            value = AppTypography.Small.copy(color = titleColor, fontWeight = FontWeight.Bold)
                        ) {
                            title()
                        }
                    }

                    // Check mark shown while the item is selected
                    AnimatedVisibility(
                        visible = selected,
                        modifier = Modifier.padding(start = 16.dp),
                        enter = expandHorizontally() + fadeIn(),
                        exit = shrinkHorizontally() + fadeOut(),
                    ) {
                        // With a null contentDescription, accessibility services do not announce
                        // the check mark.
                        Icon(imageVector = Icons.Filled.Check, contentDescription = null)
                    }
                }

                Box(
                    modifier = Modifier
                        .padding(top = 4.dp)
                        .fillMaxWidth(),
                ) {
                    // The description gets the Tiny style and the animated subtitle color, placed
                    // 4 dp below the title row.
                    ProvideTextStyle(value = AppTypography.Tiny.copy(color = subtitleColor)) {
                        description()
                    }
                }
            }
        }
    }
}
