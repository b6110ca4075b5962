package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier

/** SizeKt's fillMaxWidth in the short extension form that the dialogs call: Modifier.h(). */
fun Modifier.h(): Modifier = fillMaxWidth()

/** SizeKt's fillMaxSize in the same short form: Modifier.f(). */
fun Modifier.f(): Modifier = fillMaxSize()

/** SizeKt's width of a raw Dp (Float), as the charts pass ChartDefaults.chartWidth. */
fun Modifier.width(width: Float): Modifier = width(androidx.compose.ui.unit.Dp(width))

/** SizeKt's size and width of one Dp in the short forms of the stock list's placeholders: Modifier.t(dp), Modifier.y(dp). */
fun Modifier.t(size: androidx.compose.ui.unit.Dp): Modifier = size(size)
fun Modifier.y(width: androidx.compose.ui.unit.Dp): Modifier = width(width)
