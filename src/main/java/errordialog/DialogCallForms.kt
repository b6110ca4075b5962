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
