package app.flex

data class FlexSpannableText(
    val text: String,
    val color: Color2?,
    val size: Dimension2,
    val weight: FontWeight,
    val style: FontStyle,
    val decoration: TextDecoration
)
