/*
 * Groups an optional FlexBubbleStyle for each of the four bubble sections.
 */
package app.flex

data class FlexBubbleStyles(
    val header: FlexBubbleStyle? = null,
    val hero: FlexBubbleStyle? = null,
    val body: FlexBubbleStyle? = null,
    val footer: FlexBubbleStyle? = null
)
