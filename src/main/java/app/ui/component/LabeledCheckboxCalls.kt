package app.ui.component

import androidx.compose.runtime.Composable

/** The labeled checkbox in the form the login screen calls it: its label first. */
@Composable
fun Checkbox(text: @Composable IntStateHolder.() -> Unit, checked: Boolean, onCheckedChange: ((Boolean) -> Unit)?) =
    LabeledCheckbox(text, checked, onCheckedChange)
