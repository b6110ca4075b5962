/*
 * Header marker for the hourly revenue chart. When a point is highlighted, refreshContent casts
 * the entry's payload to an hourly data point and fills the text lines: the hour, the series label
 * with the baht amount, and a percent-change line that formatDelta builds from the neighbouring
 * entry at the index one below. The base refreshContent runs last, after all text and visibility
 * are set.
 */
package app.dashboard.chart

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import com.github.mikephil.charting.data.Entry
import com.linecorp.renvizo.dashboard.charts.ChartHeaderView
import app.common2.bahtFormat
import app.common2.percentChange
import app.dashboard2.extractId
import app.dashboard2.formatSignedNumber
import app.insights.CurrentHourlyRevenueChartData as HourlyRevenueData
import app.resources.set2.StringResources

class CurrentHourlyRevenueMarker(context: Context) : ChartHeaderView(context) {
    companion object

    // Percent change from the previous entry's y value to this point's amount
    private fun formatDelta(
        dataSet: v9.m_2,
        e: Entry,
        i: HourlyRevenueData.DailyData.DataPoint
    ): String? {
        // Drops NaN and infinite results, so no non-numeric percentage is shown.
        val change = try {
            percentChange(
                dataSet.s(dataSet.e(e) - 1).c(),
                i.totalAmount.amount.toFloat()
            ).takeIf { !it.isNaN() && !it.isInfinite() }
        } catch (e: IndexOutOfBoundsException) {
            // Thrown when the index one below is out of range; the delta line is then left out.
            null
        }
        return change?.let {
            "(${context.getString(StringResources.hourlyRevenueChange, it.formatSignedNumber())})"
        }
    }

    @SuppressLint("SetTextI18n")
    override fun refreshContent(e: Entry, highlight: x9.d_2) {
        val i = e.a() as HourlyRevenueData.DailyData.DataPoint

        // If any of these casts or lookups fails, the method returns without calling super, and
        // the marker keeps the text from the previous highlight.
        val chart = chartView as? com.github.mikephil.charting.charts.d_2 ?: return
        val chartData = chart.data ?: return
        val dataSet = chartData.i(e) as? v9.m_2 ?: return

        val delta = formatDelta(dataSet, e, i)

        // Hour 7 renders as 07:00.
        contentText.text = "${i.hour.toString().padStart(2, '0')}:00"
        contentText2.text = "${
            when (dataSet.extractId()) {
                "today" -> context.getString(StringResources.todayLabel)
                "yesterday" -> context.getString(StringResources.yesterdayLabel)
                else -> "Unknown"
            }
        }: ${bahtFormat.format(i.totalAmount.amount)}"
        contentText3.visibility = View.GONE
        // Hiding the line when there is no delta stops stale text from an earlier point from
        // showing.
        delta?.let {
            contentText4.text = delta
            contentText4.visibility = View.VISIBLE
        } ?: run { contentText4.visibility = View.GONE }

        super.refreshContent(e, highlight)
    }
}
