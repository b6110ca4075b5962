package app.ui.component

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** The labeled checkbox in the form the login screen calls it: its label first. */
@Composable
fun Checkbox(text: @Composable IntStateHolder.() -> Unit, checked: Boolean, onCheckedChange: ((Boolean) -> Unit)?) =
    LabeledCheckbox(text, checked, onCheckedChange)

/** The labeled checkbox in the form the consent screen calls it: its label as `content`. */
@Composable
fun Checkbox(content: @Composable IntStateHolder.() -> Unit, checked: Boolean, onCheckedChange: ((Boolean) -> Unit)?, modifier: Modifier, enabled: Boolean = true) =
    LabeledCheckbox(content, checked, onCheckedChange, modifier, enabled)
