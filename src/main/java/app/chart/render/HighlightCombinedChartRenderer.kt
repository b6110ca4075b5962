/*
 * Builds this combined chart's child renderers in the order given by its draw order: a rounded bar
 * renderer when bar data exists and a highlight-aware line renderer when line data exists. The
 * list is cleared first, so each call rebuilds it from scratch.
 */
package app.chart.render

import com.github.mikephil.charting.animation.ChartAnimator
import com.github.mikephil.charting.charts.CombinedChart
import app.chart.render.CombinedChartRenderer
import com.github.mikephil.charting.utils.ViewPortHandler

class HighlightCombinedChartRenderer(
    chart: com.github.mikephil.charting.charts.d_2,
    animator: ChartAnimator,
    viewPortHandler: ViewPortHandler) : CombinedChartRenderer(chart, animator, viewPortHandler) {
    override fun createRenderers() {
        mRenderers.clear()

        // If mChart.get() yields null or an object of another type, the cast gives null and the
        // method returns with the renderer list left empty.
        val chart : com.github.mikephil.charting.charts.d_2 = mChart.get() as com.github.mikephil.charting.charts.d_2? ?: return
        for (a in chart.drawOrder) {
            when(a) {
                CombinedChart.DrawOrder.BAR -> if (chart.barData != null) mRenderers.add(RoundedBarChartRenderer(false, 0f, true, chart, mAnimator, mViewPortHandler))
                CombinedChart.DrawOrder.LINE -> if (chart.lineData != null) mRenderers.add(HighlightLineChartRenderer(true, chart, mAnimator, mViewPortHandler))
                CombinedChart.DrawOrder.CANDLE -> chart.candleData
                CombinedChart.DrawOrder.SCATTER -> chart.scatterData
                CombinedChart.DrawOrder.BUBBLE -> chart.bubbleData
            }
        }
    }
}
