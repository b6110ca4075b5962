// Short names of the chart library stand-in's renderers (see Renderers.kt); b_2 is the bar renderer, whose
// members the app's bar renderer calls under their short names.
package ba

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import com.github.mikephil.charting.animation.ChartAnimator
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.interfaces.dataprovider.BarDataProvider
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet
import com.github.mikephil.charting.interfaces.datasets.IBarLineScatterCandleBubbleDataSet
import com.github.mikephil.charting.renderer.DataRenderer
import com.github.mikephil.charting.utils.Transformer
import com.github.mikephil.charting.utils.ViewPortHandler

typealias q_2 = com.github.mikephil.charting.renderer.XAxisRenderer

/** Draws each bar of a chart's bar data, and the picked bars in the highlight paint. */
open class b_2(@JvmField protected var h: BarDataProvider, @JvmField protected val b: ChartAnimator, viewPortHandler: ViewPortHandler) :
    DataRenderer(b, viewPortHandler) {
    /** The view port, the bar, highlight, shadow and border paints, the picked bar's rect and the bar buffers. */
    protected val a_5: ViewPortHandler get() = mViewPortHandler
    @JvmField protected val c: Paint = mRenderPaint
    @JvmField protected val d: Paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.FILL; alpha = 120 }
    @JvmField protected val k: Paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.FILL }
    @JvmField protected val l: Paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE }
    @JvmField protected val i = RectF()
    @JvmField protected var j: Array<t9.b_2> = emptyArray()

    override fun initBuffers() {
        val data = h.barData ?: return
        j = Array(data.dataSetCount) { n ->
            val set = data.g(n)
            t9.b_2(set.entryCount * 4 * (if (set.v0()) set.z() else 1), data.dataSetCount, set.v0())
        }
    }

    override fun drawData(c: Canvas) {
        val data = h.barData ?: return
        if (j.size != data.dataSetCount) initBuffers()
        for (n in 0 until data.dataSetCount) {
            val set = data.g(n)
            if (set.isVisible) j(c, set, n)
        }
    }

    /** drawDataSet: the set's bars, each in its entry's colour. */
    protected open fun j(c: Canvas, dataSet: IBarDataSet, index: Int) {
        val buffer = j[index]
        buffer.b(b.d(), b.e())
        buffer.g(index)
        buffer.h(h.c(dataSet.H()))
        buffer.f(h.barData.z())
        buffer.e(dataSet)
        h.d(dataSet.H()).h(buffer.b)
        for (n in 0 until buffer.c() step 4) {
            this.c.color = dataSet.k0(n / 4)
            c.drawRect(buffer.b[n], buffer.b[n + 1], buffer.b[n + 2], buffer.b[n + 3], this.c)
        }
    }

    override fun drawHighlighted(c: Canvas, indices: Array<Highlight>) = d(c, indices)

    /** drawHighlighted: each picked bar over again in the highlight paint. */
    protected open fun d(c: Canvas, indices: Array<Highlight>) {
        val data = h.barData ?: return
        for (high in indices) {
            val set = data.dataSets.getOrNull(high.d()) ?: continue
            if (!set.B0()) continue
            val e = set.V(high.h(), high.j())
            if (!h(e, set)) continue
            l(e.g(), e.c(), 0f, data.z() / 2f, h.d(set.H()))
            m(high, i)
            d.color = set.J()
            c.drawRect(i, d)
        }
    }

    /** isInBoundsX: the entry is within the part of the set that the animation shows. */
    protected fun h(e: Entry?, set: IBarLineScatterCandleBubbleDataSet<*>): Boolean =
        e != null && set.getEntryIndex(e) < set.entryCount * b.d()

    /** prepareBarHighlight: the bar from y1 to y2 around x, in pixels, into the picked bar's rect. */
    protected fun l(x: Float, y1: Float, y2: Float, barWidthHalf: Float, trans: Transformer) {
        i.set(x - barWidthHalf, y1 * b.e(), x + barWidthHalf, y2 * b.e())
        trans.m(i)
    }

    /** setHighlightDrawPos: the highlight is drawn at the top centre of its bar. */
    protected fun m(high: Highlight, bar: RectF) {
        high.drawX = bar.centerX()
        high.drawY = bar.top
    }
}
