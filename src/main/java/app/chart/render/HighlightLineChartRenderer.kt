/*
 * Draws line data sets so that highlights change how every set looks: a highlighted set is drawn
 * in its highlight colour, sets other than the highlighted ones fade to 20% opacity, and when
 * enabled each highlighted point gets a coloured dot with a white centre. The linear, cubic and
 * horizontal bezier strokes and the circle pass all pick their colour through getDrawColor, fed by
 * isDataSetHighlighted and isOtherDataSetHighlighted, which re-read the chart's current highlights
 * on every call. The draw methods share mRenderPaint, mXBounds and the point buffers, and
 * drawDataSet resets the paint after each set so no colour or style carries into the next. Circle
 * bitmaps are cached per data set and redrawn when that set's highlight state or circle colour
 * count changes.
 */
package app.chart.render

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Paint.Style
import android.graphics.Path
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import com.github.mikephil.charting.animation.ChartAnimator
import com.github.mikephil.charting.charts.CombinedChart
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider
import com.github.mikephil.charting.interfaces.datasets.IDataSet
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet
import com.github.mikephil.charting.interfaces.datasets.ILineScatterCandleRadarDataSet
import app.chart.render.LineChartRenderer
import com.github.mikephil.charting.utils.ColorTemplate
import com.github.mikephil.charting.utils.ViewPortHandler
import common.dpToPx

class HighlightLineChartRenderer(
    circleOnHighlightedDataPointVisible: Boolean,
    chart: LineDataProvider, animator: ChartAnimator,
    viewPortHandler: ViewPortHandler) : LineChartRenderer(chart, animator, viewPortHandler) {

    /**
     * Whether drawHighlightLines adds the two-circle marker at the highlighted point; set once
     * from the constructor argument.
     */
    private var circleOnHighlightedDataPointVisible: Boolean

    init {
        this.circleOnHighlightedDataPointVisible = circleOnHighlightedDataPointVisible
    }

    /**
     * Reusable x/y pair used by drawCircles to convert one entry to pixels without allocating per
     * point.
     */
    private val mPointBuffer = FloatArray(2)

    // -1 marks a highlight that does not belong to a line data set
    private fun getHighlightedIndices(): Set<Int> {
        // Maps each current highlight to its data set index. A combined chart finds the set
        // through the highlight itself, and a plain line chart finds it by index alone. Example:
        // highlights on line sets 0 and 2 give {0, 2}, and adding one on a bar set gives {0, 2,
        // -1}. No highlights, or any other chart type, give an empty set.
        if (mChart is CombinedChart) {
            val chart = mChart as CombinedChart
            // The index from mapIndexed is ignored; several highlights on the same set collapse
            // into one element in toSet.
            return chart.highlighted?.mapIndexed { _, highlight ->
                val dataSet = chart.data.getDataSetByHighlight(highlight)
                if (dataSet is LineDataSet) {
                    return@mapIndexed highlight.dataSetIndex
                } else {
                    return@mapIndexed -1
                }
            }?.toSet() ?: setOf()
        } else if (mChart is LineChart) {
            val chart = mChart as LineChart
            return chart.highlighted?.mapIndexed { _, highlight ->
                val dataSet = chart.data.getDataSetByIndex(highlight.dataSetIndex)
                if (dataSet is LineDataSet) {
                    return@mapIndexed highlight.dataSetIndex
                } else {
                    return@mapIndexed -1
                }
            }?.toSet() ?: setOf()
        }

        return setOf()
    }

    /**
     * Decides whether this set is faded. Traced: {-1} gives true for every set; {} gives false;
     * {1} gives true for set 0 and false for set 1; {1, -1} gives true even for set 1, which is
     * then drawn in its highlight colour at 20% opacity.
     */
    private fun isOtherDataSetHighlighted(dataSetIndex: Int): Boolean {
        val highlightedIndices = getHighlightedIndices()
        if (highlightedIndices.contains(-1)) {
            return true
        }
        if (highlightedIndices.isEmpty()) {
            return false
        }

        return !highlightedIndices.contains(dataSetIndex)
    }

    /**
     * True only when some highlight points at this index; the -1 marker never matches a real
     * index.
     */
    private fun isDataSetHighlighted(dataSetIndex: Int): Boolean {
        val highlightedIndices = getHighlightedIndices()
        return highlightedIndices.contains(dataSetIndex)
    }

    /**
     * Picks the highlight colour or the set's own colour, then replaces its alpha with 0.2 when
     * another set is highlighted and 1 otherwise, so any alpha in the input colour is discarded.
     * Example: opaque red with the fade flag gives red at alpha 0.2, about 51 of 255, the same
     * value drawCircles uses for its bitmaps.
     */
    private fun getDrawColor(dataSetColor: Int, highlightColor: Int, isHighlighted: Boolean, hasOtherDataSetHighlighted: Boolean): Int {
        return Color(if (isHighlighted) highlightColor else dataSetColor).copy(
            alpha = if (hasOtherDataSetHighlighted) 0.2f else 1f
        ).toArgb()
    }

    override fun drawHighlightLines(
        canvas: Canvas,
        x: Float,
        y: Float,
        set: ILineScatterCandleRadarDataSet<*>
    ) {

        // The base highlight lines are drawn first, so the circles painted below sit on top of
        // them.
        super.drawHighlightLines(canvas, x, y, set)

        // Without the flag, only the base lines are drawn.
        if (circleOnHighlightedDataPointVisible == false) {
            return
        }

        run {

            // Outer disc in the set's highlight colour, with its radius taken from dpToPx(4).
            val radius = dpToPx(4)

            val bgPaint = Paint()
            bgPaint.color = set.highlightColor
            canvas.drawCircle(x, y, radius, bgPaint)
        }
        run {

            // A smaller white disc on the same centre is drawn second, so it covers the middle of
            // the outer disc and leaves a coloured ring.
            val radius = dpToPx(2)

            val bgPaint = Paint()
            bgPaint.color = android.graphics.Color.WHITE
            canvas.drawCircle(x, y, radius, bgPaint)
        }

    }

    override fun drawCubicBezier(dataSet: ILineDataSet) {

        // phaseY scales every y value; at 0.5 an entry at y = 10 is drawn at 5.
        val phaseY = mAnimator.phaseY

        val trans = mChart.getTransformer(dataSet.axisDependency)

        // Limits the work to the visible x range: min is the first entry index and range is the
        // count of entries after it.
        mXBounds.set(mChart, dataSet)

        val intensity = dataSet.cubicIntensity

        cubicPath.reset()

        // At least two visible entries are needed for a curve; otherwise cubicPath stays empty.
        if (mXBounds.range >= 1) {
            // When min is 0 the index is clamped, so prevPrev equals cur. Otherwise it is the
            // entry just left of the visible range, which shapes the first control point.
            var prevPrev = dataSet.getEntryForIndex(Math.max(mXBounds.min - 1, 0))
            // A null first entry ends the method before any path, fill or stroke is drawn.
            var cur: Entry = dataSet.getEntryForIndex(Math.max(mXBounds.min, 0)) ?: return
            var prev: Entry = cur
            var nextIndex = -1

            cubicPath.moveTo(cur.x, cur.y * phaseY)

            // Walks from the second visible entry to the last. After the first pass nextIndex
            // equals j, so cur already holds the entry fetched as next and is not fetched again.
            for (j in mXBounds.min + 1..mXBounds.range + mXBounds.min) {
                if (nextIndex != j) {
                    cur = dataSet.getEntryForIndex(j)
                }
                // At the set's last entry, next falls back to the same index, so next is cur.
                nextIndex = if (j + 1 < dataSet.getEntryCount()) {
                    j + 1
                } else {
                    j
                }
                val next = dataSet.getEntryForIndex(nextIndex)

                // Control points follow the neighbours' slopes scaled by intensity. Example with
                // intensity 0.2 and x values 0, 1, 2, 3 for prevPrev, prev, cur and next: cpx = 1
                // + (2 - 0) * 0.2 = 1.4 and cpx2 = 2 - (3 - 1) * 0.2 = 1.6.
                val cpx = prev.x + (cur!!.x - prevPrev!!.x) * intensity
                var cpy = prev.y + (cur.y - prevPrev.y) * intensity
                val cpx2 = cur.x - (next.x - prev.x) * intensity
                var cpy2 = cur.y - (next.y - prev.y) * intensity

                cubicPath.cubicTo(
                    cpx,
                    cpy * phaseY,
                    cpx2,
                    cpy2 * phaseY,
                    cur.x,
                    cur.y * phaseY
                )

                // Shift the three-entry window one step right for the next segment.
                prevPrev = prev
                prev = cur
                cur = next
            }
        }

        if (dataSet.isDrawFilledEnabled) {
            // The fill copy is taken while cubicPath is still in value coordinates, and
            // drawCubicFill receives the transformer with it.
            cubicFillPath.reset()
            cubicFillPath.addPath(cubicPath)
            drawCubicFill(mBitmapCanvas, dataSet, cubicFillPath, trans, mXBounds)
        }

        // The highlight lookups compare against this index in the chart data.
        val index = mChart.data.getIndexOfDataSet(dataSet)
        mRenderPaint.color = getDrawColor(dataSet.color, dataSet.highlightColor, isDataSetHighlighted(index), isOtherDataSetHighlighted(index))
        mRenderPaint.style = Style.STROKE

        // Converts the path to pixels in place, so this must come after the fill copy above.
        trans.pathValueToPixel(cubicPath)

        mBitmapCanvas.drawPath(cubicPath, mRenderPaint)

        mRenderPaint.pathEffect = null

    }

    override fun drawDataSet(c: Canvas?, dataSet: ILineDataSet) {
        super.drawDataSet(c, dataSet)
        // Also clears the colour, style and path effect left by this set, so the next set or the
        // circle pass starts from defaults.
        mRenderPaint.reset()
        // reset also clears the anti-alias flag the paint was made with; the next data sets and
        // the circles keep it.
        mRenderPaint.isAntiAlias = true
    }

    override fun drawHorizontalBezier(dataSet: ILineDataSet) {

        val phaseY = mAnimator.phaseY

        val trans = mChart.getTransformer(dataSet.axisDependency)

        mXBounds.set(mChart, dataSet)

        cubicPath.reset()

        if (mXBounds.range >= 1) {

            // The first visible entry opens the path; each later one adds one segment from prev.
            var prev = dataSet.getEntryForIndex(mXBounds.min)
            cubicPath.moveTo(prev.x, prev.y * phaseY)

            var cur = prev

            for (j in mXBounds.min + 1..mXBounds.range + mXBounds.min) {

                cur = dataSet.getEntryForIndex(j)

                // Both control points sit at the horizontal midpoint, the first at the previous y
                // and the second at the current y, so the curve leaves and enters each point flat.
                // Example: from (0, 2) to (4, 6) the control points are (2, 2) and (2, 6).
                val cpx = prev.x + (cur.x - prev.x) / 2.0f

                cubicPath.cubicTo(
                    cpx,
                    prev.y * phaseY,
                    cpx,
                    cur.y * phaseY,
                    cur.x,
                    cur.y * phaseY
                )

                prev = cur
            }
        }


        // apply filled drawable (if set)
        if (dataSet.isDrawFilledEnabled) {

            // Copied before pathValueToPixel below converts cubicPath to pixels in place.
            cubicFillPath.reset()
            cubicFillPath.addPath(cubicPath)

            drawCubicFill(mBitmapCanvas, dataSet, cubicFillPath, trans, mXBounds)
        }

        // Same colour rule as the cubic path: the highlight colour for a highlighted set, and 20%
        // alpha when another set is highlighted.
        val index = mChart.data.getIndexOfDataSet(dataSet)
        mRenderPaint.color = getDrawColor(dataSet.color, dataSet.highlightColor, isDataSetHighlighted(index), isOtherDataSetHighlighted(index))
        mRenderPaint.style = Style.STROKE

        trans.pathValueToPixel(cubicPath)

        mBitmapCanvas.drawPath(cubicPath, mRenderPaint)

        mRenderPaint.pathEffect = null
    }

    /**
     * Growable buffer of line endpoints for drawLinear. It is only ever replaced by a larger
     * array, so later smaller sets reuse it.
     */
    private var lineBuffer = FloatArray(4)

    override fun drawCircles(c: Canvas) {

        // FILL is set before the cache may redraw bitmaps, because generateBitmaps paints with
        // mRenderPaint.
        mRenderPaint.style = Style.FILL

        val phaseY = mAnimator.phaseY

        mPointBuffer[1] = 0f
        mPointBuffer[0] = mPointBuffer[1]

        val dataSets = mChart.lineData.dataSets

        for (i in dataSets.indices) {

            val dataSet = dataSets[i]

            // Hidden sets, sets without circles and empty sets draw nothing.
            if (!dataSet.isVisible || !dataSet.isDrawCirclesEnabled ||
                dataSet.entryCount == 0
            ) {
                continue
            }

            mCirclePaintInner.color = dataSet.circleHoleColor

            val trans = mChart.getTransformer(dataSet.axisDependency)

            mXBounds.set(mChart, dataSet)

            val circleRadius = dataSet.circleRadius
            val circleHoleRadius = dataSet.circleHoleRadius
            // A hole is drawn only when enabled and when its radius lies strictly between 0 and
            // the circle radius.
            val isDrawCircleHoleEnabled = dataSet.isDrawCircleHoleEnabled &&
                    circleHoleRadius < circleRadius &&
                    circleHoleRadius > 0f
            // Both flags are read once per set and used for every point of it.
            val otherDataSetHighlighted = isOtherDataSetHighlighted(i)
            val isCurrentDataSetHighlighted = isDataSetHighlighted(i)
            val isCircleHoleTransparent = isDrawCircleHoleEnabled &&
                    dataSet.circleHoleColor == ColorTemplate.COLOR_NONE

            // One cache per data set object, created on first use. needsRebuild also stores the
            // current highlight state.
            val imageCache = imageCaches.getOrPut(dataSet, { ImageCache() })
            if (imageCache.needsRebuild(dataSet, isCurrentDataSetHighlighted)) {
                imageCache.generateBitmaps(
                    dataSet,
                    isCurrentDataSetHighlighted,
                    isDrawCircleHoleEnabled,
                    isCircleHoleTransparent)
            }

            // Entries are visited in index order. The first point right of the content area ends
            // the loop, while points left of it or outside the vertical bounds are skipped.
            for (j in mXBounds.min..mXBounds.range + mXBounds.min) {

                val e = dataSet.getEntryForIndex(j) ?: break

                mPointBuffer[0] = e.x
                mPointBuffer[1] = e.y * phaseY

                trans.pointValuesToPixel(mPointBuffer)

                if (!mViewPortHandler.isInBoundsRight(mPointBuffer[0])) {
                    break
                }

                if (!mViewPortHandler.isInBoundsLeft(mPointBuffer[0]) ||
                    !mViewPortHandler.isInBoundsY(mPointBuffer[1])
                ) {
                    continue
                }

                // The bitmap's top-left corner is offset by circleRadius, so its circle, centred
                // at (radius, radius) in generateBitmaps, lands on the point. Alpha 51 is 20% of
                // 255, matching getDrawColor's fade.
                var bitmap = imageCache.getBitmap(j)
                bitmap?.let {
                    c.drawBitmap(
                        it,
                        mPointBuffer[0] - circleRadius,
                        mPointBuffer[1] - circleRadius,
                        Paint().apply {
                            alpha = if (otherDataSetHighlighted) 51 else 255 // 20% 또는 100% 불투명도
                        })
                }
            }
        }
    }

    /**
     * Circle bitmaps per data set, keyed by the data set object; nothing in this class removes
     * entries.
     */
    private val imageCaches = HashMap<IDataSet<*>, ImageCache>()

    /**
     * Holds one circle bitmap per circle colour of a data set and remembers whether they were
     * drawn in the highlight colour. It is an inner class so it can paint with the renderer's
     * mRenderPaint and mCirclePaintInner.
     */
    private inner class ImageCache {

        /** The bitmaps that represents the data sets. */
        private var bitmaps: Array<Bitmap?>? = null

        private val circlePath = Path()

        /** Whether the bitmaps were drawn in the highlight colour. */
        private var highlighted = false

        /**
         * Sets up the cache, returns true if a change of cache was required (also when the data
         * set's highlight changed since the bitmaps were drawn).
         */
        fun needsRebuild(set: ILineDataSet, isHighlighted: Boolean): Boolean {

            // A change in highlight state alone forces a redraw, and the new state is stored
            // either way. Example: an array of 2 bitmaps when the set now has 3 circle colours is
            // replaced by an array of 3, and true is returned.
            var changeRequired = highlighted != isHighlighted
            highlighted = isHighlighted

            val size = set.circleColorCount

            if (bitmaps == null) {
                bitmaps = arrayOfNulls(size)
                changeRequired = true
            } else if (bitmaps!!.size != size) {
                bitmaps = arrayOfNulls(size)
                changeRequired = true
            }

            return changeRequired
        }

        /**
         * Fills the cache with bitmaps for the given dataset.
         */
        fun generateBitmaps(set: ILineDataSet,
                            isCurrentDataSetHighlighted: Boolean,
                            isDrawCircleHoleEnabled: Boolean,
                            isCircleHoleTransparent: Boolean) {

            val colorCount = set.circleColorCount

            val drawCircleRadius = set.circleRadius
            val drawCircleHoleRadius = set.circleHoleRadius

            for (i in 0 until colorCount) {

                var drawBitmap = Bitmap.Config.ARGB_4444
                // The bitmap side is 2.1 times the radius, truncated: a radius of 4 gives 8.4, so
                // the side is 8.
                var drawCircleSize = (drawCircleRadius * 2.1).toInt()
                var drawCircleBitmap = Bitmap.createBitmap(drawCircleSize, drawCircleSize, drawBitmap)

                val drawCircleCanvas = Canvas(drawCircleBitmap)

                bitmaps!![i] = drawCircleBitmap

                // When the set is highlighted, every bitmap uses the highlight colour instead of
                // its per-index circle colour.
                mRenderPaint.color =
                    if (isCurrentDataSetHighlighted) set.highlightColor else set.getCircleColor(i)

                if (isCircleHoleTransparent) {

                    // Two circles of opposite direction go on one path. Under the default winding
                    // fill rule the inner circle cancels the outer one, leaving a ring whose
                    // centre stays transparent in the bitmap.
                    circlePath.reset()
                    circlePath.addCircle(
                        drawCircleRadius,
                        drawCircleRadius,
                        drawCircleRadius,
                        Path.Direction.CW)
                    circlePath.addCircle(
                        drawCircleRadius,
                        drawCircleRadius,
                        drawCircleHoleRadius,
                        Path.Direction.CCW)
                    drawCircleCanvas.drawPath(circlePath, mRenderPaint)
                } else {
                    drawCircleCanvas.drawCircle(
                        drawCircleRadius,
                        drawCircleRadius,
                        drawCircleRadius,
                        mRenderPaint)

                    // Otherwise the hole is painted over the full disc with the inner paint, whose
                    // colour drawCircles set to circleHoleColor.
                    if (isDrawCircleHoleEnabled) {
                        drawCircleCanvas.drawCircle(
                            drawCircleRadius,
                            drawCircleRadius,
                            drawCircleHoleRadius,
                            mCirclePaintInner)
                    }
                }
            }
        }

        /**
         * Returns the cached Bitmap at the given index.
         */
        fun getBitmap(index: Int): Bitmap? {
            // Entries cycle through the colours by index: with 3 bitmaps, entry 7 uses bitmap 1.
            return bitmaps!![index % bitmaps!!.size]
        }
    }

    override fun drawLinear(canvas: Canvas?, dataSet: ILineDataSet) {
        val entryCount = dataSet.entryCount

        val isDrawSteppedEnabled = dataSet.mode == LineDataSet.Mode.STEPPED
        // A stepped segment needs two lines (4 points) to go across and then up or down; a
        // straight segment needs one line (2 points).
        val pointsPerEntryPair = if (isDrawSteppedEnabled) 4 else 2

        val trans = mChart.getTransformer(dataSet.axisDependency)

        val phaseY = mAnimator.phaseY

        mRenderPaint.style = Style.STROKE

        var lineCanvas: Canvas? = null

        if (dataSet.isDashedLineEnabled) {
            lineCanvas = mBitmapCanvas
        } else {
            lineCanvas = canvas
        }

        mXBounds.set(mChart, dataSet)

        // if drawing filled is enabled
        if (dataSet.isDrawFilledEnabled && entryCount > 0) {
            drawLinearFill(canvas, dataSet, trans, mXBounds)
        }

        // With several colours, one segment is drawn at a time so each segment can take its own
        // colour.
        if (dataSet.colors.size > 1) {

            // Ensures room for one segment. In stepped mode 8 floats are needed, so the initial 4
            // are replaced by 16. A straight segment needs 4 floats, and 4 <= 4 still reallocates
            // to 8.
            if (lineBuffer.size <= pointsPerEntryPair * 2) {
                lineBuffer = FloatArray(pointsPerEntryPair * 4)                            }

            for (j in mXBounds.min..mXBounds.range + mXBounds.min) {

                val e = dataSet.getEntryForIndex(j) ?: continue

                lineBuffer[0] = e.x
                lineBuffer[1] = e.y * phaseY

                // The last visible entry has no successor inside the bounds, so its segment
                // collapses to a zero-length line on itself.
                if (j < mXBounds.max) {
                    val e: Entry = dataSet.getEntryForIndex(j + 1)

                    // Stepped: a horizontal line to the next x at the current height, then a
                    // vertical line to the next y.
                    if (isDrawSteppedEnabled) {
                        lineBuffer[2] = e.x
                        lineBuffer[3] = lineBuffer[1]
                        lineBuffer[4] = lineBuffer[2]
                        lineBuffer[5] = lineBuffer[3]
                        lineBuffer[6] = e.x
                        lineBuffer[7] = e.y * phaseY
                    } else {
                        lineBuffer[2] = e.x
                        lineBuffer[3] = e.y * phaseY
                    }
                } else {
                    lineBuffer[2] = lineBuffer[0]
                    lineBuffer[3] = lineBuffer[1]
                }

                trans.pointValuesToPixel(lineBuffer)

                // Once a segment starts right of the content area, the loop stops.
                if (!mViewPortHandler.isInBoundsRight(lineBuffer[0])) {
                    break
                }

                // make sure the lines don't do shitty things outside
                // bounds
                if (!mViewPortHandler.isInBoundsLeft(lineBuffer[2])
                    || (!mViewPortHandler.isInBoundsTop(lineBuffer[1])
                            && !mViewPortHandler.isInBoundsBottom(lineBuffer[3]))
                ) {
                    continue
                }

                // get the color that is set for this line-segment
                val index = mChart.data.getIndexOfDataSet(dataSet)
                // The segment colour comes from k0(j), then the highlight colour and the fade rule
                // apply.
                mRenderPaint.color = getDrawColor(dataSet.k0(j), dataSet.highlightColor, isDataSetHighlighted(index), isOtherDataSetHighlighted(index))

                // Draws pointsPerEntryPair * 2 floats: 4 for one straight line, or 8 for the two
                // stepped lines.
                lineCanvas!!.drawLines(lineBuffer, 0, pointsPerEntryPair * 2, mRenderPaint)
            }
        } else { // only one color per dataSet

            // With a single colour, the whole visible run is drawn in one drawLines call, so the
            // buffer is sized for every entry. Example: 10 straight entries need 40 floats, and if
            // fewer are available, 80 are allocated.
            if (lineBuffer.size < Math.max(entryCount * pointsPerEntryPair, pointsPerEntryPair) * 2) {
                lineBuffer = FloatArray(Math.max(entryCount * pointsPerEntryPair, pointsPerEntryPair) * 4)
            }

            var e1: Entry? = dataSet.getEntryForIndex(mXBounds.min)
            var e2: Entry? = null

            if (e1 != null) {

                var pairsCount = 0

                for (x in mXBounds.min..mXBounds.range + mXBounds.min) {

                    // Each pass pairs an entry with the one before it; at index 0 the pair is
                    // entry 0 with itself.
                    e1 = dataSet.getEntryForIndex(if (x == 0) 0 else x - 1)
                    e2 = dataSet.getEntryForIndex(x)

                    // A pair with a missing entry is left out of the buffer.
                    if (e1 == null || e2 == null) continue

                    lineBuffer[pairsCount++] = e1.x
                    lineBuffer[pairsCount++] = e1.y * phaseY

                    if (isDrawSteppedEnabled) {
                        lineBuffer[pairsCount++] = e2.x
                        lineBuffer[pairsCount++] = e1.y * phaseY
                        lineBuffer[pairsCount++] = e2.x
                        lineBuffer[pairsCount++] = e1.y * phaseY
                    }

                    lineBuffer[pairsCount++] = e2.x
                    lineBuffer[pairsCount++] = e2.y * phaseY
                }

                if (pairsCount > 0) {

                    trans.pointValuesToPixel(lineBuffer)

                    // Float count for drawLines, taken from the visible range: with min 0, range 3
                    // and straight lines, 4 pairs times 2 points times 2 floats gives 16.
                    val size = Math.max((mXBounds.range + 1) * pointsPerEntryPair, pointsPerEntryPair) * 2

                    // get the color that is specified for this line
                    val index = mChart.data.getIndexOfDataSet(dataSet)
                    mRenderPaint.color = getDrawColor(dataSet.color, dataSet.highlightColor, isDataSetHighlighted(index), isOtherDataSetHighlighted(index))

                    lineCanvas!!.drawLines(lineBuffer, 0, size, mRenderPaint)
                }
            }
        }

        // Clears any dash effect, so later drawing with the shared paint is solid.
        mRenderPaint.pathEffect = null
    }

    companion object
}
