/*
 * Each invoke operator on a flex model's companion passes its arguments by position to that
 * model's constructor. This means each parameter list here must keep the constructor's order.
 * Values of the same type that are swapped would still compile but fill the wrong fields.
 * FlexImage and FlexIcon also narrow their size with a cast. The file also adds a reader for a
 * text size keyword's JSON name, a FlexObsContent builder and the MEGA bubble size that the parser
 * falls back to.
 */
package app.flex2

import app.flex.Alignment
import app.flex.AspectRatio
import app.flex.BoxPadding
import app.flex.ButtonStyle
import app.flex.FlexColor
import app.flex.Component
import app.flex.ContentScale
import app.flex.Dimension
import app.flex.FlexBox
import app.flex.FlexButton
import app.flex.FlexGradient
import app.flex.FlexIcon
import app.flex.FlexImage
import app.flex.FlexJustify
import app.flex.FlexOffset
import app.flex.FlexSpannableText
import app.flex.FlexText
import app.flex.FlexVideo
import app.flex.FontSize
import app.flex.Gravity
import app.flex.HeightClass
import app.flex.ImageSize
import app.flex.JustifyContent
import app.flex.Layout
import app.flex.LineSpacing
import app.flex.LineType
import app.flex.PositionType
import app.flex.ShrinkMode
import app.flex.SizeValue
import app.flex.Spacing
import app.flex.SpacingScale
import app.flex.TextDecoration
import app.flex.TextSize
import app.flex.TextStyle
import app.flex.TextWeight
import app.flex.VisibleOn
import app.flex.action.MessageAction
import com.linecorp.renvizo.flex.message.data.FlexObsContent

// The flex model's constructors in the parameter names that FlexParser passes them (position, offsets, scaling, ...).

/** A text size keyword's JSON name. */
internal val TextSize.TextSizeKeyword.key: String get() = value

/**
 * Nineteen values in a fixed order. flex and maxLines are both Int?, and wrap and scaling are both
 * Boolean, so a reorder of either pair compiles but sets the wrong fields.
 */
internal operator fun FlexText.Companion.invoke(
    text: String, flex: Int?, margin: Spacing, size: TextSize, align: Alignment, gravity: Gravity, wrap: Boolean,
    maxLines: Int?, weight: TextWeight, color: FlexColor?, action: MessageAction?, position: PositionType,
    offsets: FlexOffset?, decoration: TextDecoration, style: TextStyle, adjustMode: ShrinkMode,
    lineSpacing: LineSpacing?, scaling: Boolean, contents: List<FlexSpannableText>,
) = FlexText(
    text, flex, margin, size, align, gravity, wrap, maxLines, weight, color, action, position, offsets, decoration,
    style, adjustMode, lineSpacing, scaling, contents,
)

/** [size] is always a [Dimension]: the one kind of [ImageSize]. */
internal operator fun FlexImage.Companion.invoke(
    url: String, flex: Int?, margin: Spacing, gravity: Gravity, align: Alignment, size: ImageSize,
    aspectRatio: AspectRatio, aspectMode: ContentScale, backgroundColor: FlexColor?, action: MessageAction?,
    position: PositionType, offsets: FlexOffset?, animated: Boolean, contentSource: FlexObsContent?,
) = FlexImage(
    url, flex, margin, gravity, align, size as Dimension, aspectRatio, aspectMode, backgroundColor, action, position,
    offsets, animated, contentSource,
)

/** [size] is always a [FontSize]: the one kind of [SizeValue]. */
internal operator fun FlexIcon.Companion.invoke(
    url: String, flex: Int?, margin: Spacing, size: SizeValue, aspectRatio: AspectRatio, gravity: Gravity,
    align: Alignment, position: PositionType, offsets: FlexOffset?, scaling: Boolean,
) = FlexIcon(url, flex, margin, size as FontSize, aspectRatio, gravity, align, position, offsets, scaling)

/**
 * A button's action is required and comes first, while the other contents here take a nullable
 * action or none. color may be null.
 */
internal operator fun FlexButton.Companion.invoke(
    action: MessageAction, flex: Int?, margin: Spacing, height: HeightClass, style: ButtonStyle, color: FlexColor?,
    gravity: Gravity, position: PositionType, offsets: FlexOffset?, adjustMode: ShrinkMode, scaling: Boolean,
) = FlexButton(action, flex, margin, height, style, color, gravity, position, offsets, adjustMode, scaling)

/**
 * Twenty-two values. spacing, margin, borderWidth, cornerRadius, width, height, maxWidth and
 * maxHeight are all Spacing or Spacing?, and backgroundColor and borderColor are both FlexColor?,
 * so only their position keeps them apart. Null optional lengths, colours, padding and background
 * are passed on as null.
 */
internal operator fun FlexBox.Companion.invoke(
    adComponentId: String?, layout: Layout, contents: List<Component>, flex: Int?, spacing: Spacing,
    margin: Spacing, action: MessageAction?, padding: BoxPadding?, backgroundColor: FlexColor?,
    background: FlexGradient?, borderColor: FlexColor?, borderWidth: Spacing?, cornerRadius: Spacing?,
    width: Spacing?, height: Spacing?, maxWidth: Spacing?, maxHeight: Spacing?, position: PositionType,
    offsets: FlexOffset?, justifyContent: JustifyContent, alignItems: FlexJustify, visibleOn: VisibleOn?,
) = FlexBox(
    adComponentId, layout, contents, flex, spacing, margin, action, padding, backgroundColor, background,
    borderColor, borderWidth, cornerRadius, width, height, maxWidth, maxHeight, position, offsets, justifyContent,
    alignItems, visibleOn,
)

/**
 * url and previewUrl are both Strings, and contentSource and previewContentSource are both
 * FlexObsContent?, so the video's values and its preview's values must not be swapped. The action
 * is typed as a UriAction only.
 */
internal operator fun FlexVideo.Companion.invoke(
    url: String, contentSource: FlexObsContent?, aspectRatio: AspectRatio, action: MessageAction.UriAction?,
    previewUrl: String, previewContentSource: FlexObsContent?,
) = FlexVideo(url, contentSource, aspectRatio, action, previewUrl, previewContentSource)

/** The content at [url] (the descriptor) on the [lineType] source, which expires at [expiredAt] seconds. */
internal operator fun FlexObsContent.CREATOR.invoke(lineType: LineType, url: String, expiredAt: Long) =
    FlexObsContent(lineType, url, expiredAt)

/** The bubble size that the parser falls back to. */
internal val SpacingScale.Companion.mega: SpacingScale get() = SpacingScale.MEGA
