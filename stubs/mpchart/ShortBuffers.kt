// Short names of the chart library stand-in's bar buffer and bar data provider (see ShortRenderers.kt).
package t9

import com.github.mikephil.charting.interfaces.datasets.IBarDataSet

/** The corners (left, top, right, bottom) of each bar of one data set, in chart values. */
class b_2(size: Int, private val dataSetCount: Int, private val containsStacks: Boolean) {
    @JvmField var b = FloatArray(size)
    private var index = 0
    private var phaseX = 1f
    private var phaseY = 1f
    private var dataSetIndex = 0
    private var inverted = false
    private var barWidth = 1f

    /** setPhases, setDataSet, setInverted, setBarWidth and size under their short names. */
    fun b(phaseX: Float, phaseY: Float) { this.phaseX = phaseX; this.phaseY = phaseY }
    fun g(index: Int) { dataSetIndex = index }
    fun h(inverted: Boolean) { this.inverted = inverted }
    fun f(width: Float) { barWidth = width }
    fun c(): Int = index

    /** feed: each entry's bar (each stacked value's, when stacked), up to the animation's phase. */
    fun e(set: IBarDataSet) {
        index = 0
        val half = barWidth / 2f
        val count = (set.entryCount * phaseX).toInt().coerceAtMost(set.entryCount)
        for (n in 0 until count) {
            val e = set.getEntryForIndex(n)
            val ranges = if (containsStacks && e.o()) e.m().map { it.a to it.b } else listOf(0f to e.y)
            for ((from, to) in ranges) {
                if (index + 4 > b.size) b = b.copyOf(index + 4)
                val top = maxOf(from, to) * phaseY
                val bottom = minOf(from, to) * phaseY
                b[index++] = e.x - half
                b[index++] = if (inverted) bottom else top
                b[index++] = e.x + half
                b[index++] = if (inverted) top else bottom
            }
        }
    }
}
