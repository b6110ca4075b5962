/*
 * Style for one section: optional background and separator colors, and a required separator flag.
 */
package app.flex

data class FlexBubbleStyle(
    val backgroundColor: FlexColor? = null,
    val separator: Boolean,
    val separatorColor: FlexColor? = null
)
