package app.ui.component

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.MenuItemColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/** material3's DropdownMenuItem with its text slot and click handed over as the decompiled code's function classes. */
@Suppress("UNCHECKED_CAST")
@Composable
fun DropdownMenuItem(text: Any, onClick: kotlin.jvm.functions.Function0<Unit>) =
    androidx.compose.material3.DropdownMenuItem(text = text as @Composable () -> Unit, onClick = { onClick.invoke() })

/** material3's DropdownMenuItem in the decompiled form (components.DropdownMenuItem). */
fun DropdownMenuItem(
    text: Any, onClick: () -> Unit, modifier: Modifier?, leadingIcon: Any?, trailingIcon: Any?, enabled: Boolean,
    colors: MenuItemColors?, contentPadding: PaddingValues?, interactionSource: MutableInteractionSource?,
    composer: Composer, changed: Int, default: Int,
) = components.DropdownMenuItem(
    text, onClick, modifier, leadingIcon, trailingIcon, enabled, colors, contentPadding, interactionSource, composer, changed, default,
)
