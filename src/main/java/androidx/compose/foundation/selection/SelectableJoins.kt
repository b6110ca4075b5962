/*
 * Maps the short call a_2.b onto Compose's Modifier.selectable and fills its defaulted arguments
 * from a bit mask.
 */
package androidx.compose.foundation.selection

import androidx.compose.foundation.Indication
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role

/** SelectableKt: b is selectable(selected, interactionSource, indication, enabled, role, onClick)$default. */
object a_2 {
    /**
     * Bit 8 of mask forces enabled to true and bit 16 drops the role, so a mask of 24 gives an
     * enabled selectable with no role.
     */
    fun b(
        modifier: Modifier, selected: Boolean, interactionSource: MutableInteractionSource?, indication: Indication?,
        enabled: Boolean, role: Role?, onClick: () -> Unit, mask: Int, marker: Any?,
    ): Modifier = modifier.selectable(selected, interactionSource, indication, mask and 8 != 0 || enabled, if (mask and 16 != 0) null else role, onClick)
}
