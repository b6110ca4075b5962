package errordialog

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.component.CtaColumnScope

/** The kit's call-to-action dialog with its title and text under the names headline and supportingText. */
@Composable
internal fun CallToActionDialogContent(
    modifier: Modifier = Modifier,
    headline: @Composable () -> Unit,
    supportingText: @Composable () -> Unit,
    cta: @Composable CtaColumnScope.() -> Unit,
) = app.ui.component.CallToActionDialogContent(title = headline, message = supportingText, modifier = modifier, cta = cta)

/** The kit's buttons with their label under the name text, and the gap between two call-to-action buttons. */
@Composable
internal fun Button(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    colors: androidx.compose.material.ButtonColors = app.ui.component.ButtonDefaults.defaultPrimaryButtonColors(),
    text: @Composable app.ui.component.ButtonRowScope.() -> Unit,
) = app.ui.component.Button(onClick, modifier, colors = colors, content = text)

@Composable
internal fun OutlinedButton(onClick: () -> Unit, modifier: Modifier = Modifier, text: @Composable app.ui.component.ButtonRowScope.() -> Unit) =
    app.ui.component.OutlinedButton(onClick, modifier, content = text)

@Composable
internal fun CtaColumnScope.ButtonSpacer() = CtaSpacer()

