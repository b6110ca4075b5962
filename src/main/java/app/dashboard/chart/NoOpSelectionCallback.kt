/*
 * Default onSelection for NewOrReturningCustomerRatioPieChart; it ignores both selected triples
 * and the null sent when the selection clears.
 */
package app.dashboard.chart

import com.github.mikephil.charting.data.PieEntry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.interfaces.datasets.IPieDataSet

internal val NoOpSelectionCallback: (Triple<PieEntry, Highlight, IPieDataSet?>?) -> Unit =
    { }
