/*
 * Image element loaded from a URL, with size, aspect handling, placement and an animation flag;
 * flex, background color, action, offset and the extra content may be null.
 */
package app.flex

import app.flex.action.MessageAction
import com.linecorp.renvizo.flex.message.data.FlexObsContent

data class FlexImage(
    val url: String,
    val flex: Int?,
    val margin: Dimension3,
    val gravity: Gravity,
    val align: Alignment,
    val size: Dimension,
    val aspectRatio: AspectRatio,
    val aspectMode: ContentScale,
    val backgroundColor: FlexColor?,
    val action: MessageAction?,
    val positionType: PositionType,
    val offset: FlexOffset?,
    val isAnimated: Boolean,
    val obsContent: FlexObsContent?
) : FlexElement() {

    companion object
}
