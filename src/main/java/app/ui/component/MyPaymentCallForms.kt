package app.ui.component

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * The call-to-action dialog in the MyPayment dialogs' order: modifier first, then title, message and
 * the actions. The message is nullable here only so that calls naming every argument keep resolving
 * to the kit's form.
 */
@Composable
fun CallToActionDialogContent(
    modifier: Modifier,
    title: @Composable () -> Unit,
    message: (@Composable () -> Unit)?,
    cta: @Composable CtaColumnScope.() -> Unit,
) = CallToActionDialogContent(title = title, message = { message?.invoke() }, modifier = modifier, cta = cta)
