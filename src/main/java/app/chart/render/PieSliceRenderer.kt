/*
 * Draws pie slices as closed paths on the renderer's bitmap canvas, one path per slice, reusing
 * slicePath and holeRect from slice to slice. drawDataSet walks every entry and keeps a running
 * start angle. It draws each non-empty slice, but skips highlighted ones unless rounded slices are
 * on. drawHighlighted redraws the slices named by the highlights on a radius grown by the data
 * set's selection shift. Both methods turn the pixel slice spacing into an angle at each radius
 * and trace the outer arc. They then close the slice along the hole arc, to a point on the slice's
 * bisector, or at the center; a full-turn slice becomes a whole circle instead.
 */
package app.chart.render

import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import animation.ChartAnimator
import base.DataRenderer
import color.ChartColor
import color.Color2
import compose.ChartColors
import data.ChartDataSet
import highlight.Highlight
import math.ArcMath
import util.ChartUtils
import util.MPPointF
import util.ViewPortHandler
import com.github.mikephil.charting.charts.PieChart
import kotlin.math.abs
import kotlin.math.cos
import kotlin.math.sin

/** Renders pie slices: center hole, rounded corners and highlighted slices. */
internal class PieSliceRenderer(
    private val highlightUsingSelectedStateColors: Boolean,
    chart: PieChart, animator: ChartAnimator, viewPortHandler: ViewPortHandler,
) : DataRenderer(chart, animator, viewPortHandler) {

    /**
     * Shared by both draw methods; it is reset before each slice, so no slice's path carries into
     * the next.
     */
    private val slicePath = Path()

    // Bounds of the inner (hole) arc, reused for every slice.
    private val holeRect = RectF()

    /**
     * Draws one enlarged slice per highlight into bitmapCanvas. It returns at once when a hole is
     * drawn with rounded slices, because drawDataSet already paints highlighted slices in that
     * mode and does not skip them.
     */
    override fun drawHighlighted(c: Canvas?, indices: Array<Highlight>) {
        val drawHole = chart.isDrawHoleEnabled && !chart.isDrawSlicesUnderHoleEnabled

        if (drawHole && chart.isDrawRoundedSlicesEnabled)
            return

        val phaseX = animator.phaseX
        val phaseY = animator.phaseY
        val rotationAngle = chart.getRotationAngle()
        val drawAngles = chart.drawAngles
        val absoluteAngles = chart.absoluteAngles
        val centerCircleBox = chart.centerCircleBox
        val radius = chart.getRadius()
        val holeRadiusPx =
            if (drawHole) chart.holeRadius / 100f * radius else 0f

        // The box is cleared first and then filled again per highlight from the chart's circle
        // box, so no highlight inherits another's inset.
        circleBox.set(0f, 0f, 0f, 0f)

        val highlightCount = indices.size
        for (hi in 0 until highlightCount) {
            val index = indices[hi].x.toInt()
            // A highlight whose x index is past the last slice angle is ignored rather than
            // indexing out of range.
            if (index >= drawAngles.size) continue
            val dataSet = chart.data
                .getDataSetByIndex(indices[hi].dataSetIndex) ?: continue
            if (!dataSet.isVisible) continue
            // Counts entries whose absolute value exceeds the epsilon. With one or no such slice
            // there is no neighbour to leave a gap for, so the spacing becomes 0.
            var visibleNonZero = 0
            for (ei in 0 until dataSet.entryCount) {
                if (abs(dataSet.getEntryForIndex(ei).value) > ChartUtils.FLOAT_EPSILON) visibleNonZero++
            }
            // Slice 0 starts at 0; any later slice starts at the previous slice's absolute angle,
            // scaled by the horizontal animation phase.
            val sliceStartAngle =
                if (index == 0) 0f else absoluteAngles[index - 1] * phaseX
            val sliceSpace =
                if (visibleNonZero <= 1) 0f else dataSet.sliceSpace
            val sliceAngle = drawAngles[index]
            val selectionShift = dataSet.getSelectionShift()
            val arcRadius = radius + selectionShift
            circleBox.set(chart.circleBox)
            // A negative inset grows the box by selectionShift on every side, so its arc matches
            // arcRadius.
            circleBox.inset(-selectionShift, -selectionShift)
            // Corner handling for spacing applies only to slices of at most 180 degrees; wider
            // slices keep a plain closing edge.
            val accountForSliceSpacing = sliceSpace > 0f && sliceAngle <= 180f
            val rawColor = ChartColor.toLongColor(dataSet.getColor(index))
            // With preset highlighting on, the slice color is swapped for its preset's argb when
            // toPresetColor finds one; otherwise the raw color stays.
            val baseColor = if (highlightUsingSelectedStateColors) ChartColors.toPresetColor(rawColor)?.argb ?: rawColor else rawColor
            paint.color = ChartColor.toIntColor(baseColor)
            // Converts the pixel gap to degrees at a radius, since 0.017453292 is degrees to
            // radians. For example, sliceSpace 2 at radius 100 gives 2 / 1.745 ≈ 1.15 degrees. The
            // shifted angle below uses the larger arcRadius, so it is a little smaller.
            val sliceSpaceAngleOuter =
                if (visibleNonZero == 1) 0f else sliceSpace / (radius * 0.017453292f)
            val sliceSpaceAngleShifted = if (visibleNonZero == 1) {
                0f
            } else sliceSpace / (arcRadius * 0.017453292f)
            val startAngleOuter = rotationAngle + (sliceStartAngle + sliceSpaceAngleOuter / 2f) * phaseY
            var sweepAngleOuter = (sliceAngle - sliceSpaceAngleOuter) * phaseY
            if (sweepAngleOuter < 0f) sweepAngleOuter = 0f

            val startAngleShifted = rotationAngle + (sliceStartAngle + sliceSpaceAngleShifted / 2f) * phaseY
            var sweepAngleShifted = (sliceAngle - sliceSpaceAngleShifted) * phaseY
            if (sweepAngleShifted < 0f) sweepAngleShifted = 0f

            slicePath.reset()
            // A sweep of a whole turn cannot be traced as one open arc, so the shifted outer edge
            // is added as a full clockwise circle.
            if (sweepAngleOuter >= 360f && sweepAngleOuter % 360f <= ChartUtils.FLOAT_EPSILON) {
                slicePath.addCircle(
                    centerCircleBox.x,
                    centerCircleBox.y,
                    arcRadius,
                    Path.Direction.CW
                )
            } else {
                // Starts at the shifted arc's first point, so the arcTo that follows begins
                // exactly where the path stands.
                slicePath.moveTo(
                    centerCircleBox.x + arcRadius * cos(startAngleShifted * 0.017453292f),
                    centerCircleBox.y + arcRadius * sin(startAngleShifted * 0.017453292f)
                )
                slicePath.arcTo(circleBox, startAngleShifted, sweepAngleShifted)
            }

            // Despite its name, this holds a distance from the center: it is later used as a
            // radius for clampRadius and for the bisector point.
            var cornerAngleRad = 0f
            if (accountForSliceSpacing) {
                cornerAngleRad = computeCornerOffset(
                    centerCircleBox, radius, sliceAngle * phaseY,
                    centerCircleBox.x + radius * cos(startAngleOuter * 0.017453292f),
                    centerCircleBox.y + radius * sin(startAngleOuter * 0.017453292f),
                    startAngleOuter, sweepAngleOuter
                )
            }

            // arcBounds is the same object as holeRect, so setting it rewrites the shared hole
            // bounds.
            val arcBounds = holeRect
            arcBounds.set(
                centerCircleBox.x - holeRadiusPx,
                centerCircleBox.y - holeRadiusPx,
                centerCircleBox.x + holeRadiusPx,
                centerCircleBox.y + holeRadiusPx
            )

            // The inner edge is traced only when a hole is drawn and either the hole has a size or
            // spacing needs a corner offset.
            if (drawHole && (holeRadiusPx > 0f || accountForSliceSpacing)) {
                var effectiveHoleRadius = holeRadiusPx
                if (accountForSliceSpacing) {
                    // The corner offset can come back negative, so only its size is used as a
                    // radius.
                    if (cornerAngleRad < 0f) cornerAngleRad = -cornerAngleRad
                    effectiveHoleRadius = ArcMath.clampRadius(holeRadiusPx, cornerAngleRad)
                }
                var hSpaceOuter = 0f
                // The gap angle is skipped at zero radius, which would otherwise divide by zero.
                if (visibleNonZero != 1 && effectiveHoleRadius != 0f) {
                    hSpaceOuter = sliceSpace / (effectiveHoleRadius * 0.017453292f)
                }
                val hAngleOuter = rotationAngle + (sliceStartAngle + hSpaceOuter / 2f) * phaseY
                var hSweep = (sliceAngle - hSpaceOuter) * phaseY
                if (hSweep < 0f) hSweep = 0f
                // The inner arc is traced backward from its end, so the path runs outer arc
                // forward, then inner arc back, giving one closed outline.
                val endAngleOuter = hAngleOuter + hSweep

                // The inner circle runs counter-clockwise against the clockwise outer one, so
                // under the path's default winding fill the hole stays unfilled.
                if (sweepAngleOuter >= 360f && sweepAngleOuter % 360f <= ChartUtils.FLOAT_EPSILON) {
                    slicePath.addCircle(
                        centerCircleBox.x,
                        centerCircleBox.y,
                        effectiveHoleRadius,
                        Path.Direction.CCW
                    )
                } else {
                    slicePath.lineTo(
                        centerCircleBox.x + effectiveHoleRadius * cos(endAngleOuter * 0.017453292f),
                        centerCircleBox.y + effectiveHoleRadius * sin(endAngleOuter * 0.017453292f)
                    )
                    // A negative sweep walks the hole arc from the end angle back toward the
                    // start.
                    slicePath.arcTo(arcBounds, endAngleOuter, -hSweep)
                }
            } else {
                // With no hole the slice closes at a point. A spaced slice closes on its bisector
                // at cornerAngleRad from the center; an unspaced one closes at the center. A
                // full-turn sweep adds no point.
                if (sweepAngleOuter % 360f > ChartUtils.FLOAT_EPSILON) {
                    if (accountForSliceSpacing) {
                        val angle = startAngleOuter + sweepAngleOuter / 2f

                        slicePath.lineTo(
                            centerCircleBox.x + cornerAngleRad * cos(angle * 0.017453292f),
                            centerCircleBox.y + cornerAngleRad * sin(angle * 0.017453292f)
                        )
                    } else {
                        slicePath.lineTo(
                            centerCircleBox.x,
                            centerCircleBox.y
                        )
                    }
                }
            }

            slicePath.close()
            // The path goes to bitmapCanvas, the same target drawDataSet uses.
            bitmapCanvas.drawPath(slicePath, paint)
        }
        // The center point is fetched once per call, so it is returned to its pool only after the
        // loop and must not be used after this.
        MPPointF.recycleInstance(centerCircleBox)
    }

    /**
     * Draws every slice of one data set in entry order. It keeps the running start angle in angle,
     * so skipped slices still push later slices around the circle.
     */
    override fun drawDataSet(canvas: Canvas?, dataSet: ChartDataSet) {
        val rotationAngle = chart.getRotationAngle()

        val phaseX = animator.phaseX
        val phaseY = animator.phaseY

        val circleBox = chart.circleBox

        val entryCount = dataSet.entryCount

        val drawAngles = chart.drawAngles

        val center = chart.centerCircleBox
        val radius = chart.getRadius()
        // The inner arc is drawn only when the hole is on and slices are not drawn beneath it;
        // rounded slices also require this.
        val drawInnerArc = chart.isDrawHoleEnabled && !chart.isDrawSlicesUnderHoleEnabled

        val userInnerRadius =
            if (drawInnerArc) chart.holeRadius / 100f * radius else 0f

        // For example, radius 100 and holeRadius 50 give (100 - 50) / 2 = 25, so the cap circles
        // are centered 75 px from the chart center.
        val roundedRadius = (radius - chart.holeRadius * radius / 100f) / 2f

        // This box holds the start cap first, then is reused for the end cap of the same slice.
        val roundedCircleBox = RectF()

        val drawRoundedSlices = drawInnerArc && chart.isDrawRoundedSlicesEnabled

        var nonEmpty = 0

        for (i in 0 until entryCount)
            if (abs(dataSet.getEntryForIndex(i).value) > ChartUtils.FLOAT_EPSILON)
                nonEmpty++

        val sliceSpace =
            if (nonEmpty <= 1) 0f else getSliceSpace(dataSet)

        // Advanced by each slice's angle times phaseX, including skipped slices, so a hidden or
        // zero slice still keeps its place.
        var angle = 0f

        for (j in 0 until entryCount) {

            val sliceAngle = drawAngles[j]

            val e = dataSet.getEntryForIndex(j)

            // Zero slices are skipped. Highlighted slices are also skipped here, because
            // drawHighlighted draws them, except in rounded mode, where drawHighlighted draws
            // nothing.
            if ((abs(e.value) <= ChartUtils.FLOAT_EPSILON)
                || (chart.needsHighlight(j) && !drawRoundedSlices))
            {
                angle += sliceAngle * phaseX
                continue
            }

            val accountForSliceSpacing =
                sliceSpace > 0f && sliceAngle <= 180f
            // Dim the slices that are not highlighted while a highlight is active.
            paint.color = if (chart
                    ?.highlighted?.map { it.x.toInt() }
                    ?.takeIf { it.isNotEmpty() }?.contains(j) == false
            ) {
                // This branch runs only when highlights exist and j is not among their x index
                // values. An empty or null list yields null, which is not false, so the slice
                // keeps its own color.
                ChartColor.toIntColor(Color2.adjust(ChartColor.toLongColor(dataSet.getColor(j)), 0.2f))
            } else {
                dataSet.getColor(j)
            }

            val sliceSpaceAngleOuter =
                if (nonEmpty == 1) 0f else sliceSpace / (radius * 0.017453292f)

            // Half the gap angle is added at the start and the whole gap is taken off the sweep,
            // so the gap is split evenly between the two neighbours.
            val startAngleOuter = rotationAngle + (angle + sliceSpaceAngleOuter / 2f) * phaseY
            var sweepAngleOuter = (sliceAngle - sliceSpaceAngleOuter) * phaseY
            if (sweepAngleOuter < 0f) sweepAngleOuter = 0f

            slicePath.reset()

            // The cap circle is centered on the slice's start angle, at radius minus roundedRadius
            // from the chart center, so it spans from the hole edge to the outer edge.
            if (drawRoundedSlices) {
                val roundedCenterX = center.x + (radius - roundedRadius) * cos(startAngleOuter * 0.017453292f)
                val roundedCenterY = center.y + (radius - roundedRadius) * sin(startAngleOuter * 0.017453292f)
                roundedCircleBox.set(
                        roundedCenterX - roundedRadius,
                        roundedCenterY - roundedRadius,
                        roundedCenterX + roundedRadius,
                        roundedCenterY + roundedRadius
                )
            }

            // The outer arc's start point is fed to computeCornerOffset for the spacing corner.
            val arcStartPointX = center.x + radius * cos(startAngleOuter * 0.017453292f)
            val arcStartPointY = center.y + radius * sin(startAngleOuter * 0.017453292f)

            if (sweepAngleOuter >= 360f && sweepAngleOuter % 360f <= ChartUtils.FLOAT_EPSILON) {
                slicePath.addCircle(
                    center.x,
                    center.y,
                    radius,
                    Path.Direction.CW
                )
            } else {

                if (drawRoundedSlices) {
                    // This is the first segment after reset. It runs a half circle from the cap's
                    // inner-side point, sweeping -180 degrees, to the outer arc's start point.
                    slicePath.arcTo(
                        roundedCircleBox,
                        startAngleOuter + 180,
                        -180f
                    ) // start arc
                }

                slicePath.arcTo(circleBox, startAngleOuter, sweepAngleOuter)
            }

            // Starts again from the user hole radius for each slice, since the clamp below changes
            // it per slice.
            var innerRadius = userInnerRadius

            holeRect.set(
                center.x - innerRadius,
                center.y - innerRadius,
                center.x + innerRadius,
                center.y + innerRadius
            )

            if (drawInnerArc && (innerRadius > 0f || accountForSliceSpacing)) {
                if (accountForSliceSpacing) {
                    var minSpacedRadius = computeCornerOffset(
                        center, radius, sliceAngle * phaseY,
                        arcStartPointX,
                        arcStartPointY,
                        startAngleOuter,
                        sweepAngleOuter
                    )

                    if (minSpacedRadius < 0f)
                        minSpacedRadius = -minSpacedRadius

                    // The spaced corner offset may replace the hole radius for this slice; the gap
                    // angle and hole arc below use the result.
                    innerRadius = ArcMath.clampRadius(innerRadius, minSpacedRadius)
                }

                // Same pixel-to-degree conversion as the outer gap, taken at the inner radius. A
                // smaller radius gives a wider angle, so the gap's width in pixels stays even
                // along both edges.
                val sliceSpaceAngleInner =
                    if (nonEmpty == 1 || innerRadius == 0f) {
                        0f
                    } else {
                        sliceSpace / (innerRadius * 0.017453292f)
                    }

                val startAngleInner = rotationAngle + (angle + sliceSpaceAngleInner / 2f) * phaseY
                var sweepAngleInner = (sliceAngle - sliceSpaceAngleInner) * phaseY
                if (sweepAngleInner < 0f)
                    sweepAngleInner = 0f
                val endAngleInner = startAngleInner + sweepAngleInner

                // The full ring is two circles of opposite direction, so the hole between them
                // stays empty.
                if (sweepAngleOuter >= 360f && sweepAngleOuter % 360f <= ChartUtils.FLOAT_EPSILON) {
                    slicePath.addCircle(
                        center.x,
                        center.y,
                        innerRadius,
                        Path.Direction.CCW
                    )
                } else {

                    if (drawRoundedSlices) {
                        val roundedEndX = center.x + (radius - roundedRadius) * cos(endAngleInner * 0.017453292f)
                        val roundedEndY = center.y + (radius - roundedRadius) * sin(endAngleInner * 0.017453292f)
                        roundedCircleBox.set(
                                roundedEndX - roundedRadius,
                                roundedEndY - roundedRadius,
                                roundedEndX + roundedRadius,
                                roundedEndY + roundedRadius
                        )

                        // The end cap sits at the inner arc's end angle on the same midline. It
                        // sweeps 180 degrees from the outer side to the hole side before the hole
                        // arc is traced back.
                        slicePath.arcTo(roundedCircleBox, endAngleInner, 180f)
                    } else
                        slicePath.lineTo(
                            center.x + innerRadius * cos(endAngleInner * 0.017453292f),
                            center.y + innerRadius * sin(endAngleInner * 0.017453292f)
                        )

                    slicePath.arcTo(holeRect, endAngleInner, -sweepAngleInner)
                }
            } else {
                // Without an inner arc a part-turn slice closes on its bisector at the corner
                // offset when spaced, or at the center otherwise.
                if (sweepAngleOuter % 360f > ChartUtils.FLOAT_EPSILON) {
                    if (accountForSliceSpacing) {
                        val angleMiddle = startAngleOuter + sweepAngleOuter / 2f

                        val sliceSpaceOffset = computeCornerOffset(
                            center, radius, sliceAngle * phaseY,
                            arcStartPointX,
                            arcStartPointY,
                            startAngleOuter,
                            sweepAngleOuter
                        )

                        val arcEndPointX = center.x + sliceSpaceOffset * cos(angleMiddle * 0.017453292f)
                        val arcEndPointY = center.y + sliceSpaceOffset * sin(angleMiddle * 0.017453292f)

                        slicePath.lineTo(arcEndPointX, arcEndPointY)
                    } else {
                        slicePath.lineTo(center.x, center.y)
                    }
                }
            }

            slicePath.close()

            bitmapCanvas.drawPath(slicePath, paint)

            // The next slice starts where this one's full unspaced angle ends.
            angle += sliceAngle * phaseX
        }

        // Returns the center point fetched at the top; it is used by every slice, so it is
        // recycled only after the loop.
        MPPointF.recycleInstance(center)
    }

}
