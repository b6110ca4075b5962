package ui.form

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

// The form fields' corner rounding, which their outlines, paddings and shapes share.

private val FormCornerRadius = 4.dp

val FormFieldShape = RoundedCornerShape(FormCornerRadius)

/** The field's corner radius, which also pads its content from the top. */
fun cornerRadiusOf(): Dp = FormCornerRadius

/** An outline corner: rounded, or square where the field joins its neighbour. */
fun Density.formCornerRadius(rounded: Boolean): CornerRadius =
    if (rounded) CornerRadius(FormCornerRadius.toPx()) else CornerRadius.Zero

/** The transparent colour, under the short name the form's decompiled drawing code reads it by. */
fun Color.Companion.d(): Color = Transparent

/** A form status's colours by their getters' names, as the progress stepper reads them. */
fun FormStatus.getStatusColor(): Color = statusColor

fun FormStatus.getOverlayColor(): Color = overlayColor

/** The progress stepper's sizes: its step indicator and the dividers between steps. */
object ProgressStepperDimens {
    val IndicatorSize = 24.dp
    val DividerThickness = 4.dp
    val DividerVerticalPadding = 4.dp
}

/** The text style of a field's content: the body style in the content colour. */
fun androidx.compose.material.Typography.contentColor(): androidx.compose.ui.text.TextStyle = body1.copy(color = app.ui.paletteColor1)
