package button

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.component.ButtonScope
import androidx.compose.material.ButtonColors

// The kit's buttons (app.ui.component) under the names that the product editor's form content calls.

@Composable
fun PrimaryButton(enabled: Boolean = true, modifier: Modifier = Modifier, onClick: () -> Unit, content: @Composable ButtonScope.() -> Unit) =
    app.ui.component.PrimaryButton(onClick, modifier, enabled, title = content)

@Composable
fun SecondaryButton(onClick: () -> Unit, modifier: Modifier = Modifier, colors: ButtonColors, content: @Composable ButtonScope.() -> Unit) =
    app.ui.component.OutlinedButton(onClick, modifier, colors = colors, content = content)
