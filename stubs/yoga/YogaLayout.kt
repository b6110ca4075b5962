// Stand-in for YogaLayout (com.facebook.yoga.android), which the registry does not serve: a ViewGroup whose
// children are laid out as flexbox items by Yoga nodes. Here the nodes are YogaLayoutNode and the layout is
// Flexbox.kt's (the served Yoga core lays out only through its native library, which does not load on this host).
// A YogaLayout inside another one is a node of its tree; the outermost one lays out the whole tree when measured.
package com.facebook.yoga.android

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import com.facebook.yoga.YogaConstants
import com.facebook.yoga.YogaMeasureFunction
import com.facebook.yoga.YogaMeasureMode
import com.facebook.yoga.YogaMeasureOutput
import com.facebook.yoga.YogaNode
import kotlin.math.roundToInt

/**
 * Mirrors each child view with a YogaLayoutNode (a nested YogaLayout lends its own, other views
 * are measured through ViewMeasure); the layout whose node has no owner runs Flexbox.kt's
 * calculate, then measures and places each child at its node's rounded size and position. Unlike
 * YogaLayout, the constructor applies no yoga XML attributes to the node.
 */
open class YogaLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    ViewGroup(context, attrs, defStyleAttr) {

    private val node = YogaLayoutNode().also { it.data = this }
    private val nodes = HashMap<View, YogaLayoutNode>()

    val yogaNode: YogaNode get() = node

    fun getYogaNodeForView(view: View): YogaNode = nodes.getValue(view)

    override fun addView(child: View, index: Int, params: ViewGroup.LayoutParams?) {
        val childNode = (child as? YogaLayout)?.node ?: YogaLayoutNode().also {
            it.data = child
            it.measureFunction = ViewMeasure
        }
        nodes[child] = childNode
        node.addChildAt(childNode, if (index < 0) node.childCount else index)
        super.addView(child, index, params)
    }

    override fun removeViewAt(index: Int) {
        getChildAt(index)?.let { removeNodeOf(it) }
        super.removeViewAt(index)
    }

    override fun removeView(view: View) {
        removeNodeOf(view)
        super.removeView(view)
    }

    override fun removeAllViews() {
        node.reset()
        nodes.clear()
        super.removeAllViews()
    }

    private fun removeNodeOf(view: View) {
        nodes.remove(view)?.let { node.removeChildAt(node.indexOf(it)) }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        if (node.owner == null) {
            fun size(spec: Int, exact: Boolean) = when (MeasureSpec.getMode(spec)) {
                MeasureSpec.EXACTLY -> MeasureSpec.getSize(spec).toFloat()
                MeasureSpec.AT_MOST -> if (exact) YogaConstants.UNDEFINED else MeasureSpec.getSize(spec).toFloat()
                else -> YogaConstants.UNDEFINED
            }
            val exactWidth = size(widthMeasureSpec, true)
            val exactHeight = size(heightMeasureSpec, true)
            if (exactWidth.isNaN() && exactHeight.isNaN()) {
                calculateWithin(node, size(widthMeasureSpec, false), size(heightMeasureSpec, false))
            } else {
                calculate(node, exactWidth, exactHeight)
            }
        }
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            val childNode = nodes[child] ?: continue
            child.measure(
                MeasureSpec.makeMeasureSpec(childNode.layoutWidth.roundToInt(), MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(childNode.layoutHeight.roundToInt(), MeasureSpec.EXACTLY),
            )
        }
        setMeasuredDimension(node.layoutWidth.roundToInt(), node.layoutHeight.roundToInt())
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            val childNode = nodes[child] ?: continue
            val x = childNode.layoutX.roundToInt()
            val y = childNode.layoutY.roundToInt()
            child.layout(x, y, x + childNode.layoutWidth.roundToInt(), y + childNode.layoutHeight.roundToInt())
        }
    }

    override fun generateDefaultLayoutParams() = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)

    override fun generateLayoutParams(attrs: AttributeSet?) = LayoutParams(context, attrs)

    override fun generateLayoutParams(p: ViewGroup.LayoutParams) = LayoutParams(p.width, p.height)

    override fun checkLayoutParams(p: ViewGroup.LayoutParams?) = p is LayoutParams

    open class LayoutParams : ViewGroup.LayoutParams {
        constructor(width: Int, height: Int) : super(width, height)
        /**
         * Unlike YogaLayout's own LayoutParams, which read the yoga attributes from XML, this
         * passes attrs only to ViewGroup.LayoutParams, so only width and height are taken from
         * them.
         */
        constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

        companion object {
            const val MATCH_PARENT = ViewGroup.LayoutParams.MATCH_PARENT
            const val WRAP_CONTENT = ViewGroup.LayoutParams.WRAP_CONTENT
        }
    }

    /** A child view's size: measured by the view within the node's size. */
    private object ViewMeasure : YogaMeasureFunction {
        override fun measure(node: YogaNode, width: Float, widthMode: YogaMeasureMode, height: Float, heightMode: YogaMeasureMode): Long {
            val view = node.data as View
            fun spec(size: Float, mode: YogaMeasureMode) = when (mode) {
                YogaMeasureMode.EXACTLY -> MeasureSpec.makeMeasureSpec(size.roundToInt(), MeasureSpec.EXACTLY)
                YogaMeasureMode.AT_MOST -> MeasureSpec.makeMeasureSpec(size.roundToInt(), MeasureSpec.AT_MOST)
                else -> MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
            }
            view.measure(spec(width, widthMode), spec(height, heightMode))
            return YogaMeasureOutput.make(view.measuredWidth, view.measuredHeight)
        }
    }
}

/** Lays [root] out at its content's size, at most [width] by [height]. */
private fun calculateWithin(root: YogaLayoutNode, width: Float, height: Float) {
    calculate(root, YogaConstants.UNDEFINED, YogaConstants.UNDEFINED, width, height)
}
