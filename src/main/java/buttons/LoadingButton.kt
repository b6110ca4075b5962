package buttons

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.component.PrimaryButton

/** The screen's main action (the product preview's Next; its submission shows its own progress dialog). */
@Composable
fun LoadingButton(onClick: () -> Unit, modifier: Modifier = Modifier, content: @Composable () -> Unit) =
    PrimaryButton(onClick, modifier) { content() }
