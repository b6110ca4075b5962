package dashboard.screen

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composer
import androidx.compose.runtime.call
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.ui.component.ButtonStyle
import app.ui.component.InfoBottomSheetTopBarScope

// The info sheets' top bar (app.ui.component.InfoBottomSheetTopBarScope) in the decompiled call
// forms of its gap and done button, which hand the composer over.

/** Gap, with the composer handed over. */
internal fun InfoBottomSheetTopBarScope.gap(composer: Composer, changed: Int) = composer.call { Gap() }

/**
 * DoneButton, with the composer handed over; a set bit of [default] (1 modifier, 2 enabled, 4 interaction source,
 * 8 style) leaves that argument at its default.
 */
internal fun InfoBottomSheetTopBarScope.doneButton(
    modifier: Modifier?, enabled: Boolean, interactionSource: MutableInteractionSource?, style: ButtonStyle?,
    onClick: () -> Unit, composer: Composer, changed: Int, default: Int,
) = composer.call {
    DoneButton(
        modifier = modifier ?: Modifier,
        enabled = enabled || default and 2 != 0,
        interactionSource = interactionSource ?: remember { MutableInteractionSource() },
        style = style ?: ButtonStyle.Default,
        onClick = onClick,
    )
}

/** The same, with its arguments in the order and under the names that the shop performance's info sheet passes them by. */
internal fun InfoBottomSheetTopBarScope.doneButton(
    onClick: () -> Unit, modifier: Modifier?, enabled: Boolean, icon: MutableInteractionSource?, text: ButtonStyle?,
    composer: Composer, changed: Int, defaults: Int,
) = doneButton(modifier, enabled, icon, text, onClick, composer, changed, defaults)

/** The done button's action that closes the sheet, under the name the monthly traffic's info sheet builds it by. */
internal typealias NavigateBackAction = DismissAction
