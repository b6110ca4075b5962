package component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Checkbox
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/** A small dot telling whether a thing is on (green) or off (grey). */
@Composable
fun EnableStatusDot(modifier: Modifier = Modifier, isChecked: Boolean) =
    Box(modifier.size(8.dp).background(if (isChecked) Color(0xFF06C755) else Color(0xFFB7B7B7), CircleShape))

/** The kit's checkbox. */
@Composable
fun LabeledCheckbox(checked: Boolean, onCheckedChange: ((Boolean) -> Unit)?, modifier: Modifier = Modifier, enabled: Boolean = true) =
    Checkbox(checked = checked, onCheckedChange = onCheckedChange, modifier = modifier, enabled = enabled)

/** A checked flag as state, as the shipping method row reads it. */
fun Boolean.isChecked(): State<Boolean> = mutableStateOf(this)
