package app.ui

import androidx.compose.foundation.background
import androidx.compose.ui.Modifier

/** A content surface: the app's plain background under it. */
fun Modifier.surfaceStyle(): Modifier = background(AppColors.paletteColor37)
