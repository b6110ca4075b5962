package app.flex.view

import android.content.Context
import android.util.AttributeSet
import app.flex.FlexSeparator
import app.resources.misc.R
import com.facebook.yoga.YogaAlign
import com.facebook.yoga.YogaEdge
import com.facebook.yoga.YogaFlexDirection
import com.facebook.yoga.android.YogaLayout

/**
 * Layout that draws a separator between siblings of a parent Yoga layout, sized and oriented from
 * the parent's flex direction.
 */
internal class FlexDividerView(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : YogaLayout(context, attrs, defStyleAttr) {

    fun bindDivider(
        flexContent: FlexSeparator,
        parentFlexDirection: YogaFlexDirection,
    ) {
        // Apply margins based on flex direction
        // In row layout: children are laid out horizontally, so top-level FlexDividerView margin should be START
        // In column layout: children are laid out vertically, so top-level FlexDividerView margin should be TOP
        val marginEdge = if (parentFlexDirection == YogaFlexDirection.ROW) {
            YogaEdge.START
        } else {
            YogaEdge.TOP
        }
        // Only the leading edge on the parent's main axis gets the margin; the trailing edge gets
        // none from here.
        FlexStyles.applyMargin(yogaNode, resources, marginEdge, flexContent.margin)

        // stretch the divider across the parent's cross axis
        yogaNode.flexDirection = when (parentFlexDirection) {
            YogaFlexDirection.COLUMN -> YogaFlexDirection.ROW
            else -> YogaFlexDirection.COLUMN
        }
        yogaNode.alignSelf = YogaAlign.STRETCH

        // Inner YogaLayout for the divider line:
        // - column direction: its height is the divider thickness
        // - other cases: its width is the divider thickness
        val dividerLine = YogaLayout(context)
        // getDimension returns pixels already scaled for density, as a Float, so it can go
        // straight into the Yoga node.
        val dimensionPixelSize = resources.getDimension(R.dimen.flex_separator_thickness)
        when (parentFlexDirection) {
            YogaFlexDirection.COLUMN -> {
                dividerLine.yogaNode.setHeight(dimensionPixelSize)
            }
            else -> {
                dividerLine.yogaNode.setWidth(dimensionPixelSize)
            }
        }
        // This view stretches across the cross axis and wraps the inner line along the main axis,
        // so its size equals the thickness plus nothing else.
        addView(dividerLine)

        // Apply color to the divider background
        flexContent.color?.value?.let {
            // The background goes on this view, not on the inner line, and fills the area sized by
            // it; a null color or null value falls back to the default resource.
            setBackgroundColor(it)
        } ?: setBackgroundResource(R.color.flex_separator_default)
    }
}
