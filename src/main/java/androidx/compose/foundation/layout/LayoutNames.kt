@file:OptIn(ExperimentalLayoutApi::class)

package androidx.compose.foundation.layout

import androidx.compose.runtime.call
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.runtime.call

// foundation-layout's SizeKt, PaddingKt and Arrangement under the decompiled code's short names.
// Dp comes raw (Float) or as Dp; the `$default` forms carry a mask of the arguments left out.

/** SizeKt: h fillMaxWidth, f fillMaxSize, d fillMaxHeight, t size, i height, y width. */
object j0_2 {
    fun h(modifier: Modifier, fraction: Float, mask: Int, marker: Any?): Modifier =
        modifier.fillMaxWidth(if (mask and 1 != 0) 1f else fraction)

    fun h(modifier: Modifier): Modifier = modifier.fillMaxWidth()

    fun f(modifier: Modifier, fraction: Float, mask: Int, marker: Any?): Modifier =
        modifier.fillMaxSize(if (mask and 1 != 0) 1f else fraction)

    fun d(modifier: Modifier, fraction: Float, mask: Int, marker: Any?): Modifier =
        modifier.fillMaxHeight(if (mask and 1 != 0) 1f else fraction)

    fun t(modifier: Modifier, size: Float): Modifier = modifier.size(size.dp)

    fun t(modifier: Modifier, size: Dp): Modifier = modifier.size(size)

    fun i(modifier: Modifier, height: Float): Modifier = modifier.height(height.dp)

    fun i(modifier: Modifier, height: Dp): Modifier = modifier.height(height)

    fun y(modifier: Modifier, width: Float): Modifier = modifier.width(width.dp)

    fun y(modifier: Modifier, width: Dp): Modifier = modifier.width(width)

    /** wrapContentHeight(align, unbounded)$default. */
    fun C(modifier: Modifier, align: Alignment.Vertical?, unbounded: Boolean, mask: Int, marker: Any?): Modifier =
        modifier.wrapContentHeight(if (mask and 1 != 0) Alignment.CenterVertically else align!!, mask and 2 == 0 && unbounded)
}

/** PaddingKt: m and l padding(start, top, end, bottom), k and j padding(horizontal, vertical), i padding(all); e, d and a PaddingValues. */
object d0_2 {
    fun m(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float, mask: Int, marker: Any?): Modifier =
        modifier.padding(
            if (mask and 1 != 0) 0.dp else start.dp, if (mask and 2 != 0) 0.dp else top.dp,
            if (mask and 4 != 0) 0.dp else end.dp, if (mask and 8 != 0) 0.dp else bottom.dp,
        )

    fun l(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float): Modifier =
        modifier.padding(start.dp, top.dp, end.dp, bottom.dp)

    fun k(modifier: Modifier, horizontal: Float, vertical: Float, mask: Int, marker: Any?): Modifier =
        modifier.padding(if (mask and 1 != 0) 0.dp else horizontal.dp, if (mask and 2 != 0) 0.dp else vertical.dp)

    fun j(modifier: Modifier, horizontal: Float, vertical: Float): Modifier = modifier.padding(horizontal.dp, vertical.dp)

    fun i(modifier: Modifier, all: Float): Modifier = modifier.padding(all.dp)

    fun i(modifier: Modifier, all: Dp): Modifier = modifier.padding(all)

    fun e(start: Float, top: Float, end: Float, bottom: Float, mask: Int, marker: Any?): PaddingValues =
        PaddingValues(
            if (mask and 1 != 0) 0.dp else start.dp, if (mask and 2 != 0) 0.dp else top.dp,
            if (mask and 4 != 0) 0.dp else end.dp, if (mask and 8 != 0) 0.dp else bottom.dp,
        )

    fun d(start: Float, top: Float, end: Float, bottom: Float): PaddingValues = PaddingValues(start.dp, top.dp, end.dp, bottom.dp)

    fun a(all: Float): PaddingValues = PaddingValues(all.dp)

    fun padding(modifier: Modifier, paddingValues: PaddingValues): Modifier = modifier.padding(paddingValues)
}

/** Arrangement (its instance is `a`): o spacedBy. */
object d_2 {
    object a {
        fun o(space: Float): Arrangement.HorizontalOrVertical = Arrangement.spacedBy(space.dp)

        fun g(): Arrangement.Horizontal = Arrangement.Start

        fun h(): Arrangement.Vertical = Arrangement.Top
    }
}

/**
 * FlowLayoutKt under its short name: b is FlowRow in the decompiled call form (content as a composable lambda
 * object on FlowRowScope; the mask's bits 0, 3, 4, 5 leave modifier, maxItemsInEachRow, maxLines, overflow out).
 */
object q_2 {
    @Suppress("UNCHECKED_CAST")
    fun b(
        modifier: Modifier?, horizontalArrangement: Arrangement.Horizontal, verticalArrangement: Arrangement.Vertical,
        maxItemsInEachRow: Int, maxLines: Int, overflow: FlowRowOverflow?, content: Any,
        composer: androidx.compose.runtime.Composer, changed: Int, default: Int,
    ) = composer.call {
        FlowRow(
            modifier ?: Modifier, horizontalArrangement, verticalArrangement,
            if (default and 8 != 0) Int.MAX_VALUE else maxItemsInEachRow,
            if (default and 16 != 0) Int.MAX_VALUE else maxLines,
            if (default and 32 != 0 || overflow == null) FlowRowOverflow.Clip else overflow,
        ) { (content as (FlowRowScope, androidx.compose.runtime.Composer, Int) -> Unit)(this, androidx.compose.runtime.currentComposer, 0) }
    }

    fun FlowRow(
        modifier: Modifier?, horizontalArrangement: Arrangement.Horizontal, verticalArrangement: Arrangement.Vertical,
        maxItemsInEachRow: Int, maxLines: Int, overflow: FlowRowOverflow?, content: Any,
        composer: androidx.compose.runtime.Composer, changed: Int, default: Int,
    ) = b(modifier, horizontalArrangement, verticalArrangement, maxItemsInEachRow, maxLines, overflow, content, composer, changed, default)
}

typealias FlowLayoutKt = q_2

/** Box(modifier) in the decompiled form (the sticker panel's placeholder cell). */
fun Box(modifier: androidx.compose.ui.Modifier, composer: androidx.compose.runtime.Composer, changed: Int) =
    composer.call { Box(modifier) }
