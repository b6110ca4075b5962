package app.ui.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** The call-to-action dialog with its message and its action below it, as the notice dialogs lay it out. */
@Composable
fun CallToActionDialogContent(
    title: @Composable () -> Unit,
    message: @Composable () -> Unit,
    modifier: Modifier = Modifier,
    cta: @Composable CtaColumnScope.() -> Unit,
) = CallToActionDialogContent(modifier = modifier, title = title, body = {
    Column(horizontalAlignment = Alignment.CenterHorizontally, verticalArrangement = Arrangement.spacedBy(24.dp)) {
        message()
        Column { CtaColumnScope(this).cta() }
    }
})

/** The same with the body slot named body and the action given last, as the session dialog calls it. */
@Composable
fun CallToActionDialogContent(title: @Composable () -> Unit, body: @Composable () -> Unit, cta: @Composable () -> Unit) =
    CallToActionDialogContent(title = title, message = body, cta = { cta() })

/** Material's Text, as the dialogs' slots call it. */
@Composable
fun Text(text: String, modifier: Modifier = Modifier) = androidx.compose.material.Text(text, modifier)
