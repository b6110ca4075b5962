/*
 * Header marker for the real-time visitors chart. It shows the highlighted point's timestamp in
 * the given locale and the visitor count, and it hides the third and fourth text lines.
 */
package app.dashboard.chart

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import com.github.mikephil.charting.data.Entry
import com.linecorp.renvizo.dashboard.charts.ChartHeaderView
import app.common2.integerFormat
import app.dashboard2.dateTimeFormat
import app.resources.set2.StringResources
import dashboard.metrics.RealTimeVisitorsInfo
import java.util.Locale

@SuppressLint("ViewConstructor")
class RealTimeVisitorsMarker(context: Context, locale: Locale) : ChartHeaderView(context) {
    /**
     * Built once per marker with the given locale, not once per highlight.
     */
    private val formatter = dateTimeFormat.withLocale(locale)

    @SuppressLint("SetTextI18n")
    override fun refreshContent(e: Entry, highlight: x9.d_2) {
        val i = e.a() as RealTimeVisitorsInfo.DataPoint
        // If the chart view has the wrong type, the method returns before any text is set and
        // before super runs.
        val chart = chartView as? com.github.mikephil.charting.charts.d_2 ?: return

        contentText.text = formatter.format(i.timestamp)
        contentText2.text =
            "${chart.context.getString(StringResources.visitorsLabel)}: ${integerFormat.format(i.totalUserVisit)}"
        contentText3.visibility = View.GONE
        contentText4.visibility = View.GONE

        super.refreshContent(e, highlight)
    }

    override fun getOffset(): ca.e_2 {
        // The offset is minus half the width and minus the full height, so a 200 by 80 view gives
        // -100 and -80.
        return ca.e_2(-(width.toFloat() / 2), -height.toFloat())
    }
}
