/*
 * Fills a chart header with details of a selected conversion-rate entry: its data set's name, its
 * DataPoint date in a locale-bound month-year format, its integer value, and its percentage change
 * from the entry one position earlier. It relies on ConversionRateChart having set chartView to
 * the chart.
 */
package app.dashboard.chart

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import app.common2.integerFormat
import app.common2.percentChange
import app.dashboard2.extractName
import app.dashboard2.formatSignedNumber
import app.dashboard2.monthYearFormat
import com.github.mikephil.charting.data.Entry
import app.insights.ChatOrStorefrontConversionRateData
import com.linecorp.renvizo.dashboard.charts.ChartHeaderView
import com.linecorp.renvizo.dashboard.charts.SelectableBarChart
import java.util.Locale

/**
 * Marker shown when a bar is selected in the conversion rate chart.
 */
@SuppressLint("ViewConstructor")
internal class ConversionRateMarkerView(
    context: Context,
    locale: Locale
) : ChartHeaderView(context) {

    private val labelMapper = monthYearFormat.withLocale(locale)

    @SuppressLint("SetTextI18n")
    override fun refreshContent(e: Entry, highlight: x9.d_2) {
        // The entry's payload must be a DataPoint, or this cast throws ClassCastException.
        val slot = e.a() as ChatOrStorefrontConversionRateData.DataPoint
        // Either early return leaves the texts from the previous refresh on screen and skips
        // super.refreshContent.
        val lineChart = chartView as? SelectableBarChart ?: return
        val dataSet = lineChart.data.i(e) as? v9.m_2 ?: return

        contentText.text = dataSet.extractName()
        contentText2.text = labelMapper.format(slot.date)

        contentText3.text = integerFormat.format(e.c())

        // change against the previous bar: "(<change> from previous month)" or hidden
        val previousBar = try {
            // A lookup before the first entry throws IndexOutOfBoundsException, which yields null
            // and hides contentText4.
            dataSet.s(dataSet.e(e) - 1)
        } catch (_: IndexOutOfBoundsException) {
            null
        }
        val deltaText = previousBar?.let {
            val change = percentChange(old = it.c(), new = e.c())
            // A NaN or infinite change is passed to formatSignedNumber as null.
            formatSignedNumber(if (change.isNaN() || change.isInfinite()) null else change)
        }?.let { "(${it} from previous month)" }
        if (deltaText != null) {
            contentText4.visibility = View.VISIBLE
            contentText4.text = deltaText
        } else {
            contentText4.visibility = View.GONE
        }
        // This runs only after all four texts are set.
        super.refreshContent(e, highlight)
    }
}
