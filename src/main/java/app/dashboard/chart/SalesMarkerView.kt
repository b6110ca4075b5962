/*
 * Shows the tooltip for a highlighted point on the monthly sales chart: the point's month and
 * year, its data set's name with the formatted value, and the change from the previous entry in
 * the same data set. The data set's id, from extractId, picks both the field read from the point's
 * DataPoint and the number format. The chart calls refreshContent to fill the texts, then
 * getOffset to place the view.
 */
package app.dashboard.chart

import android.content.Context
import android.view.View
import app.common2.bahtFormat
import app.common2.integerFormat
import app.common2.percentChange
import app.dashboard2.extractId
import app.dashboard2.extractName
import app.dashboard2.formatSignedNumber
import app.dashboard2.monthYearFormat
import app.insights.TotalSalesPerMonthChartData
import app.resources.R
import com.github.mikephil.charting.charts.CombinedChart
import com.github.mikephil.charting.data.DataSet
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.utils.MPPointF
import com.linecorp.renvizo.dashboard.charts.ChartHeaderView
import java.util.Locale

internal class SalesMarkerView(
    context: Context,
    locale: Locale
) : ChartHeaderView(context) {

    private val formatter = monthYearFormat.withLocale(locale)

    /**
     * Returns null for an id not listed here, which the caller turns into an empty value text.
     */
    private fun formatValue(dataSetId: String, value: Float): String? {
        return when (dataSetId) {
            "gmv" -> bahtFormat.format(value)
            "total_orders" -> integerFormat.format(value)
            "total_items_sold" -> integerFormat.format(value)
            "total_customers" -> integerFormat.format(value)
            "total_gift_orders" -> integerFormat.format(value)
            else -> null
        }
    }

    /**
     * Uses the same ids as formatValue, so any id handled in one must also be handled in the
     * other.
     */
    private fun TotalSalesPerMonthChartData.DataPoint.getPointValue(dataSetId: String): Float? {
        return when (dataSetId) {
            "gmv" -> gmv.amount.toFloat()
            "total_orders" -> orderNumber.toFloat()
            "total_items_sold" -> itemSold.toFloat()
            "total_customers" -> customerNumber.toFloat()
            "total_gift_orders" -> giftOrderNumber.toFloat()
            else -> null
        }
    }

    override fun refreshContent(e: Entry, highlight: Highlight) {
        val d = e.data as TotalSalesPerMonthChartData.DataPoint
        // Nothing is filled in unless chartView was set to a CombinedChart, as the chart
        // composable does when it attaches this marker.
        val chart = chartView as? CombinedChart ?: return
        val dataSet = chart.data.getDataSetForEntry(e) ?: return

        val dataSetId = dataSet.extractId()

        // Finds the entry's position by its x and y values, so the entry one step back in the same
        // data set can be looked up.
        val entryIndex = dataSet.getEntryIndex(e.x, e.y, DataSet.Rounding.CLOSEST)
        (entryIndex - 1).let { previousEntryIndex ->
            contentText.text = formatter.format(d.date)

            val curV = d.getPointValue(dataSetId)
            // For an unknown id, curV is null and formatValue also returns null, so the value
            // shows as "Name: " with nothing after it.
            val v = formatValue(dataSetId, curV ?: 0f) ?: ""
            contentText2.text = "${dataSet.extractName()}: $v"

            contentText3.visibility = View.GONE

            // The previous entry may not exist (first point or entry not found)
            val previousPoint = try {
                dataSet.getEntryForIndex(previousEntryIndex)?.data as? TotalSalesPerMonthChartData.DataPoint
            } catch (ex: IndexOutOfBoundsException) {
                null
            }
            val preV = previousPoint?.getPointValue(dataSetId)
            // Both values are needed; if either is missing, the change line is hidden instead of
            // showing a misleading number.
            val changeText = if(preV == null || curV == null) null else percentChange(preV, curV).formatSignedNumber()
            contentText4.apply {
                if(changeText != null) {
                    visibility = View.VISIBLE
                    text = "(${context.getString(R.string.total_sales_marker_diff_from_prev_point, changeText)})"
                } else {
                    visibility = View.GONE
                }
            }
        }

        // Runs after all the texts are set, so the base class works with the final content.
        super.refreshContent(e, highlight)
    }


    /**
     * Puts the marker's bottom centre on the highlighted point; for example, a 200 by 80 view gets
     * an offset of (-100, -80).
     */
    override fun getOffset(): MPPointF {
        return MPPointF(
            -(width / 2f),
            -height.toFloat()
        )
    }
}
