/*
 * Binds a FlexBox model onto this rounded-corner view and its Yoga node. bindFlexContent drives
 * everything in order: it registers the view by componentId, styles corners, border and
 * background, then applies max sizes and width and height, then the shared layout defaults, then
 * the direction, padding, justification and alignment for its children, and finally the click
 * handler. The order matters because applyLayoutDefaults forces a ROW direction that must be
 * overwritten afterwards. Dimension3 values are handled everywhere as percent, Dp or
 * ResourceValue, and the last two are converted to pixels through resources.
 */
package app.flex.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import app.flex.BoxPadding
import app.flex.Dimension3
import app.flex.FlexBox
import app.flex.FlexJustify
import app.flex.JustifyContent
import app.flex.Layout
import app.flex.action.MessageAction
import com.facebook.yoga.YogaAlign
import com.facebook.yoga.YogaDirection
import com.facebook.yoga.YogaEdge
import com.facebook.yoga.YogaFlexDirection
import com.facebook.yoga.YogaJustify
import com.facebook.yoga.YogaNode

class FlexView constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : RoundedCornerLayout(context, attrs, defStyleAttr) {

    fun bindFlexContent(
        flexContent: FlexBox,
        defaultPadding: BoxPadding?,
        parentFlexDirection: YogaFlexDirection,
        parentStyleDirection: YogaDirection,
        doOnFlexAction: (MessageAction?) -> Unit,
        flexNodes: MutableMap<String, FlexView>?,
    ) {
        val componentId = flexContent.componentId
        // Registration needs both a map and an id; a later bind with the same id overwrites the
        // earlier view in the map.
        if (flexNodes != null && componentId != null) {
            flexNodes[componentId] = this
        }

        setRoundCorner(flexContent.cornerRadius)

        setBorderColor(flexContent.borderColor?.value)
        setBorderWidth(flexContent.borderWidth)
        // The background color is applied first; when a gradient is present, it is assigned
        // afterwards as the view's background.
        setBackground(flexContent)

        // Max limits are set on the node directly, and applyWidth and applyHeight also clamp their
        // own values against the same limits.
        applyMaxWidth(yogaNode, flexContent.maxWidth)
        applyMaxHeight(yogaNode, flexContent.maxHeight)
        applyWidth(yogaNode, flexContent, parentFlexDirection)
        applyHeight(yogaNode, flexContent)

        // The flex value is resolved against the parent's axis, e.g. a ROW parent with width 100dp
        // and flex 1 gives 0, while a ROW parent with no width, height 50dp and flex 1 keeps 1.
        applyLayoutDefaults(
            flexValue = resolveFlexValue(parentFlexDirection, flexContent.width, flexContent.height, flexContent.flex),
            flexDirection = parentFlexDirection, // it's parent layout direction from LAYOUT BOX
            margin = flexContent.margin,
            styleDirection = parentStyleDirection,
            positionType = flexContent.positionType,
            offset = flexContent.offset
        )

        // BASELINE layout fixes align-items here; the check further down keeps alignItems from
        // overwriting it.
        if (flexContent.layout == Layout.BASELINE) {
            yogaNode.setAlignItems(YogaAlign.BASELINE)
        }
        // This must follow applyLayoutDefaults, which sets ROW unconditionally; VERTICAL is the
        // only layout that yields COLUMN.
        yogaNode.setFlexDirection(
            when (flexContent.layout) {
                Layout.HORIZONTAL, Layout.BASELINE -> YogaFlexDirection.ROW
                Layout.VERTICAL -> YogaFlexDirection.COLUMN
            }
        )

        // Padding is merged edge by edge, e.g. box top 4dp with default start 8dp gives top 4dp,
        // start 8dp, and defaultDimension for end and bottom.
        val padding = mergePadding(defaultPadding, flexContent.padding)
        applyPadding(yogaNode, padding)
        // NONE maps to null, which leaves the node's justify-content unchanged.
        toYogaJustify(flexContent.justifyContent)?.let {
            yogaNode.setJustifyContent(it)
        }
        if (flexContent.layout != Layout.BASELINE) {
            // BASELINE 时候, alignItem等同于 BASELINE, 无法设置
            toYogaAlign(flexContent.alignItems)?.let {
                yogaNode.setAlignItems(it)
            }
        }

        // Each bind replaces the previous listener, and the box's action is passed on even when it
        // is null.
        setOnClickListener {
            invokeFlexAction(doOnFlexAction, flexContent, it)
        }
    }


    /**
     * Returns 0 when the box has an explicit size along the parent's main axis (height in a
     * COLUMN, width in a ROW), and otherwise returns the box's own flex value, which may be null.
     */
    private fun resolveFlexValue(
        parentFlexDirection: YogaFlexDirection,
        width: Dimension3?,
        height: Dimension3?,
        defaultFlexValue: Int?,
    ): Int? {
        return when {
            parentFlexDirection == YogaFlexDirection.COLUMN && height != null -> 0
            parentFlexDirection == YogaFlexDirection.ROW && width != null -> 0
            else -> defaultFlexValue
        }
    }

    private fun toYogaAlign(alignItems: FlexJustify): YogaAlign? =
        when (alignItems) {
            FlexJustify.CENTER -> YogaAlign.CENTER
            FlexJustify.FLEX_START -> YogaAlign.FLEX_START
            FlexJustify.FLEX_END -> YogaAlign.FLEX_END
            FlexJustify.NONE -> null
        }
    private fun toYogaJustify(justifyContent: JustifyContent): YogaJustify? =
        when (justifyContent) {
            JustifyContent.CENTER -> YogaJustify.CENTER
            JustifyContent.FLEX_START -> YogaJustify.FLEX_START
            JustifyContent.FLEX_END -> YogaJustify.FLEX_END
            JustifyContent.SPACE_BETWEEN -> YogaJustify.SPACE_BETWEEN
            JustifyContent.SPACE_AROUND -> YogaJustify.SPACE_AROUND
            JustifyContent.SPACE_EVENLY -> YogaJustify.SPACE_EVENLY
            JustifyContent.NONE -> null
        }

    /**
     * Each edge takes the box's value first, then the default's, then defaultDimension, so the
     * result never has a null edge.
     */
    private fun mergePadding(
        defaultPadding: BoxPadding?,
        boxPadding: BoxPadding?,
    ): BoxPadding {
        return BoxPadding(
            top = boxPadding?.top ?: defaultPadding?.top ?: defaultDimension,
            start = boxPadding?.start ?: defaultPadding?.start ?: defaultDimension,
            end = boxPadding?.end ?: defaultPadding?.end ?: defaultDimension,
            bottom = boxPadding?.bottom ?: defaultPadding?.bottom ?: defaultDimension,
        )
    }

    /**
     * Two percentages are compared directly, e.g. 50% against max 40% is true. Mixed percent and
     * absolute values are not comparable and give false, e.g. 200dp against max 50%. Otherwise
     * both values are compared in pixels.
     */
    private fun isExceeding(
        value: Dimension3,
        maxValue: Dimension3,
    ): Boolean {
        return when {
            value is Dimension3.PercentValue && maxValue is Dimension3.PercentValue -> {
                value.value > maxValue.value
            }

            else -> {
                val valuePx = when (value) {
                    is Dimension3.Dp -> value.toPx(resources)
                    is Dimension3.ResourceValue -> value.unit.toPx(resources)
                    is Dimension3.PercentValue -> return false
                }
                val maxValuePx = when (maxValue) {
                    is Dimension3.Dp -> maxValue.toPx(resources)
                    is Dimension3.ResourceValue -> maxValue.unit.toPx(resources)
                    is Dimension3.PercentValue -> return false
                }
                valuePx > maxValuePx
            }
        }
    }

    private fun setBackground(flexBox: FlexBox) {
        flexBox.backgroundColor?.let {
            setBackgroundColor(it.value)
        }
        // Without a gradient, only the color set above applies.
        if (flexBox.background == null) {
            return
        }
        background = FlexGradientDrawable(flexBox.background!!)
    }

    /**
     * A ResourceValue whose unit is NONE, a percent value and null all leave the border width
     * unset; only Dp and other resource units are converted to pixels.
     */
    private fun setBorderWidth(dimension: Dimension3?) {
        when {
            dimension is Dimension3.ResourceValue && dimension.unit == Dimension3.ResourceDimensionUnit.NONE -> return
            dimension is Dimension3.Dp -> setBorderWidth(dimension.toPx(resources))
            dimension is Dimension3.ResourceValue -> setBorderWidth(dimension.unit.toPx(resources))
        }
    }

    /**
     * Only corner radius accepts a percent value; a null radius leaves the corners as they were.
     */
    private fun setRoundCorner(dimension: Dimension3?) {
        when (dimension) {
            is Dimension3.PercentValue -> setCornerRadiusPercent(dimension.value)
            is Dimension3.Dp -> setCornerRadiusPx(dimension.toPx(resources))
            is Dimension3.ResourceValue -> setCornerRadiusPx(dimension.unit.toPx(resources))
            null -> return
        }
    }

    /**
     * A null padding edge sets nothing on the node, so any earlier padding for that edge remains.
     */
    private fun applyPaddingEdge(yogaNode: YogaNode, padding: Dimension3?, edge: YogaEdge) {
        if (padding is Dimension3.PercentValue) {
            yogaNode.setPaddingPercent(edge, padding.value)
        } else if (padding is Dimension3.Dp) {
            yogaNode.setPadding(edge, padding.toPx(resources))
        } else if (padding is Dimension3.ResourceValue) {
            yogaNode.setPadding(edge, padding.unit.toPx(resources))
        }
    }

    private fun applyHeight(yogaNode: YogaNode, flexBox: FlexBox) {
        var height = flexBox.height
        val maxHeight = flexBox.maxHeight
        // A height above maxHeight is replaced by maxHeight itself, so a Dp height over a Dp limit
        // ends up as the limit; a missing height leaves the node's height unset.
        if (height != null && maxHeight != null && isExceeding(height, maxHeight)) {
            height = maxHeight
        }
        if (height is Dimension3.PercentValue) {
            yogaNode.setHeightPercent(height.value)
        } else if (height is Dimension3.Dp) {
            yogaNode.setHeight(height.toPx(resources))
        } else if (height is Dimension3.ResourceValue) {
            yogaNode.setHeight(height.unit.toPx(resources))
        }
    }


    private fun applyMaxHeight(yogaNode: YogaNode, maxHeight: Dimension3?) {
        if (maxHeight is Dimension3.PercentValue) {
            yogaNode.setMaxHeightPercent(maxHeight.value)
        } else if (maxHeight is Dimension3.Dp) {
            yogaNode.setMaxHeight(maxHeight.toPx(resources))
        } else if (maxHeight is Dimension3.ResourceValue) {
            yogaNode.setMaxHeight(maxHeight.unit.toPx(resources))
        }
    }

    private fun applyMaxWidth(yogaNode: YogaNode, maxWidth: Dimension3?) {
        if (maxWidth is Dimension3.PercentValue) {
            yogaNode.setMaxWidthPercent(maxWidth.value)
        } else if (maxWidth is Dimension3.Dp) {
            yogaNode.setMaxWidth(maxWidth.toPx(resources))
        } else if (maxWidth is Dimension3.ResourceValue) {
            yogaNode.setMaxWidth(maxWidth.unit.toPx(resources))
        }
    }

    private fun applyPadding(yogaNode: YogaNode, padding: BoxPadding) {
        applyPaddingEdge(yogaNode, padding.top, YogaEdge.TOP)
        applyPaddingEdge(yogaNode, padding.start, YogaEdge.START)
        applyPaddingEdge(yogaNode, padding.end, YogaEdge.END)
        applyPaddingEdge(yogaNode, padding.bottom, YogaEdge.BOTTOM)
    }

    private fun applyWidth(yogaNode: YogaNode, flexBox: FlexBox, flexDirection: YogaFlexDirection) {
        val isParentColumn = flexDirection == YogaFlexDirection.COLUMN
        val isHorizontalOrBaseline = flexBox.layout == Layout.HORIZONTAL || flexBox.layout == Layout.BASELINE
        val width = flexBox.width
        val maxWidth = flexBox.maxWidth
        // The first case wins: in a COLUMN parent, a HORIZONTAL or BASELINE box with no width
        // fills 100% and skips the max check. Otherwise an exceeding width is clamped, e.g. 300dp
        // with maxWidth 200dp becomes 200dp. A null width sets nothing.
        val finalWidth = when {
            isParentColumn && isHorizontalOrBaseline && width == null -> Dimension3.PercentValue(100f)
            width != null && maxWidth != null && isExceeding(width, maxWidth) -> maxWidth
            else -> width
        }
        if (finalWidth is Dimension3.PercentValue) {
            yogaNode.setWidthPercent(finalWidth.value)
        } else if (finalWidth is Dimension3.Dp) {
            yogaNode.setWidth(finalWidth.toPx(resources))
        } else if (finalWidth is Dimension3.ResourceValue) {
            yogaNode.setWidth(finalWidth.unit.toPx(resources))
        }
    }

    companion object {
        /**
         * Shared fallback used by mergePadding when neither the box nor the default gives an edge.
         */
        private val defaultDimension =
            Dimension3.zero()

        /**
         * Hands the box's action to the callback, which receives null when the box has no action.
         */
        private fun invokeFlexAction(
            doOnFlexAction: (MessageAction?) -> Unit,
            flexContent: FlexBox,
            view: View,
        ) {
            doOnFlexAction.invoke(flexContent.action)
        }
    }
}
