package app.detail

import androidx.compose.material3.Typography
import androidx.compose.ui.Alignment
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight

// Library getters under the short names the detail rows call them by.

fun Alignment.Companion.k(): Alignment.Horizontal = Start

/** bodyLarge (the value line). */
fun Typography.a(): TextStyle = bodyLarge

/** bodyMedium (the title line). */
fun Typography.b(): TextStyle = bodyMedium

fun FontWeight.Companion.c(): FontWeight = Medium
