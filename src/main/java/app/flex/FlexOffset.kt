/*
 * Groups four edge offsets, any of which may be left null.
 */
package app.flex

data class FlexOffset(
    val top: Dimension3?,
    val start: Dimension3?,
    val end: Dimension3?,
    val bottom: Dimension3?
)
