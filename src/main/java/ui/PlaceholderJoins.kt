package ui

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.google.accompanist.placeholder.placeholder as accompanistPlaceholder

/** accompanist's placeholder (shown while [enabled], in [color]) under the name the document preview imports it by. */
fun Modifier.placeholder(enabled: Boolean, color: Color): Modifier = accompanistPlaceholder(visible = enabled, color = color)
