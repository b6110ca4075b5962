/*
 * Binds a FlexImage into a Yoga layout holding one ImageView. bindFlexContent sets the optional
 * background color and click handlers and adds the view. It passes the image's layout, aspect-mode
 * and animation fields to bindImageView, then caps the size with applyMaxSize and applies the flex
 * weight through FlexStyles. A click on the image reports the image's own action, and a click
 * elsewhere in the layout reports null. Long clicks are relayed to the listener last set on this
 * layout.
 */
package app.flex.view

import android.content.Context
import android.content.res.Resources
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import app.flex.AspectRatio
import app.flex.FlexImage
import app.flex.ImageSize
import app.flex.action.MessageAction
import app.flex2.ImageLoader
import com.facebook.yoga.YogaDirection
import com.facebook.yoga.YogaFlexDirection
import com.facebook.yoga.YogaNode
import com.facebook.yoga.android.YogaLayout

class ScaledImageFlexLayout(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : YogaLayout(context, attrs, defStyleAttr) {

    fun bindFlexContent(
            flexContent: FlexImage,
            parentFlexDirection: YogaFlexDirection,
            parentStyleDirection: YogaDirection,
            doOnFlexAction: (MessageAction?) -> Unit,
            imageLoader: ImageLoader?
    ) {
        val imageView = ImageView(context)
        imageView.setOnLongClickListener { relayLongClick(it) }
        // A background color is set only when the image defines one.
        flexContent.backgroundColor?.let {
            imageView.setBackgroundColor(it.value)
        }
        imageView.setOnClickListener { relayClick(doOnFlexAction, flexContent, it) }
        addView(imageView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)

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
                aspectMode = flexContent.aspectMode,
                url = flexContent.url,
                isAnimated = flexContent.isAnimated,
                imageLoader = imageLoader,
                obsContent = flexContent.obsContent
        )
        // applyFlexStyle runs last, so the grow, shrink and basis values it writes are the ones
        // left on the node.
        applyMaxSize(yogaNode, this.resources, flexContent.size, flexContent.aspectRatio)
        FlexStyles.applyFlexStyle(yogaNode, flexContent.flex, parentFlexDirection)

        this.setOnClickListener { relayEmptyClick(doOnFlexAction, it) }
    }

    /**
     * Percent sizes cap only the width. Pixel sizes cap the width at the size and the height at
     * the size divided by aspectRatio.ratio, e.g. 120 px with ratio 1.5 gives 120 x 80.
     */
    private fun applyMaxSize(
            yogaNode: YogaNode,
            res: Resources,
            size: ImageSize,
            aspectRatio: AspectRatio
    ) {
        when (size) {
            is ImageSize.PercentDimension -> yogaNode.setMaxWidthPercent(size.percent)
            is ImageSize.DpDimension -> {
                val dimension = size.toPixels(res)
                yogaNode.setMaxWidth(dimension)
                yogaNode.setMaxHeight(dimension / aspectRatio.ratio)
            }
            is ImageSize.KeywordDimension -> {
                when (size.keyword) {
                    // FULL lets the image fill the layout both ways; every other keyword is
                    // converted to pixels and capped like a Dp size.
                    ImageSize.Keyword.FULL -> {
                        yogaNode.setMaxWidthPercent(100f)
                        yogaNode.setMaxHeightPercent(100f)
                    }
                    else -> {
                        val dimension = size.keyword.toPixels(res)
                        yogaNode.setMaxWidth(dimension)
                        yogaNode.setMaxHeight(dimension / aspectRatio.ratio)
                    }
                }
            }
        }
    }

    private fun relayLongClick(
            view: View
    ): Boolean {
        // Returns false when no long-click listener has been set, leaving the long click
        // unconsumed.
        return longClickListener?.onLongClick(view) ?: false
    }

    private fun relayClick(
            doOnFlexAction: (MessageAction?) -> Unit,
            flexContent: FlexImage,
            view: View
    ) {
        // Passes the image's own action, which may be null.
        doOnFlexAction(flexContent.action)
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

    override fun setOnLongClickListener(listener: OnLongClickListener?) {
        super.setOnLongClickListener(listener)
        this.longClickListener = listener
    }

}
