package app.ui.component

import androidx.compose.material.Typography
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight

// Library getters under the short names that this package's decompiled code calls them by.

/** material Typography's body2 and caption styles. */
fun Typography.b(): TextStyle = body2

fun Typography.d(): TextStyle = caption

/** The medium font weight. */
fun FontWeight.Companion.c(): FontWeight = Medium
