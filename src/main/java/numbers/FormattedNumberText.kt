package numbers

import androidx.compose.material.Text
import androidx.compose.runtime.Composable

/** A number as [format] writes it. */
@Composable
fun FormattedNumberText(value: Float, format: (Float) -> String) = Text(format(value))
