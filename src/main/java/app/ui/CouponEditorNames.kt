package app.ui

import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontStyle
import uikit.onFocusGained

// The coupon editor's names for a field's tap event and its notes' text style.

/** Calls [action] each time the field is tapped into (gains focus) while [enabled] (the editor's fill events). */
fun Modifier.onTap(enabled: Boolean, action: () -> Unit): Modifier = onFocusGained { if (enabled) action() }

/** The small body text in italics (a section's error note). */
val androidx.compose.material3.Typography.italic: TextStyle get() = bodySmall.copy(fontStyle = FontStyle.Italic)
