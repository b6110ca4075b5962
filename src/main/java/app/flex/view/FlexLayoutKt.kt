/*
 * Extension helpers that set up a YogaLayout's own Yoga node as a flex child: layout params, flex
 * value, margin, style direction, position type and edge offsets. For an image child they also set
 * alignment, aspect ratio and image loading. bindImageView runs applyLayoutDefaults first and then
 * adds image-specific settings on top. applyPosition converts each offset dimension into a Yoga
 * position.
 */
package app.flex.view

import android.view.View
import android.widget.ImageView
import androidx.core.view.ViewCompat
import app.flex.Alignment
import app.flex.AspectRatio
import app.flex.ContentScale
import app.flex.Dimension3
import app.flex.FlexOffset
import app.flex.Gravity
import app.flex.PositionType
import app.flex2.ImageLoader
import app.resources.misc.BoolIds
import com.facebook.yoga.YogaAlign
import com.facebook.yoga.YogaDirection
import com.facebook.yoga.YogaEdge
import com.facebook.yoga.YogaFlexDirection
import com.facebook.yoga.YogaJustify
import com.facebook.yoga.YogaNode
import com.facebook.yoga.YogaPositionType
import com.facebook.yoga.android.YogaLayout
import com.linecorp.renvizo.flex.message.data.FlexObsContent

fun YogaLayout.applyLayoutDefaults(
    flexValue: Int?,
    flexDirection: YogaFlexDirection,
    margin: Dimension3,
    styleDirection: YogaDirection,
    positionType: PositionType,
    offset: FlexOffset?,
) {
    // Layout params are replaced on every call, with MATCH_PARENT in both dimensions.
    layoutParams = YogaLayout.LayoutParams(YogaLayout.LayoutParams.MATCH_PARENT, YogaLayout.LayoutParams.MATCH_PARENT)
    setFlexValue(yogaNode, flexValue, flexDirection)
    // flexDirection is the parent's main axis: a ROW parent passes START to applyMargin, and any
    // other direction passes TOP.
    val edge = if (flexDirection == YogaFlexDirection.ROW) YogaEdge.START else YogaEdge.TOP
    // Margin is skipped for absolutely positioned nodes, while the offsets below are still applied
    // for either position type.
    if (positionType != PositionType.ABSOLUTE) {
        applyMargin(yogaNode, resources, edge, margin)
    }

    yogaNode.setDirection(styleDirection)
    // This node's own children are laid out as a row here; FlexView.bindFlexContent sets the real
    // direction afterwards, so that call must come after this function.
    yogaNode.setFlexDirection(YogaFlexDirection.ROW)
    yogaNode.setPositionType(if (positionType == PositionType.ABSOLUTE) YogaPositionType.ABSOLUTE else YogaPositionType.RELATIVE)

    // A null offset leaves all four position edges untouched, and each edge inside it may be null
    // on its own.
    offset?.apply {
        applyPosition(yogaNode, top, YogaEdge.TOP)
        applyPosition(yogaNode, start, YogaEdge.START)
        applyPosition(yogaNode, end, YogaEdge.END)
        applyPosition(yogaNode, bottom, YogaEdge.BOTTOM)
    }
}

private fun YogaLayout.applyPosition(
    yogaNode: YogaNode,
    offset: Dimension3?,
    edge: YogaEdge,
) {
    // Percent values go to the percent setter, Dp and ResourceValue are converted to pixels with
    // this view's resources, and null sets nothing.
    when (offset) {
        is Dimension3.PercentValue -> yogaNode.setPositionPercent(edge, offset.value)
        is Dimension3.Dp -> yogaNode.setPosition(edge, offset.toPx(resources))
        is Dimension3.ResourceValue -> yogaNode.setPosition(edge, offset.unit.toPx(resources))
        null -> Unit
    }
}

fun YogaLayout.bindImageView(
    imageView: ImageView,
    yogaNodeForImageView: YogaNode,
    flexValue: Int?,
    flexDirection: YogaFlexDirection,
    margin: Dimension3,
    styleDirection: YogaDirection,
    positionType: PositionType,
    offset: FlexOffset?,
    align: Alignment,
    gravity: Gravity,
    aspectRatio: AspectRatio,
    aspectMode: ContentScale,
    imageUrl: String,
    isAnimated: Boolean,
    imageLoader: ImageLoader?,
    obsContent: FlexObsContent? = null,
) {
    this.applyLayoutDefaults(flexValue, flexDirection, margin, styleDirection, positionType, offset)
    // Only RTL is pushed to the ImageView; for any other direction its layout direction is left as
    // it was.
    if (styleDirection == YogaDirection.RTL) {
        ViewCompat.setLayoutDirection(imageView, View.LAYOUT_DIRECTION_RTL)
    }
    // Horizontal alignment becomes justify-content on this container node, not on the image node,
    // because the image is a child laid out along this node's ROW axis.
    val justify = when (align) {
        Alignment.START -> YogaJustify.FLEX_START
        Alignment.CENTER -> YogaJustify.CENTER
        Alignment.END -> YogaJustify.FLEX_END
    }
    this.yogaNode.setJustifyContent(justify)
    // Aspect ratio and gravity go on the image's own node, and gravity becomes align-self on the
    // row's cross axis, e.g. BOTTOM maps to FLEX_END.
    yogaNodeForImageView.setAspectRatio(aspectRatio.ratio)
    val alignSelf = when (gravity) {
        Gravity.TOP -> YogaAlign.FLEX_START
        Gravity.CENTER -> YogaAlign.CENTER
        Gravity.BOTTOM -> YogaAlign.FLEX_END
        Gravity.BASELINE -> YogaAlign.BASELINE
    }
    yogaNodeForImageView.setAlignSelf(alignSelf)
    // The placeholder is shown before loading starts; when imageLoader is null no load is
    // requested and the placeholder stays.
    imageView.setImageResource(BoolIds.placeholder)
    imageLoader?.loadImage(imageView, ImageLoader.ImageRequest2(imageUrl, aspectMode, isAnimated, obsContent))
}
