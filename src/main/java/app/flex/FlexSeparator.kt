/*
 * Describes a separator element with a margin and an optional color.
 */
package app.flex

data class FlexSeparator(
    val margin: Dimension3,
    val color: FlexColor?
) : FlexElement() {
    companion object
}
