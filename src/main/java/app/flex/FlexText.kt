/*
 * Immutable data for one text element, a FlexElement: the text and its styled spans, layout fields
 * such as flex, margin, offset and position type, font styling, an optional color, line spacing
 * and a tap action.
 */
package app.flex

import app.flex.action.MessageAction

data class FlexText(
        val text: String,
        val flex: Int?,
        val margin: Dimension3,
        val size: ScalableDimension,
        val align: Alignment,
        val gravity: Gravity,
        val wrap: Boolean,
        val maxLines: Int?,
        val weight: FontWeight,
        val color: FlexColor?,
        val action: MessageAction?,
        val positionType: PositionType,
        val offset: FlexOffset?,
        val decoration: TextDecoration,
        val style: FontStyle,
        val adjustMode: ShrinkMode,
        val lineSpacing: LineSpacing?,
        val isScalingEnabled: Boolean,
        val contents: List<FlexSpannableText>
) : FlexElement() {

    companion object

}
