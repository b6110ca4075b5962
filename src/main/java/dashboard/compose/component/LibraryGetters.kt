package dashboard.compose.component

import androidx.compose.material.Typography
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight

// Material's typography and font weights under the short names that the table frame reads.

fun Typography.b(): TextStyle = body2

fun Typography.f(): TextStyle = h2

fun FontWeight.Companion.c(): FontWeight = Medium

val FontWeight.Companion.c: FontWeight get() = Medium
