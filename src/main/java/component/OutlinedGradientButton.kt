package component

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** The kit's primary button, its label laid out by the caller with the modifier it is handed. */
@Composable
fun OutlinedGradientButton(onClick: () -> Unit, modifier: Modifier = Modifier, content: @Composable (Modifier) -> Unit) =
    app.ui.component.PrimaryButton(onClick, modifier) { content(Modifier) }
