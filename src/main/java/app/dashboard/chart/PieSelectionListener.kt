/*
 * Funnels the chart's selection events into one function: a tap sends the entry, its highlight and
 * a data-set lookup, and clearing the selection sends null.
 */
package app.dashboard.chart

import com.github.mikephil.charting.charts.PieChart
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.PieEntry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.interfaces.datasets.IPieDataSet
import com.github.mikephil.charting.listener.OnChartValueSelectedListener

internal class PieSelectionListener(
    private val onSelection: (Triple<PieEntry, Highlight, IPieDataSet?>?) -> Unit,
    private val chart: PieChart,
) : OnChartValueSelectedListener {

    /**
     * Throws ClassCastException for any entry that isn't a PieEntry; chart.data is read at tap
     * time, so it is the data most recently assigned.
     */
    override fun onValueSelected(e: Entry, h: Highlight) =
        onSelection(Triple(e as PieEntry, h, chart.data.i(e)))

    override fun onNothingSelected() = onSelection(null)
}
