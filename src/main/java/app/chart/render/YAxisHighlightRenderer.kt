/*
 * Draws y-axis labels whose colour follows the chart's highlights. Labels stay fully opaque when
 * no highlight names an axis, or when one names this axis's side, and otherwise fade to 20% alpha.
 * Text placement mirrors the axis side and the inside or outside label setting.
 */
package app.chart.render

import android.graphics.Canvas
import android.graphics.Paint.Align
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import com.github.mikephil.charting.charts.Chart
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.renderer.YAxisRenderer
import com.github.mikephil.charting.utils.Transformer
import com.github.mikephil.charting.utils.Utils
import com.github.mikephil.charting.utils.ViewPortHandler

class YAxisHighlightRenderer(
    private val chart : Chart<*>,
    viewPortHandler: ViewPortHandler,
    yAxis : YAxis,
    trans : Transformer) : YAxisRenderer(viewPortHandler, yAxis, trans) {


    /**
     * Collects the axis side of every highlight, ignoring highlights without one. Example:
     * highlights on LEFT only make the RIGHT axis return false, while no axis-bearing highlights
     * return true for both axes.
     */
    private fun isAxisHighlighted(): Boolean {
        val highlightedAxes = chart.highlighted?.mapNotNull { it.axis }?.toSet() ?: setOf()
        if (highlightedAxes.isEmpty()) return true
        return highlightedAxes.contains(mYAxis.axisDependency)
    }

    override fun drawLabels(c: Canvas?) {
        if (mYAxis.isDrawLabelsEnabled && mYAxis.isEnabled) {

            val positions = getTransformedPositions()
            mAxisLabelPaint.typeface = mYAxis.typeface
            mAxisLabelPaint.textSize = mYAxis.textSize
            // The faded colour keeps the text colour's RGB and sets alpha to 0.2, replacing any
            // alpha it had.
            mAxisLabelPaint.color = if (isAxisHighlighted()) {
                mYAxis.textColor
            } else {
                Color(mYAxis.textColor).copy(alpha = 0.2f).toArgb()
            }

            val xoffset = mYAxis.xOffset
            val yoffset = Utils.calcTextWidth(mAxisLabelPaint, "") / 2.5f + mYAxis.yOffset
            val dependency = mYAxis.axisDependency
            val labelPosition = mYAxis.labelPosition

            val xPos: Float
            // Left labels drawn outside are right-aligned and end xOffset left of the content;
            // drawn inside, they start xOffset into it. The right axis mirrors this from
            // contentRight.
            if (dependency == YAxis.AxisDependency.LEFT) {
                if (labelPosition == YAxis.YAxisLabelPosition.OUTSIDE_CHART) {
                    mAxisLabelPaint.textAlign = Align.RIGHT
                    xPos = mViewPortHandler.offsetLeft() - xoffset
                } else {
                    mAxisLabelPaint.textAlign = Align.LEFT
                    xPos = mViewPortHandler.offsetLeft() + xoffset
                }
            } else {
                if (labelPosition == YAxis.YAxisLabelPosition.OUTSIDE_CHART) {
                    mAxisLabelPaint.textAlign = Align.LEFT
                    xPos = mViewPortHandler.contentRight() + xoffset
                } else {
                    mAxisLabelPaint.textAlign = Align.RIGHT
                    xPos = mViewPortHandler.contentRight() - xoffset
                }
            }

            drawYLabels(c, xPos, positions, yoffset)
        }
    }
}
