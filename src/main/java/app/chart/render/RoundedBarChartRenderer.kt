/*
 * Draws bar charts whose bars, borders and highlights can have rounded top corners. j draws one
 * data set: optional shadow rects first, then one bar per group of four values in that set's
 * buffer, with opacity lowered by isDataSetDeEmphasized and isDataIndexHighlighted. d draws each
 * highlight in a color taken from its set, optionally mapped through toPresetColor. Both send
 * rounded shapes through drawRoundedRect whenever radius is above zero. The shadow rect is reused
 * across draws, and the gradient shader on this.c is cleared at the end of each bar's pass.
 */
package app.chart.render

import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.graphics.Shader

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb

import chartcolor.toPresetColor

import com.github.mikephil.charting.charts.a_2
import com.github.mikephil.charting.charts.c_2
import com.github.mikephil.charting.charts.d_2

import kotlin.math.ceil

/**
 * When radius is above zero, bars, borders and highlights all go through drawRoundedRect.
 * deEmphasizeOtherBarsWhenHighlight switches isDataIndexHighlighted on or off.
 * highlightUsingSelectedStateColors lets d map the set color through toPresetColor.
 */
internal class RoundedBarChartRenderer(
    private val highlightUsingSelectedStateColors: Boolean,
    private var radius: Float,
    private var deEmphasizeOtherBarsWhenHighlight : Boolean,
    chart: y9.a_2,
    animator: s9.a_2,
    viewPortHandler: ca.j_2,
) : ba.b_2(chart, animator, viewPortHandler) {

    /**
     * One RectF reused for every shadow rect. Each pass sets left and right, passes the rect to
     * trans.m, then sets top and bottom before drawRect.
     */
    private val mBarShadowRectBuffer = RectF()

    private fun drawRoundedRect(
        c: Canvas,
        rect: RectF,
        roundRadius: Float,
        cornerPaint: Paint,
    ) {
        // Path.addRoundRect takes x,y radius pairs for top-left, top-right, bottom-right and
        // bottom-left, so only the two top corners are rounded and the bottom edge stays square. A
        // radius of 8 gives 8-by-8 top corners.
        val roundedRect = floatArrayOf(
            roundRadius,
            roundRadius,
            roundRadius,
            roundRadius,
            0f,
            0f,
            0f,
            0f
        )
        val path = Path()
        path.addRoundRect(rect, roundedRect, Path.Direction.CW)
        c.drawPath(path, cornerPaint)

    }

    override fun j(c: Canvas, dataSet: z9.a_2, index: Int) {
        val trans = h.d(dataSet.H())

        // Bar border paint
        l.color = dataSet.h()
        l.strokeWidth = ca.i_2.e(dataSet.a0())

        // Flag indicates whether a border should be drawn around each bar
        val drawBorderEnabled: Boolean = dataSet.a0() > 0f
        val phaseX: Float = b.d()
        val phaseY: Float = b.e()

        if (h.e()) {
            k.color = dataSet.m0()
            val barData: v9.a_2 = h.getBarData()
            val barWidth: Float = barData.z()
            val barWidthHalf: Float = barWidth / 2.0f
            var x = 0f
            // Example: 10 entries with phaseX 0.35 give ceil(3.5) = 4 shadow rects. coerceAtMost
            // caps the count at the entry count when phaseX is above 1, so dataSet.s(i) is never
            // asked for an index past the end.
            val count = ceil(
                ((dataSet.getEntryCount() * phaseX).toDouble())
            ).toInt()

            val fixedCount =
                count.coerceAtMost(dataSet.getEntryCount());
            for (i in 0 until fixedCount) {
                x = dataSet.s(i).g()

                mBarShadowRectBuffer.left = x - barWidthHalf
                mBarShadowRectBuffer.right = x + barWidthHalf
                trans.m(mBarShadowRectBuffer)

                // A rect whose right edge fails a_5.z is skipped, and the first one whose left
                // edge fails a_5.A ends the loop, so later entries are not examined.
                if (!a_5.z(mBarShadowRectBuffer.right)) continue
                if (!a_5.A(mBarShadowRectBuffer.left)) break

                mBarShadowRectBuffer.top = a_5.j()
                mBarShadowRectBuffer.bottom = a_5.f()
                c.drawRect(mBarShadowRectBuffer, k)
            }
        }

        // initialize the buffer
        val buffer: t9.b_2 = j[index]
        // The buffer is set up before buffer.e(dataSet) runs, and its array b goes to trans.h only
        // after that call. The loop below reads b in groups of four as left, top, right, bottom,
        // the order the RectF constructor takes.
        buffer.b(phaseX, phaseY)
        buffer.g(index)
        buffer.h(h.c(dataSet.H()))
        buffer.f(h.getBarData().z())
        buffer.e(dataSet)

        trans.h(buffer.b)

        val isSingleColor = dataSet.y().size == -1
        val dataSetDeEmphasized = isDataSetDeEmphasized(index)

        // Example: if buffer.c() returns 12, j takes 0, 4 and 8, giving barIndex 0, 1 and 2.
        for (j in 0 until  buffer.c() step  4) {
            // stop at the first bar beyond the visible area
            if (!a_5.A(buffer.b[j])) break

            val barIndex = j / 4
            val dataIndex = barIndex
            val barHighlighted = isDataIndexHighlighted(index, barIndex)
            // Set the color for the currently drawn value
            val alpha = if (
                dataSetDeEmphasized
                || barHighlighted
            ) 0.2f else 1f

            // Color.copy keeps the chosen color's RGB and replaces only its alpha, and toArgb
            // converts the result into the int the Android paint takes.
            this.c.color =
                Color(if (!isSingleColor) dataSet.k0(dataIndex) else dataSet.J())
                    .copy(alpha = alpha)
                    .toArgb()

            // Both gradients run vertically at the bar's left x, from its bottom edge (start
            // color) to its top edge (end color), mirrored beyond that span.
            if (dataSet.d0() != null) {
                val gradient = dataSet.d0()
                this.c.shader = LinearGradient(
                    buffer.b[j],
                    buffer.b[j + 3],
                    buffer.b[j],
                    buffer.b[j + 1],
                    gradient.getStartColor(),
                    gradient.getEndColor(),
                    Shader.TileMode.MIRROR
                )
            }

            // This is checked after the d0() gradient, so when both exist the per-entry gradient
            // from D0(dataIndex) replaces the set-wide one.
            if (dataSet.D() != null) {
                this.c.shader = LinearGradient(
                    buffer.b[j],
                    buffer.b[j + 3],
                    buffer.b[j],
                    buffer.b[j + 1],
                    dataSet.D0(dataIndex).getStartColor(),
                    dataSet.D0(dataIndex).getEndColor(),
                    Shader.TileMode.MIRROR
                )
            }


            if (radius > 0) {
                drawRoundedRect(
                    c, RectF(
                        buffer.b[j], buffer.b[j + 1],
                        buffer.b[j + 2], buffer.b[j + 3]
                    ), radius, this.c
                )
            } else {
                c.drawRect(
                    buffer.b[j], buffer.b[j + 1], buffer.b[j + 2],
                    buffer.b[j + 3], this.c
                )
            }

            // The border is drawn after the fill so the outline lies on top of it. It uses the
            // same radius test as the fill, so both shapes match.
            if (drawBorderEnabled) {
                if(radius > 0){
                    drawRoundedRect(
                        c,
                        RectF(
                            buffer.b[j], buffer.b[j + 1],
                            buffer.b[j + 2], buffer.b[j + 3]
                        ),
                        radius,
                        l
                    )
                }else{
                    c.drawRect(
                        buffer.b[j], buffer.b[j + 1], buffer.b[j + 2],
                        buffer.b[j + 3], l
                    )

                }
            }

            // Debug label with the buffer index
            if (h is c_2<*> && (h as c_2<*>).t()) {

                // Draws, for example, "j=8" for the third bar, 30 pixels below the bar's top edge
                // at its left x. A new white 24-pixel paint is made for each bar.
                val debugText = "j=${j}"
                val x_pos = buffer.b[j] + 0
                val y_pos = buffer.b[j + 1] + 30

                val textPaint = Paint().apply {
                    color = android.graphics.Color.WHITE // Text color
                    textSize = 24f
                }

                // Draw the debug text on the canvas
                c.drawText(debugText, x_pos, y_pos, textPaint)
            }
            // Clearing the shader keeps the next bar from inheriting a gradient. The color is
            // set again on each pass.
            this.c.shader = null
        }
    }

    /**
     * Returns true when any highlight sits in a data set that is not bar data (marked -1), or when
     * highlights exist and none of them is in dataSetIndex. Returns false when there are no
     * highlights or when this set holds one. Example: highlights only in set 0 de-emphasize set 1
     * but not set 0.
     */
    private fun isDataSetDeEmphasized(dataSetIndex: Int): Boolean {
        // Indices of the highlighted data sets, -1 for highlighted data
        // that is not bar data
        val dataSetIndicesHighlighted: Set<Int>? = if (
            h is d_2
        ) {
            val combinedChart =
                h as d_2
            combinedChart.getHighlighted()?.map {
                if ((combinedChart.data as v9.j_2).E(it) !is v9.b_2) {
                    // Deemphasize any data having a type different from a
                    // Bar chart
                    -1
                } else {
                    it.d()
                }
            }?.toSet()
        } else if (
            h is a_2
        ) {
            val barChart =
                h as a_2
            barChart.getHighlighted()?.map {
                if ((barChart.data as v9.a_2).g(it.d()) !is v9.b_2) {
                    // Deemphasize any data set having a type different from a
                    // Bar data
                    -1
                } else {
                    it.d()
                }
            }?.toSet()
        } else {
            // Other charts have no highlighted data sets to consider
            setOf()
        }
        return if (
            dataSetIndicesHighlighted?.contains(-1) == true
        ) {
            // When a data set with a different type than a bar data set
            // is highlighted
            true
        } else if (
            !dataSetIndicesHighlighted.isNullOrEmpty()
            && !dataSetIndicesHighlighted.contains(dataSetIndex)
        ) {
            true
        } else {
            false
        }
    }

    // True when a highlight exists that does not cover the given bar
    private fun isDataIndexHighlighted(dataSetIndex: Int, dataIndex: Int): Boolean {
        // Returns true as soon as any highlight's index list lacks dataIndex, so with two
        // highlights on different bars every bar returns true. Returns false when the flag is off,
        // when h is null or not a c_2, or when getHighlighted() gives null.
        return if (
            !deEmphasizeOtherBarsWhenHighlight
        ) {
            false
        } else {
            h?.run {
                val data = data.g(dataSetIndex)
                val highlighted = if (
                    this is c_2<*>
                ) {
                    getHighlighted()
                } else {
                    return@run false
                }
                highlighted?.any {
                    val barDataSet = data as? v9.b_2
                    // When v0() is true, each highlighted entry spans z() consecutive indices:
                    // entry 3 with z() = 4 covers 12 to 15. Otherwise only the closest entry's
                    // index counts.
                    val dataIndices = if (
                        barDataSet != null && barDataSet.v0()
                    ) {
                        val baseIndex =
                            data.b0(
                                it.h(),
                                it.j(),
                                v9.k_2.a_2.CLOSEST
                            ) * barDataSet.z()
                        (baseIndex until baseIndex + barDataSet.z()).toList()
                    } else listOf(
                        data.b0(
                            it.h(),
                            it.j(),
                            v9.k_2.a_2.CLOSEST
                        )
                    )
                    dataIndex !in dataIndices
                }
            } ?: false
        }
    }

    /**
     * Skips highlights whose set is missing, whose B0() is false, or whose entry fails h(e, set).
     */
    override fun d(c: Canvas, indices: Array<x9.d_2>) {
        val barData =
            h.barData
        for (high in indices) {
            val set = barData.g(high.d())
            if (set == null || !set.B0()) continue

            val e = set.V(
                high.h(), high.j()
            )
            if (!h(e, set)) continue

            val trans = h.d(set.H())
            if (set.v0() && h.b()) {
                d.color = 0
                d.alpha = 0
            } else {
                // Uses the preset for set.J() when highlightUsingSelectedStateColors is on and
                // toPresetColor returns one, else set.J() itself. Alpha is set to 255 afterward
                // because assigning color also assigns that color's own alpha.
                d.color = (
                        (
                                if (highlightUsingSelectedStateColors)
                                    toPresetColor(Color(set.J()))
                                else
                                    null
                                )
                            ?: Color(set.J())
                        ).toArgb()
                d.alpha = 255
            }

            // Vertical range of the whole bar, or of the highlighted stack segment
            val (left, right) = if (
                high.g() >= 0
                && e.o()
            ) {
                // With a stack index and e.o() true, h.b() selects the pair e.l() and -e.k().
                // Otherwise e.m() is indexed by high.g(), so high.g() must be below its size.
                // Without a stack index, the pair is e.c() to 0f.
                if (h.b()) {
                    e.l() to -e.k()
                } else {
                    val range = e.m()[high.g()]
                    range.a to range.b
                }
            } else {
                e.c() to 0f
            }

            l(
                e.g(),
                left,
                right,
                barData.z() / 2f,
                trans
            )


            // m(high, i) runs after l and before i is drawn, so i is read only after both calls
            // return.
            m(high, i)

            if (radius > 0) {
                drawRoundedRect(
                    c,
                    i,
                    radius,
                    d
                )
            } else {
                c.drawRect(i, d)
            }
        }
    }

    companion object
}
