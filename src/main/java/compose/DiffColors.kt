package compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.Color

/** The colour of a difference: its positivity colour (negative red, otherwise green), animated. */
@Composable
fun rememberDiffColorState(value: Float): State<Color> = value.positivityColor()
