/*
 * Holds a run of text with its color, size, weight, style and decoration.
 */
package app.flex

data class FlexSpannableText(
    val text: String,
    val color: FlexColor?,
    val size: ScalableDimension,
    val weight: FontWeight,
    val style: FontStyle,
    val decoration: TextDecoration
)
