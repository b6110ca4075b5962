package app.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

// The detail screens' section pieces (the coupon detail reads them from app.ui).

/** The line under a form section's title: where it starts. */
data class DividerStyle(val startIndent: Dp = 0.dp)

/** The app's primary colour (the theme's). */
val PrimaryColor: Color get() = paletteColor26

/** A row that copies its text when tapped, once [enabled]. */
fun Modifier.copyable(enabled: Boolean, onCopy: () -> Unit): Modifier = clickable(enabled = enabled, onClick = onCopy)

/** A form section's white card, set apart from the next by a gap. */
fun Modifier.formSectionContainer(): Modifier = padding(bottom = 8.dp).background(Color.White)
