package component

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier

/** The kit's on/off dot (app.ui.component's), under the package and argument name the shipping method row uses. */
@Composable
fun EnableStatusDot(modifier: Modifier = Modifier, isChecked: Boolean) =
    app.ui.component.EnableStatusDot(modifier = modifier, enabled = isChecked)

/** The kit's checkbox (app.ui.component's), as the shipping method row calls it, with no label. */
@Composable
fun LabeledCheckbox(checked: Boolean, onCheckedChange: ((Boolean) -> Unit)?, modifier: Modifier = Modifier, enabled: Boolean = true) =
    app.ui.component.Checkbox(checked = checked, onCheckedChange = onCheckedChange, modifier = modifier, enabled = enabled)

/** A checked flag as state, as the shipping method row reads it. */
fun Boolean.isChecked(): State<Boolean> = mutableStateOf(this)
