package app.ui.component

import androidx.compose.runtime.Composable
import androidx.compose.runtime.call
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

/** The notice banner in the form whose call to action spaces its own text and button (the coupon's deleted-items notice). */
@Composable
fun NoticeBanner(severity: Severity, icon: @Composable () -> Unit, modifier: Modifier = Modifier, cta: @Composable CtaSpacerHolder.() -> Unit) {
    val holder = remember { CtaSpacerHolder() }
    NoticeBanner(icon = icon, title = null, modifier = modifier, message = { holder.cta() }, type = severity)
}

/** TextButton in the decompiled call form (the coupon editor's inline link): bit n of [default] leaves parameter n at its default. */
fun TextButton(
    onClick: () -> Unit, modifier: Modifier?, enabled: Boolean, interactionSource: androidx.compose.foundation.interaction.MutableInteractionSource?,
    colors: androidx.compose.material.ButtonColors?, style: ButtonStyle, contentPadding: androidx.compose.foundation.layout.PaddingValues?,
    trailingIcon: (@Composable androidx.compose.foundation.layout.RowScope.() -> Unit)?, content: @Composable ButtonRowScope.() -> Unit,
    composer: androidx.compose.runtime.Composer, changed: Int, default: Int,
) = composer.call {
    TextButton(
        onClick, modifier ?: Modifier, enabled = default and 4 != 0 || enabled,
        colors = colors ?: AppButtonDefaults.defaultPrimaryTextButtonColors(), style = style,
        contentPadding = contentPadding ?: style.contentPadding, trailingIcon = trailingIcon, content = content,
    )
}

/** Switch in the decompiled call form (the coupon editor's display status): bit n of [default] leaves parameter n at its default. */
fun Switch(
    checked: Boolean, onCheckedChange: ((Boolean) -> Unit)?, modifier: Modifier?, enabled: Boolean,
    interactionSource: androidx.compose.foundation.interaction.MutableInteractionSource?, colors: androidx.compose.material.SwitchColors?,
    composer: androidx.compose.runtime.Composer, changed: Int, default: Int,
) = composer.call {
    Switch(checked, onCheckedChange, modifier ?: Modifier, default and 8 != 0 || enabled, colors = colors ?: AppSwitchDefaults.colors())
}

