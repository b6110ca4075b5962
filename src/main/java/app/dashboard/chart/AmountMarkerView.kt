/*
 * Fills the chart's highlight marker for one month of average order amount: the month and year,
 * then the amount in baht prefixed by what the entry's data set yields from l(). When a preceding
 * entry exists, it adds a signed percent change against it. The third text line is always hidden.
 * Everything is read through chartView, so that must point at the chart before the marker is
 * shown.
 */
package app.dashboard.chart

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import app.common2.bahtFormat
import app.common2.percentChange
import app.dashboard2.formatSignedNumber
import app.dashboard2.monthYearFormat
import app.resources.R
import com.github.mikephil.charting.charts.CombinedChart
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import app.insights.MonthlyAverageOrderChartData
import com.linecorp.renvizo.dashboard.charts.ChartHeaderView
import java.util.Locale

@SuppressLint("ViewConstructor")
internal class AmountMarkerView(context: Context, locale: Locale) : ChartHeaderView(context) {
    private val formatter = monthYearFormat.withLocale(locale)

    @SuppressLint("SetTextI18n")
    override fun refreshContent(e: Entry, highlight: Highlight) {
        // The cast throws ClassCastException if e.a() yields anything other than a DataPoint.
        val deliveryOrdersChartDataPoint = e.a() as MonthlyAverageOrderChartData.DataPoint
        // Either early return leaves the previous text in place and skips super.refreshContent.
        val mChart = chartView as? CombinedChart ?: return
        val set = mChart.data?.getDataSetForEntry(e) ?: return
        val date = formatter.format(deliveryOrdersChartDataPoint.date)
        contentText.setText(date)
        val valueFormatted = bahtFormat.format(deliveryOrdersChartDataPoint.averageOrderAmount.amount.toFloat())
        contentText2.setText("${set.l()}: $valueFormatted")
        contentText3.setVisibility(View.GONE)
        val serie = mChart.data.F().dataSets.first()
        // The index comes from the first data set of F(), even if the highlighted entry lives in
        // another set.
        val index = serie.getEntryIndex(e)
        // The first entry has no predecessor to compare against
        val previousValue = try {
            // At index 0 this asks for index -1, which throws; the catch turns that into null and
            // the change line is hidden.
            mChart.data.F().dataSets.first().getEntryForIndex(index - 1)
        } catch (e: IndexOutOfBoundsException) {
            null
        }
        if (previousValue != null) {
            // NaN or infinite results become null, so formatSignedNumber receives null and the
            // change line is hidden.
            val percent = percentChange(previousValue.c(), e.c()).let { if (it.isNaN() || it.isInfinite()) null else it }
            val percentFormatted = percent.formatSignedNumber()
            val content = percentFormatted?.let { "(${context.getString(R.string.change_from_previous, it)})" }
            if (content != null) {
                contentText4.setVisibility(View.VISIBLE)
                contentText4.setText(content)
            } else {
                contentText4.setVisibility(View.GONE)
            }
        } else {
            contentText4.setVisibility(View.GONE)
        }
        // Called last, after every text and visibility change for this entry.
        super.refreshContent(e, highlight)
    }
}
