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

/** The same with the body slot named body and the action given last, as the session and not-admin dialogs call it. */
@Composable
fun CallToActionDialogContent(
    title: @Composable () -> Unit,
    body: @Composable () -> Unit,
    modifier: Modifier = Modifier,
    cta: @Composable () -> Unit,
) = CallToActionDialogContent(title = title, message = body, modifier = modifier, cta = { cta() })

/** The same with the message named description and the actions named content (the draft dialog). */
@Composable
@JvmName("CallToActionDialogContentWithDescription")
fun CallToActionDialogContent(
    modifier: Modifier = Modifier,
    title: @Composable () -> Unit,
    description: @Composable () -> Unit,
    content: @Composable CtaColumnScope.() -> Unit,
) = CallToActionDialogContent(title = title, message = description, modifier = modifier, cta = content)

/** Material's Text, as the dialogs' slots call it. */
@Composable
fun Text(text: String, modifier: Modifier = Modifier) = androidx.compose.material.Text(text, modifier)
