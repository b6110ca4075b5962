/*
 * Wraps one ImageView in a Yoga layout and binds it from a FlexIcon. bindFlexContent adds the view
 * and hands its Yoga node and the icon's layout fields to bindImageView, with FIT scaling and no
 * animation. It then caps the node's size and wires up clicks. Long clicks on the image go to the
 * listener last set on this layout. A click on the image or on the empty layout reports a null
 * action.
 */
package app.flex.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import app.flex.ContentScale
import app.flex.FlexIcon
import app.flex.SizeValue
import app.flex.action.MessageAction
import app.flex2.FontScaleProvider
import app.flex2.ImageLoader
import com.facebook.yoga.YogaDirection
import com.facebook.yoga.YogaFlexDirection
import com.facebook.yoga.android.YogaLayout

class ImageFlexLayout(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : YogaLayout(context, attrs, defStyleAttr) {

    fun bindFlexContent(
            flexContent: FlexIcon,
            parentFlexDirection: YogaFlexDirection,
            parentStyleDirection: YogaDirection,
            doOnFlexAction: (MessageAction?) -> Unit,
            imageLoader: ImageLoader?,
            fontScaleProvider: FontScaleProvider?
    ) {
        val imageView = ImageView(context)
        imageView.setOnLongClickListener { relayLongClick(it) }
        addView(imageView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)

        // addView above has just registered imageView as a child, so its node is looked up right
        // after.
        val yogaNode = this.getYogaNodeForView(imageView)!!
        bindImageView(
                layout = this,
                imageView = imageView,
                yogaNode = yogaNode,
                flex = flexContent.flex,
                parentFlexDirection = parentFlexDirection,
                margin = flexContent.margin,
                parentStyleDirection = parentStyleDirection,
                positionType = flexContent.positionType,
                offset = flexContent.offset,
                align = flexContent.align,
                gravity = flexContent.gravity,
                aspectRatio = flexContent.aspectRatio,
                aspectMode = ContentScale.FIT,
                url = flexContent.url,
                isAnimated = false,
                imageLoader = imageLoader
        )

        // With the default size the image may grow to fill the layout. Otherwise the converted
        // size caps the height, and the width cap is that size times aspectRatio.ratio, e.g. 40 px
        // with ratio 1.5 gives 60 x 40.
        if (flexContent.size == SizeValue.default) {
            yogaNode.setMaxWidthPercent(100f)
            yogaNode.setMaxHeightPercent(100f)
        } else {
            val dimension = flexContent.size.toPixels(
                    resources,
                    fontScaleProvider,
                    flexContent.isScalingEnabled
            )
            yogaNode.setMaxWidth(dimension * flexContent.aspectRatio.ratio)
            yogaNode.setMaxHeight(dimension)
        }
        imageView.setOnClickListener { relayClick(doOnFlexAction, it) }
        this.setOnClickListener { relayEmptyClick(doOnFlexAction, it) }
    }

    /**
     * Returns false when no long-click listener has been set, so the long click is not consumed.
     */
    private fun relayLongClick(
            view: View
    ): Boolean {
        return longClickListener?.onLongClick(view) ?: false
    }

    private fun relayClick(
            doOnFlexAction: (MessageAction?) -> Unit,
            view: View
    ) {
        // The callback gets null here, as it does for a click on the empty area.
        doOnFlexAction(null)
    }

    private fun relayEmptyClick(
            doOnFlexAction: (MessageAction?) -> Unit,
            view: View
    ) {
        doOnFlexAction(null)
    }

    /**
     * View has no getter for its long-click listener, so a copy is kept here for relayLongClick.
     */
    private var longClickListener: OnLongClickListener? = null

    override fun setOnLongClickListener(
            listener: OnLongClickListener?
    ) {
        super.setOnLongClickListener(listener)
        this.longClickListener = listener
    }

}
