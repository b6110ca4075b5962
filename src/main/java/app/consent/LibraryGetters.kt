package app.consent

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight

// Library getters under the short names that this package's decompiled code calls them by.

fun Color.Companion.f(): Color = White

fun Arrangement.b(): Arrangement.HorizontalOrVertical = Center

fun Alignment.Companion.g(): Alignment.Horizontal = CenterHorizontally

fun Alignment.Companion.k(): Alignment.Horizontal = Start

fun FontWeight.Companion.a(): FontWeight = Bold
