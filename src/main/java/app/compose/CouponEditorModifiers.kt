package app.compose

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import app.ui.bottomBorder as appBottomBorder
import app.ui.shimmerPlaceholder as appShimmerPlaceholder
import app.ui.topBorder as appTopBorder

// The app's borders and loading placeholder under the forms that the coupon editor's screen calls.

fun Modifier.bottomBorder(startInset: Dp): Modifier = appBottomBorder(startInset = startInset)

fun Modifier.topBorder(): Modifier = appTopBorder()

fun Modifier.shimmerPlaceholder(isLoading: Boolean): Modifier = appShimmerPlaceholder(isLoading)
