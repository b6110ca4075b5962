/*
 * Icon element loaded from a URL, sized by a font size; only flex and offset may be null.
 */
package app.flex

data class FlexIcon(
    val url: String,
    val flex: Int?,
    val margin: Dimension3,
    val size: FontSize,
    val aspectRatio: AspectRatio,
    val gravity: Gravity,
    val align: Alignment,
    val positionType: PositionType,
    val offset: FlexOffset?,
    val isScalingEnabled: Boolean
) : FlexElement() {
    companion object
}
