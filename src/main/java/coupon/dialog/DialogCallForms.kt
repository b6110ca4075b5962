package coupon.dialog

import androidx.compose.foundation.layout.height
import androidx.compose.ui.unit.dp

/** The dialog's text for [count] coupons: the singular text for one, else the plural one. */
internal fun pluralString(singularText: String, pluralText: String, count: Int): String = if (count == 1) singularText else pluralText

/** The gap between the dialog's two buttons, where its action slot has no column scope to give it (the kit's 16dp). */
@androidx.compose.runtime.Composable
internal fun CtaSpacer() = androidx.compose.foundation.layout.Spacer(
    androidx.compose.ui.Modifier.height(16.dp)
)

/** The kit's call-to-action dialog with its slots named headlineText and bodyText (the delete and pause-before-editing dialogs). */
@androidx.compose.runtime.Composable
internal fun CallToActionDialogContent(
    modifier: androidx.compose.ui.Modifier = androidx.compose.ui.Modifier,
    headlineText: @androidx.compose.runtime.Composable () -> Unit,
    bodyText: @androidx.compose.runtime.Composable () -> Unit,
    cta: @androidx.compose.runtime.Composable app.ui.component.CtaColumnScope.() -> Unit,
) = app.ui.component.CallToActionDialogContent(title = headlineText, message = bodyText, modifier = modifier, cta = cta)
