package ui.form

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.ui.R

/**
 * Scope for custom [NavigableFormSection] icon slots.
 */
class NavigableFormSectionIconScope(
    rowScope: RowScope,
) : RowScope by rowScope {
    /**
     * Renders a chevron icon.
     */
    @Composable
    fun ChevronIcon(
        modifier: Modifier = Modifier,
    ) {
        // Unlike the button variant, this chevron is never rotated and draws the drawable as is.
        Icon(
            painter = painterResource(id = R.drawable.ic_chevron_down),
            contentDescription = null,
            modifier = modifier.withIconPadding(),
            tint = LocalContentColor.current,
        )
    }

    /**
     * Renders an [IconButton] with an animated chevron for a navigable section.
     *
     * @param enabled Selects the chevron rotation: -90° when `true`, 90° when `false`.
     * @param modifier [Modifier] to apply to the icon button.
     * @param checked Whether the icon button is enabled.
     * @param onClick Called when the icon button is tapped.
     */
    @Composable
    fun SectionVisibilityIconButton(
        enabled: Boolean,
        modifier: Modifier = Modifier,
        checked: Boolean = true,
        onClick: () -> Unit,
    ) {
        // Flipping enabled animates 180 degrees between -90 and 90, so the down chevron turns to
        // face the other way.
        val rotation by animateFloatAsState(
            targetValue = if (enabled) -90f else 90f,
            label = "chevron up rotation",
        )

        // The 20.dp size goes on the button, not the inner icon, so the tap target and the glyph
        // share one box.
        IconButton(
            onClick = onClick,
            modifier = modifier.withIconPadding(),
            enabled = checked,
        ) {
            // No size modifier here, so the icon takes its size from the 20.dp button.
            Icon(
                painter = painterResource(id = R.drawable.ic_chevron_down),
                contentDescription = null,
                modifier = Modifier
                    .rotate(rotation),
                tint = LocalContentColor.current,
            )
        }
    }

    /**
     * Renders a 4.dp wide spacer for use between custom content and the icon.
     */
    @Composable
    fun TextSpacer() = Spacer(
        modifier = Modifier.width(4.dp)
    )

    /**
     * Sizes the icon to 20.dp.
     */
    fun Modifier.withIconPadding(): Modifier = this.then(
        Modifier.size(20.dp)
    )
}
