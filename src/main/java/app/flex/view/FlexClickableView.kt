package app.flex.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import app.flex.FlexSpacer
import app.flex.action.MessageAction
import com.facebook.yoga.YogaFlexDirection
import com.facebook.yoga.android.YogaLayout

/**
 * Wrapper view for spacers with onPress actions.
 * This view wraps a spacer and makes the entire spacer area clickable.
 */

internal class FlexClickableView(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : YogaLayout(context, attrs, defStyleAttr) {

    /**
     * Clickable spacer: sets only the main-axis size, so the cross axis keeps Yoga defaults.
     */
    fun bindClickable(
        flexContent: FlexSpacer,
        parentFlexDirection: YogaFlexDirection,
        doOnFlexAction: ((MessageAction?) -> Unit),
    ) {
        // Set the main axis size of the parent (FlexClickableView) based on spacer size
        val size = flexContent.size.getDimension(resources)
        val parentMainAxisSize = size
        
        // Only COLUMN sets height; ROW and both reverse directions set width.
        if (parentFlexDirection == YogaFlexDirection.COLUMN) {
            // Column direction: main axis is height
            yogaNode.setHeight(parentMainAxisSize)
        } else {
            // Row direction: main axis is width
            yogaNode.setWidth(parentMainAxisSize)
        }
        
        // Make the entire parent view clickable
        setOnClickListener { invokeAction(doOnFlexAction, it) }
    }

    /**
     * Always reports a null action, so a spacer press carries no action of its own.
     */
    private fun invokeAction(doOnFlexAction: ((MessageAction?) -> Unit), view: View) {
        // Pass null as the action parameter
        doOnFlexAction(null)
    }
}
