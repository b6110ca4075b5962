/*
 * Lays out a FlexFiller as an empty Yoga layout. Binding only applies the flex weight to the
 * layout's own node and makes a click on it report a null action.
 */
package app.flex.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import app.flex.FlexFiller
import app.flex.action.MessageAction
import com.facebook.yoga.YogaFlexDirection
import com.facebook.yoga.android.YogaLayout

class SimpleFlexLayout(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : YogaLayout(context, attrs, defStyleAttr) {

    fun bindFlexContent(
            flexContent: FlexFiller,
            parentFlexDirection: YogaFlexDirection,
            doOnFlexAction: (MessageAction?) -> Unit
    ) {
        // There is no child view, so the weight goes on the layout's own node.
        val yogaNode = this.yogaNode
        FlexStyles.applyFlexStyle(yogaNode, flexContent.flex, parentFlexDirection)

        this.setOnClickListener { relayEmptyClick(doOnFlexAction, it) }
    }

    private fun relayEmptyClick(doOnFlexAction: (MessageAction?) -> Unit, view: View) {
        doOnFlexAction(null)
    }

}
