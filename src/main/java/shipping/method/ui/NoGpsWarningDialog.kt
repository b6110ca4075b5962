/*
 * Renders the body of the dialog warning that GPS is not enabled, with a confirm button and a
 * cancel button. Confirm goes through OpenSettingsAction, which opens the settings screen for
 * destination and only then calls onConfirm. Cancel calls onCancel directly.
 */
package shipping.method.ui

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import app.ui.component.Button
import app.ui.component.CallToActionDialogContent
import app.ui.component.OutlinedButton

@Composable
internal fun NoGpsWarningDialogContent(
    destination: SettingsEntry,
    onConfirm: () -> Unit,
    onCancel: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The context is captured here during composition because a CompositionLocal cannot be read
    // inside the click handler that later starts the settings activity.
    val context = LocalContext.current

    CallToActionDialogContent(
        modifier = modifier,
        text = { LocalisedText(value = Localisable.GpsNoEnabledDialog.TitleText) },
        textSupport = { LocalisedText(value = Localisable.GpsNoEnabledDialog.DescriptionText) },
        ctaButton = {
            Button(
                text = { LocalisedText(value = Localisable.General.ActionConfirm) },
                onClick = OpenSettingsAction(
                    destination = destination,
                    context = context,
                    onConfirm = onConfirm,
                ),
                modifier = Modifier.fillMaxWidth(),
            )
            Spacer(modifier = Modifier.height(16.dp))
            OutlinedButton(
                text = { LocalisedText(value = Localisable.General.ActionCancel) },
                onClick = onCancel,
                modifier = Modifier.fillMaxWidth(),
            )
        },
    )
}
