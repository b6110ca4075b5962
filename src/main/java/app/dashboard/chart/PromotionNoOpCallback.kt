/*
 * Default onSelection for PromotionRatioPerMonthChart; it discards both selection triples and the
 * null sent when the selection clears.
 */
package app.dashboard.chart

import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.interfaces.datasets.IBarLineScatterCandleBubbleDataSet

internal val NoOpCallback: (Triple<Entry, Highlight, IBarLineScatterCandleBubbleDataSet<*>?>?) -> Unit =
    { }
