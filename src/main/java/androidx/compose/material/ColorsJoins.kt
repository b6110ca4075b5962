package androidx.compose.material

import androidx.compose.ui.graphics.Color

/** Material Colors' surface colour under its short name (a list row's background on a sheet or screen). */
fun Colors.o(): Color = surface
