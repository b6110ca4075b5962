/*
 * Describes a spacer element whose only setting is its size.
 */
package app.flex

data class FlexSpacer(
    val size: ComponentSize
) : FlexElement() {
    companion object
}
