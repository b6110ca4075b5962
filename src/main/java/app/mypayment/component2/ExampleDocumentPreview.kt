package app.mypayment.component2

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.ui.Modifier

/**
 * Displays a preview of an example document image.
 *
 * The preview is displayed using [ui.form.UploadContentExample]. While that component
 * reports the preview as active, the image is also shown in a dialog.
 *
 * @param example The example to display (contains drawableRes ID)
 * @param onClick Callback invoked when the user clicks the preview
 * @param modifier Modifier to apply to the preview
 * @param enabled Whether the preview is interactive (default: true)
 * @param interactionSource Interaction source for press events
 */
@androidx.compose.runtime.Composable
fun ExampleDocumentPreview(
    example: com.linecorp.renvizo.feature.mypayment.model.form.enumeration.AvailableDocumentExample,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    interactionSource: androidx.compose.foundation.interaction.MutableInteractionSource =
        androidx.compose.runtime.remember { androidx.compose.foundation.interaction.MutableInteractionSource() },
) {
    // Dialog state for showing full-size preview
    var previewVisible = androidx.compose.runtime.remember { androidx.compose.runtime.mutableStateOf(false) }

    // previewVisible follows the last value passed to onFocusChanged, so the dialog stays up exactly
    // while UploadContentExample reports an active preview.
    if (previewVisible.value) {
        // onDismissRequest does nothing, so back presses and outside taps leave the dialog open;
        // it closes only when onFocusChanged reports false.
        androidx.compose.ui.window.Dialog(
            onDismissRequest = {},
        ) {
            // Loads the same drawableRes as the thumbnail, stretched to the dialog width.
            coil.compose.AsyncImage(
                model =
                    coil.request.ImageRequest
                        .Builder(androidx.compose.ui.platform.LocalContext.current)
                        .data(example.drawableRes)
                        .crossfade(true)
                        .build(),
                contentDescription = null,
                modifier = Modifier.fillMaxWidth(),
            )
        }
    }

    // Clicks go to the caller's onClick, while preview visibility stays local to this composable.
    ui.form.UploadContentExample(
        onClick = onClick,
        modifier = modifier,
        enabled = enabled,
        interactionSource = interactionSource,
        onFocusChanged = { previewVisible.value = it },
        content = {
            coil.compose.AsyncImage(
                model =
                    coil.request.ImageRequest
                        .Builder(androidx.compose.ui.platform.LocalContext.current)
                        .data(example.drawableRes)
                        .crossfade(true)
                        .build(),
                contentDescription = null,
            )
        },
    )
}
