// Stand-in part of YogaLayout (com.facebook.yoga.android, not served; the served Yoga core lays out only through its
// native library, which does not load on this host): a plain one-line flexbox layout of the features that the flex
// messages set: row and column directions (right to left too), fixed, percent, maximum and aspect-ratio sizes,
// padding, borders, margins, grow and shrink, justify-content, align-items/align-self and relative and absolute
// positions. No wrapping, no min sizes, no baselines (baseline aligns to the start).
@file:JvmName("FlexboxKt")

package com.facebook.yoga.android

import com.facebook.yoga.YogaAlign
import com.facebook.yoga.YogaConstants.UNDEFINED
import com.facebook.yoga.YogaDirection
import com.facebook.yoga.YogaDisplay
import com.facebook.yoga.YogaEdge
import com.facebook.yoga.YogaFlexDirection
import com.facebook.yoga.YogaJustify
import com.facebook.yoga.YogaMeasureMode
import com.facebook.yoga.YogaMeasureOutput
import com.facebook.yoga.YogaPositionType
import com.facebook.yoga.YogaUnit
import com.facebook.yoga.YogaValue
import java.util.EnumMap

private fun Float.defined() = !isNaN()
private fun Float.or(other: Float) = if (isNaN()) other else this

private fun YogaValue.of(reference: Float): Float = when (unit) {
    YogaUnit.POINT -> value
    YogaUnit.PERCENT -> if (reference.defined()) reference * value / 100f else UNDEFINED
    else -> UNDEFINED
}

/** The side's value: its own edge (start/end by the direction), then horizontal/vertical, then all. */
private fun <T : Any> EnumMap<YogaEdge, T>.side(left: Boolean, top: Boolean, rtl: Boolean): T? {
    val own = when {
        top -> if (left) YogaEdge.TOP else YogaEdge.BOTTOM
        else -> null
    }
    val horizontal = if (left != rtl) YogaEdge.START else YogaEdge.END
    return if (own != null) get(own) ?: get(YogaEdge.VERTICAL) ?: get(YogaEdge.ALL)
    else get(horizontal) ?: get(if (left) YogaEdge.LEFT else YogaEdge.RIGHT) ?: get(YogaEdge.HORIZONTAL) ?: get(YogaEdge.ALL)
}

/** Left, top, right, bottom of an edge map, in pixels of [reference] (the owner's width). */
private class Box(val l: Float, val t: Float, val r: Float, val b: Float)

private fun EnumMap<YogaEdge, YogaValue>.box(rtl: Boolean, reference: Float): Box {
    fun s(left: Boolean, top: Boolean) = side(left, top, rtl)?.of(reference)?.or(0f) ?: 0f
    // Horizontal sides: left = (left, !top), right = (!left, !top); vertical: top = (true, true), bottom = (false, true).
    return Box(s(true, false), s(true, true), s(false, false), s(false, true))
}

private fun YogaLayoutNode.rtl(ownerRtl: Boolean) = when (direction) {
    YogaDirection.RTL -> true
    YogaDirection.LTR -> false
    else -> ownerRtl
}

private fun clamp(size: Float, max: Float) = if (size.defined() && max.defined() && size > max) max else size

/** Lays out [root] and its tree into the given size (where undefined: its content's, at most the available size). */
@JvmOverloads
fun calculate(root: YogaLayoutNode, width: Float, height: Float, availableWidth: Float = width, availableHeight: Float = height) =
    layout(root, width, height, availableWidth, availableHeight, availableWidth, availableHeight, false)

/**
 * Sets the node's layout size (and its children's positions and sizes): [forcedWidth]/[forcedHeight] when defined,
 * else its style's size, else its content's, at most [availableWidth]/[availableHeight].
 */
private fun layout(
    node: YogaLayoutNode, forcedWidth: Float, forcedHeight: Float, ownerWidth: Float, ownerHeight: Float,
    availableWidth: Float, availableHeight: Float, ownerRtl: Boolean,
) {
    val rtl = node.rtl(ownerRtl)
    val maxWidth = node.maxWidth.of(ownerWidth)
    val maxHeight = node.maxHeight.of(ownerHeight)
    var w = forcedWidth.or(clamp(node.width.of(ownerWidth), maxWidth))
    var h = forcedHeight.or(clamp(node.height.of(ownerHeight), maxHeight))
    val ratio = node.aspectRatio
    if (ratio.defined() && ratio > 0f) {
        if (w.defined() && !h.defined()) h = w / ratio else if (h.defined() && !w.defined()) w = h * ratio
    }
    val availW = clamp(availableWidth, maxWidth).let { if (maxWidth.defined() && !it.defined()) maxWidth else it }
    val availH = clamp(availableHeight, maxHeight).let { if (maxHeight.defined() && !it.defined()) maxHeight else it }
    if (ratio.defined() && ratio > 0f && !w.defined() && !h.defined() && availW.defined()) {
        w = if (availH.defined()) minOf(availW, availH * ratio) else availW
        h = w / ratio
    }
    val padding = node.padding.box(rtl, ownerWidth)
    fun border(left: Boolean, top: Boolean) = node.border.side(left, top, rtl)?.or(0f) ?: 0f
    val pl = padding.l + border(true, false)
    val pt = padding.t + border(true, true)
    val pr = padding.r + border(false, false)
    val pb = padding.b + border(false, true)
    val measure = node.measureFunction
    if (node.children.isEmpty()) {
        if (measure != null && (!w.defined() || !h.defined())) {
            fun mode(exact: Float, max: Float) = when {
                exact.defined() -> YogaMeasureMode.EXACTLY
                max.defined() -> YogaMeasureMode.AT_MOST
                else -> YogaMeasureMode.UNDEFINED
            }
            val measured = measure.measure(node, w.or(availW), mode(w, availW), h.or(availH), mode(h, availH))
            w = w.or(YogaMeasureOutput.getWidth(measured))
            h = h.or(YogaMeasureOutput.getHeight(measured))
        }
        node.layoutWidth = w.or(pl + pr)
        node.layoutHeight = h.or(pt + pb)
        return
    }
    val row = node.flexDirection == YogaFlexDirection.ROW || node.flexDirection == YogaFlexDirection.ROW_REVERSE
    val innerW = if (w.defined()) w - pl - pr else UNDEFINED
    val innerH = if (h.defined()) h - pt - pb else UNDEFINED
    val availInnerW = w.or(availW).let { if (it.defined()) it - pl - pr else UNDEFINED }
    val availInnerH = h.or(availH).let { if (it.defined()) it - pt - pb else UNDEFINED }
    val innerMain = if (row) innerW else innerH
    val innerCross = if (row) innerH else innerW
    val flow = node.children.filter { it.display != YogaDisplay.NONE && it.positionType != YogaPositionType.ABSOLUTE }
    val margins = flow.associateWith { it.margin.box(rtl, innerW) }
    fun Box.main() = if (row) l + r else t + b
    fun Box.cross() = if (row) t + b else l + r
    fun alignOf(child: YogaLayoutNode) = if (child.alignSelf == YogaAlign.AUTO) node.alignItems else child.alignSelf
    fun crossStyle(child: YogaLayoutNode) = if (row) child.height.of(innerH) else child.width.of(innerW)
    fun stretched(child: YogaLayoutNode, cross: Float) =
        if (alignOf(child) == YogaAlign.STRETCH && cross.defined() && !crossStyle(child).defined() &&
            !child.aspectRatio.defined()) cross - margins.getValue(child).cross() else UNDEFINED
    fun place(child: YogaLayoutNode, main: Float, cross: Float) {
        val m = margins.getValue(child)
        val availMain = (if (row) availInnerW else availInnerH).let { if (it.defined()) it - m.main() else it }
        val availCross = (if (row) availInnerH else availInnerW).let { if (it.defined()) it - m.cross() else it }
        if (row) layout(child, main, cross, innerW, innerH, availMain, availCross, rtl)
        else layout(child, cross, main, innerW, innerH, availCross, availMain, rtl)
    }
    fun sizeOf(child: YogaLayoutNode, main: Boolean) =
        if (main == row) child.layoutWidth else child.layoutHeight
    // The contents' base sizes along the main axis.
    val base = flow.associateWith { child ->
        val basis = child.flexBasis.of(innerMain)
        if (basis.defined()) basis else {
            place(child, UNDEFINED, stretched(child, innerCross))
            sizeOf(child, true)
        }
    }.toMutableMap()
    val used = flow.sumOf { (base.getValue(it) + margins.getValue(it).main()).toDouble() }.toFloat()
    if (innerMain.defined()) {
        val free = innerMain - used
        val grow = flow.sumOf { it.flexGrow.toDouble() }.toFloat()
        val shrink = flow.sumOf { (it.flexShrink * base.getValue(it)).toDouble() }.toFloat()
        for (child in flow) {
            val size = base.getValue(child)
            base[child] = when {
                free > 0f && grow > 0f -> size + free * child.flexGrow / grow
                free < 0f && shrink > 0f -> (size + free * child.flexShrink * size / shrink).coerceAtLeast(0f)
                else -> size
            }
        }
    }
    for (child in flow) place(child, base.getValue(child), stretched(child, innerCross))
    // The node's own size from its contents where its style gives none.
    val contentMain = flow.sumOf { (sizeOf(it, true) + margins.getValue(it).main()).toDouble() }.toFloat()
    val contentCross = flow.maxOfOrNull { sizeOf(it, false) + margins.getValue(it).cross() } ?: 0f
    if (!w.defined()) w = clamp((if (row) contentMain else contentCross) + pl + pr, availW)
    if (!h.defined()) h = clamp((if (row) contentCross else contentMain) + pt + pb, availH)
    node.layoutWidth = w
    node.layoutHeight = h
    val mainSize = if (row) w - pl - pr else h - pt - pb
    val crossSize = if (row) h - pt - pb else w - pl - pr
    if (!innerCross.defined()) {
        for (child in flow) stretched(child, crossSize).takeIf { it.defined() }?.let { place(child, sizeOf(child, true), it) }
    }
    // Justify along the main axis, align along the cross axis.
    val usedMain = flow.sumOf { (sizeOf(it, true) + margins.getValue(it).main()).toDouble() }.toFloat()
    val remaining = (mainSize - usedMain).coerceAtLeast(0f)
    val n = flow.size
    val (lead, gap) = when (node.justifyContent) {
        YogaJustify.CENTER -> remaining / 2 to 0f
        YogaJustify.FLEX_END -> remaining to 0f
        YogaJustify.SPACE_BETWEEN -> 0f to if (n > 1) remaining / (n - 1) else 0f
        YogaJustify.SPACE_AROUND -> remaining / n / 2 to remaining / n
        YogaJustify.SPACE_EVENLY -> remaining / (n + 1) to remaining / (n + 1)
        else -> 0f to 0f
    }
    var position = lead
    val reversed = row && rtl
    for (child in flow) {
        val m = margins.getValue(child)
        val mainStart = if (row) (if (reversed) m.r else m.l) else m.t
        val mainEnd = if (row) (if (reversed) m.l else m.r) else m.b
        val childMain = sizeOf(child, true)
        val childCross = sizeOf(child, false)
        val crossFree = crossSize - childCross - m.cross()
        val crossOffset = (if (row) m.t else m.l) + when (alignOf(child)) {
            YogaAlign.CENTER -> crossFree / 2
            YogaAlign.FLEX_END -> crossFree
            else -> 0f
        }
        val along = position + mainStart
        if (row) {
            child.layoutX = if (reversed) w - pr - along - childMain else pl + along
            child.layoutY = pt + crossOffset
        } else {
            child.layoutX = pl + crossOffset
            child.layoutY = pt + along
        }
        child.offsetBy(innerW, innerH, rtl)
        position = along + childMain + mainEnd + gap
    }
    for (child in node.children.filter { it.positionType == YogaPositionType.ABSOLUTE }) {
        layout(child, UNDEFINED, UNDEFINED, innerW, innerH, availInnerW, availInnerH, rtl)
        val (l, t, r, b) = child.offsets(w - pl - pr, h - pt - pb, rtl)
        child.layoutX = if (l.defined()) pl + l else if (r.defined()) w - pr - child.layoutWidth - r else pl
        child.layoutY = if (t.defined()) pt + t else if (b.defined()) h - pb - child.layoutHeight - b else pt
    }
}

/** The position offsets: left, top, right, bottom (undefined where not set). */
private fun YogaLayoutNode.offsets(ownerWidth: Float, ownerHeight: Float, rtl: Boolean) = listOf(
    position.side(true, false, rtl)?.of(ownerWidth) ?: UNDEFINED, position[YogaEdge.TOP]?.of(ownerHeight) ?: UNDEFINED,
    position.side(false, false, rtl)?.of(ownerWidth) ?: UNDEFINED, position[YogaEdge.BOTTOM]?.of(ownerHeight) ?: UNDEFINED,
)

/** Moves a relatively placed node by its position offsets (left or else right; top or else bottom). */
private fun YogaLayoutNode.offsetBy(ownerWidth: Float, ownerHeight: Float, rtl: Boolean) {
    val (l, t, r, b) = offsets(ownerWidth, ownerHeight, rtl)
    layoutX += if (l.defined()) l else if (r.defined()) -r else 0f
    layoutY += if (t.defined()) t else if (b.defined()) -b else 0f
}
