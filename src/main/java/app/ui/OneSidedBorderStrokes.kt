package app.ui

import androidx.compose.ui.unit.Dp

/** A section's bottom border, indented by [bottom] at its start (the coupon editor's sections). */
fun OneSidedBorderStroke(bottom: Dp): OneSidedBorderStroke = OneSidedBorderStroke(startInset = bottom)
