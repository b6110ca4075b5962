package app.ui.common

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import app.ui.shimmerPlaceholder

// app.ui's theme pieces under this package's name, which some components import them by.

val appFontFamily: FontFamily get() = app.ui.appFontFamily

/** A loading shimmer over the element, in the given shape, while visible. */
fun Modifier.shimmer(visible: Boolean, shape: Shape = RoundedCornerShape(4.dp)): Modifier =
    shimmerPlaceholder(visible, shape = shape)
