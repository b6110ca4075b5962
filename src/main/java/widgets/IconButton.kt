package widgets

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.call
import androidx.compose.ui.Modifier

/** The sheet that a field's info button opens (material's modal bottom sheet state). */
typealias InfoSheetState = androidx.compose.material.ModalBottomSheetState

/** Material IconButton in the decompiled form (bit n of `default` leaves parameter n at its default). */
@Suppress("UNCHECKED_CAST")
fun IconButton(
    onClick: () -> Unit, modifier: Modifier?, enabled: Boolean, interactionSource: Any?, content: Any,
    composer: Composer, changed: Int, default: Int,
) = composer.call {
    androidx.compose.material.IconButton(onClick, modifier ?: Modifier, enabled = default and 4 != 0 || enabled, content = content as @Composable () -> Unit)
}

/** Material Icon(Painter) in the decompiled form, under this package's name (widget's). */
fun Icon(painter: androidx.compose.ui.graphics.painter.Painter, contentDescription: String?, modifier: Modifier?, tint: Any, composer: Composer, changed: Int, default: Int) =
    widget.Icon(painter, contentDescription, modifier, tint, composer, changed, default)
