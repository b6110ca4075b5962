/*
 * Funnels bar-chart selection events into one function: a tap sends the entry, its highlight and
 * chart.data.E(h), and clearing the selection sends null.
 */
package app.dashboard.chart

import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.interfaces.datasets.IBarLineScatterCandleBubbleDataSet
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import com.linecorp.renvizo.dashboard.charts.SelectableBarChart

internal class PromotionSelectionListener(
    private val onSelection: (Triple<Entry, Highlight, IBarLineScatterCandleBubbleDataSet<*>?>?) -> Unit,
    private val chart: SelectableBarChart,
) : OnChartValueSelectedListener {

    /**
     * No cast is made, so any Entry subtype passes through; chart.data is read at tap time, so it
     * is the data most recently assigned.
     */
    override fun onValueSelected(e: Entry, h: Highlight) =
        onSelection(Triple(e, h, chart.data.E(h)))

    override fun onNothingSelected() = onSelection(null)
}
