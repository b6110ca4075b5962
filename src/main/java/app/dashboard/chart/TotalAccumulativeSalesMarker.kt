/*
 * Header marker for a cumulative monthly sales chart whose series are keyed gmv, total_orders or
 * total_customers. refreshContent uses the data set's id as that key. findValue picks the matching
 * cumulative field, and formatValue picks baht or integer formatting, so both must list the same
 * keys. The entry one index earlier in the same set supplies the value for a signed percent-change
 * line.
 */
package app.dashboard.chart

import android.content.Context
import com.github.mikephil.charting.data.Entry
import com.linecorp.renvizo.dashboard.charts.ChartHeaderView
import app.common2.bahtFormat
import app.common2.integerFormat
import app.common2.percentChange
import app.dashboard2.extractId
import app.dashboard2.extractName
import app.dashboard2.formatSignedNumber
import app.dashboard2.monthYearFormat
import app.insights.TotalAccumulativeSalesPerMonthChartData
import app.resources.set2.StringResources
import java.util.Locale

class TotalAccumulativeSalesMarker(context: Context, locale: Locale) : ChartHeaderView(context) {
    private val formatter = monthYearFormat.withLocale(locale)

    private fun formatValue(key: String, value: Float): String? {
        // Unknown keys yield null, and the caller shows empty text after the colon.
        return when (key) {
            "gmv" -> bahtFormat
            "total_orders" -> integerFormat
            "total_customers" -> integerFormat
            else -> null
        }?.format(value)
    }

    private fun findValue(
        i: TotalAccumulativeSalesPerMonthChartData.DataPoint,
        key: String
    ): Float? {
        // A key outside these three gives null, which empties the value text and also suppresses
        // the delta.
        return when (key) {
            "gmv" -> i.cumulativeGmv.amount.toFloat()
            "total_orders" -> i.cumulativeOrderNumber.toFloat()
            "total_customers" -> i.cumulativeCustomerNumber.toFloat()
            else -> null
        }
    }

    override fun refreshContent(e: Entry, highlight: x9.d_2) {
        val i = e.a() as TotalAccumulativeSalesPerMonthChartData.DataPoint
        // If no data set matches the highlight, the method returns early and skips super.
        val dataSet = chartView?.data?.g(highlight.d()) ?: return

        // Declared var because it is decremented below to reach the previous entry.
        var idx = dataSet.b0(e.g(), e.c(), v9.k_2.a_2.CLOSEST)
        val key = dataSet.extractId()
        val value = findValue(i, key)

        contentText.text = formatter.format(i.date)
        contentText2.text = "${dataSet.extractName()}: ${value?.let { formatValue(key, it) } ?: ""}"
        contentText3.visibility = GONE

        // Previous entry in the same data set
        idx--

        val prevValue = try {
            // A null or non-DataPoint result leaves prevValue null, so no delta line is shown.
            val prev = dataSet.s(idx)?.a() as? TotalAccumulativeSalesPerMonthChartData.DataPoint
            prev?.let { findValue(it, key) }
        } catch (e: IndexOutOfBoundsException) {
            null
        }

        // A delta needs both values. Unlike the hourly marker, NaN and infinite changes are not
        // filtered here.
        val deltaText = if (prevValue != null && value != null) {
            // If formatSignedNumber yields null, the delta line is hidden.
            percentChange(prevValue, value).formatSignedNumber()?.let {
                "(${context.getString(StringResources.accumulativeSalesChange, it)})"
            }
        } else {
            null
        }

        deltaText?.let {
            contentText4.visibility = VISIBLE
            contentText4.text = deltaText
        } ?: run {
            contentText4.visibility = GONE
        }

        super.refreshContent(e, highlight)
    }

    override fun getOffset(): ca.e_2 {
        // The offset is minus half the width and minus the full height, so a 200 by 80 view gives
        // -100 and -80.
        return ca.e_2(-(width.toFloat() / 2), -height.toFloat())
    }
}
