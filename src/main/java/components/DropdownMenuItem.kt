/*
 * Forwards a call made with an explicit composer and bit masks to material3's DropdownMenuItem. It
 * runs inside composer.call, casts the untyped slot arguments to composable lambdas and, for each
 * bit set in default, swaps that argument for its default.
 */
package components

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.MenuDefaults
import androidx.compose.material3.MenuItemColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.call
import androidx.compose.ui.Modifier

/**
 * material3's DropdownMenuItem in the decompiled form: the slots come as composable lambdas, and [default] marks the
 * parameters left at their defaults (bit 2 the modifier, up to bit 8 the interaction source).
 */
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
fun DropdownMenuItem(
    text: Any, onClick: () -> Unit, modifier: Modifier?, leadingIcon: Any?, trailingIcon: Any?, enabled: Boolean,
    colors: MenuItemColors?, contentPadding: PaddingValues?, interactionSource: MutableInteractionSource?,
    composer: Composer, changed: Int, default: Int,
) = composer.call {
    // Bit i of default marks argument i as omitted. For example, default = 36 (bits 2 and 5) makes
    // the modifier plain Modifier and enabled true.
    fun bit(i: Int) = default and (1 shl i) != 0
    // A null colors or contentPadding also falls back to MenuDefaults, while a flagged
    // leadingIcon, trailingIcon or interactionSource becomes null.
    androidx.compose.material3.DropdownMenuItem(
        text = text as @Composable () -> Unit,
        onClick = onClick,
        modifier = if (bit(2)) Modifier else modifier ?: Modifier,
        leadingIcon = if (bit(3)) null else leadingIcon as (@Composable () -> Unit)?,
        trailingIcon = if (bit(4)) null else trailingIcon as (@Composable () -> Unit)?,
        enabled = bit(5) || enabled,
        colors = if (bit(6) || colors == null) MenuDefaults.itemColors() else colors,
        contentPadding = if (bit(7) || contentPadding == null) MenuDefaults.DropdownMenuItemContentPadding else contentPadding,
        interactionSource = if (bit(8)) null else interactionSource,
    )
}
