/*
 * Describes a box component: its layout mode, its child components, spacing and margin, and
 * optional styling. The styling covers padding, colors, a gradient background, border, corner
 * radius, size limits, position and offset. Because it extends Component, a box can sit in another
 * box's contents, so boxes nest into a tree.
 */
package app.flex

import app.flex.action.MessageAction

data class FlexBox(
    val adComponentId: String? = null,
    val layout: BoxLayout,
    val contents: List<Component>,
    val flex: Int? = null,
    val spacing: Spacing,
    val margin: Spacing,
    val action: MessageAction? = null,
    val padding: BoxPadding? = null,
    val backgroundColor: FlexColor? = null,
    val background: FlexGradient? = null,
    val borderColor: FlexColor? = null,
    val borderWidth: Spacing? = null,
    val cornerRadius: Spacing? = null,
    val width: Spacing? = null,
    val height: Spacing? = null,
    val maxWidth: Spacing? = null,
    val maxHeight: Spacing? = null,
    val positionType: PositionType,
    val offset: FlexOffset? = null,
    val justifyContent: JustifyContent,
    val alignItems: FlexJustify,
    val visibleOn: VisibleOn? = null
) : Component() {

    companion object
}
