/*
 * These functions pass the flex layout steps on to FlexStyles or to the same-named calls on a
 * YogaLayout, which they take as their first value, or they set one RoundedCornerLayout property
 * or read one model value. They keep no state of their own: each call acts at once on the node,
 * layout or view it is given.
 */
package app.flex.view

import android.content.res.Resources
import android.text.Spannable
import android.widget.ImageView
import app.flex.Alignment
import app.flex.AspectRatio
import app.flex.ContentScale
import app.flex.Dimension3
import app.flex.FlexBox
import app.flex.FlexOffset
import app.flex.Gravity
import app.flex.PositionType
import app.flex2.ImageLoader
import com.facebook.yoga.YogaDirection
import com.facebook.yoga.YogaEdge
import com.facebook.yoga.YogaFlexDirection
import com.facebook.yoga.YogaNode
import com.facebook.yoga.android.YogaLayout
import com.linecorp.renvizo.flex.message.data.FlexObsContent

// The flex layouts' helpers in the forms that their callers use.

/** A content's flex weight on its node ([FlexStyles.applyFlexStyle]). */
internal fun setFlexValue(node: YogaNode, flexValue: Int?, parentDirection: YogaFlexDirection) =
    FlexStyles.applyFlexStyle(node, flexValue, parentDirection)

/**
 * Applies the margin to one edge of the node through FlexStyles.applyMargin. The resources are
 * passed on so that the length can be resolved there.
 */
internal fun applyMargin(node: YogaNode, res: Resources, edge: YogaEdge, margin: Dimension3) =
    FlexStyles.applyMargin(node, res, edge, margin)

/**
 * The layout becomes the receiver of applyLayoutDefaults. All other values are passed on unchanged
 * and in the same order.
 */
internal fun applyLayoutDefaults(
    layout: YogaLayout, flexValue: Int?, flexDirection: YogaFlexDirection, margin: Dimension3,
    styleDirection: YogaDirection, position: PositionType, offset: FlexOffset?,
) = layout.applyLayoutDefaults(flexValue, flexDirection, margin, styleDirection, position, offset)

/**
 * obsContent defaults to null, so a caller with no content source can leave it out. Every other
 * value goes to the layout's bindImageView in the same order.
 */
internal fun bindImageView(
    layout: YogaLayout, imageView: ImageView, yogaNode: YogaNode, flex: Int?, parentFlexDirection: YogaFlexDirection,
    margin: Dimension3, parentStyleDirection: YogaDirection, positionType: PositionType, offset: FlexOffset?,
    align: Alignment, gravity: Gravity, aspectRatio: AspectRatio, aspectMode: ContentScale, url: String,
    isAnimated: Boolean, imageLoader: ImageLoader?, obsContent: FlexObsContent? = null,
) = layout.bindImageView(
    imageView, yogaNode, flex, parentFlexDirection, margin, parentStyleDirection, positionType, offset, align, gravity,
    aspectRatio, aspectMode, url, isAnimated, imageLoader, obsContent,
)

/** A percent image size's percent. */
internal val app.flex.ImageSize.PercentDimension.percent: Float get() = value

/** The box's id by which an ad's boxes are found ("adComponentId"). */
internal val FlexBox.componentId: String? get() = adComponentId

/**
 * A null colour is assigned as null, the same as any other value.
 */
internal fun RoundedCornerLayout.setBorderColor(color: Int?) {
    borderColor = color
}

/**
 * The width is a float that is assigned straight to the layout's borderWidth property.
 */
internal fun RoundedCornerLayout.setBorderWidth(width: Float) {
    borderWidth = width
}

/**
 * cornerRadiusPercent and cornerRadiusPx are separate properties, and this file sets each one only
 * through its own setter.
 */
internal fun RoundedCornerLayout.setCornerRadiusPercent(percent: Float) {
    cornerRadiusPercent = percent
}

/**
 * The radius is assigned as it is given, with no unit conversion here.
 */
internal fun RoundedCornerLayout.setCornerRadiusPx(radius: Float) {
    cornerRadiusPx = radius
}

/** Highlights [keywords] in [flexText]: their text in [highlightColor] on [highlightCurrentColor]. */
internal fun TextHighlighter.highlightKeywords(
    flexText: Spannable, keywords: Set<String>, highlightColor: Int, highlightCurrentColor: Int,
) = highlightKeywords(flexText, keywords, highlightColor, highlightCurrentColor)
