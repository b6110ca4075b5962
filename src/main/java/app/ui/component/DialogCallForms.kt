package app.ui.component

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material.ButtonColors
import androidx.compose.runtime.Composer
import androidx.compose.runtime.call
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

// The call-to-action dialog and the button in the decompiled form that hands the composer over
// (slots as composable lambda instances, then composer, changed flags and default bits).

fun CallToActionDialogContent(
    modifier: Modifier?, contentAlignment: Alignment.Horizontal?, textAlign: Int,
    title: Function2<Composer, Int, Any?>, message: Function2<Composer, Int, Any?>,
    cta: Function3<CtaColumnScope, Composer, Int, Any?>, composer: Composer, changed: Int, defaults: Int,
) = composer.call {
    CallToActionDialogContent(
        title = { title(currentComposer, 0) },
        message = { message(currentComposer, 0) },
        modifier = modifier ?: Modifier,
        cta = { cta(this, currentComposer, 0) },
    )
}

fun Button(
    onClick: () -> Unit, modifier: Modifier?, enabled: Boolean, interactionSource: MutableInteractionSource?,
    colors: ButtonColors?, border: BorderStroke?, style: ButtonStyle?, contentPadding: PaddingValues?,
    trailingIcon: Any?, content: Function3<ButtonRowScope, Composer, Int, Unit>, composer: Composer, changed: Int, defaults: Int,
) = composer.call {
    // Bit 2 of the defaults leaves enabled at its default (true).
    Button(onClick, modifier ?: Modifier, enabled || (defaults and 4) != 0, content = { content(this, currentComposer, 0) })
}

fun OutlinedButton(
    onClick: () -> Unit, modifier: Modifier?, enabled: Boolean, interactionSource: MutableInteractionSource?,
    colors: ButtonColors?, style: ButtonStyle?, contentPadding: PaddingValues?, trailingIcon: Any?,
    content: Function3<ButtonRowScope, Composer, Int, Any?>, composer: Composer, changed: Int, defaults: Int,
) = composer.call {
    // Bit 2 of the defaults leaves enabled at its default (true).
    OutlinedButton(onClick, modifier ?: Modifier, enabled || (defaults and 4) != 0, content = { content(this, currentComposer, 0) })
}
