/*
 * Draws one row of a gift group list, whose whole width is a single checkbox-role tap target that
 * calls onClick. The caller holds the selected flag and must change it in onClick, since the row
 * keeps no state of its own.
 */
package feature.gifting.presentation

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Checkbox
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp

/** One gift group of the wizard's group step: its name and description, checked while it is picked. */
@Composable
internal fun GiftGroupSelectionItem(
    selected: Boolean,
    title: @Composable () -> Unit,
    description: @Composable () -> Unit,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .clickable(enabled = enabled, role = Role.Checkbox, onClick = onClick)
            .padding(16.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Weight 1 gives the two texts the width left over, which pushes the checkbox to the row's
        // end.
        Column(Modifier.weight(1f)) {
            title()
            description()
        }
        // A null onCheckedChange leaves the box display-only, so taps reach onClick through the
        // row, and enabled set to false greys out both.
        Checkbox(checked = selected, onCheckedChange = null, enabled = enabled)
    }
}
