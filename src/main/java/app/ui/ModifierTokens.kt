package app.ui

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.isCtrlPressed
import androidx.compose.ui.input.key.isMetaPressed
import androidx.compose.ui.input.key.key
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** The colour of dividers and borders that Modifier.kt's borders draw by default. */
val Divider: Color = paletteColor8

/** One border line: its width, insets at both ends and colour (Modifier.bottomBorder(stroke)). */
data class BorderLine(val width: Dp = 1.dp, val startInset: Dp = 0.dp, val endInset: Dp = 0.dp, val color: Color = Divider)

/** Ctrl+C, or Cmd+C on a Mac keyboard. */
fun KeyEvent.isCopyShortcut(): Boolean = key == Key.C && (isCtrlPressed || isMetaPressed)
