/*
 * Shows the timestamp of a highlighted real-time shop bar together with its product visit,
 * add-to-cart and place-order counts, in a header-style marker placed centred above the touched
 * point.
 */
package app.dashboard.chart

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import app.common2.getIntegerFormat
import app.dashboard2.getDateTimeFormat
import dashboard.metrics.RealTimeShopPerformance
import app.resources.R
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.utils.MPPointF
import com.linecorp.renvizo.dashboard.charts.ChartHeaderView
import java.util.Locale

/**
 * The view is built only in code with a context and a locale, never inflated from XML, which is
 * why the constructor lint is suppressed.
 */
@SuppressLint("ViewConstructor")
internal class RealTimeShopMarkerView(
    context: Context,
    locale: Locale
) : ChartHeaderView(context) {

    /**
     * The formatter is created once with the locale given at construction, so later locale changes
     * do not reach an existing marker.
     */
    private val formatter = getDateTimeFormat().withLocale(locale)

    @SuppressLint("SetTextI18n")
    override fun refreshContent(e: Entry, highlight: Highlight) {

        val entry = e.data as RealTimeShopPerformance.DataPoint
        // The entry's data must be a RealTimeShopPerformance.DataPoint. Without a BarChart host
        // the method returns before any text is set.
        val chart = this.chartView as? BarChart ?: return

        contentText.text = formatter.format(entry.timestamp)

        contentText2.apply {
            val numberText = getIntegerFormat().format(entry.totalProductVisit)
            this.text = "${chart.context.getString(R.string.product_visits)}: ${numberText}"
        }

        contentText3.apply {
            val numberText = getIntegerFormat().format(entry.totalAddToCart)
            this.text = "${chart.context.getString(R.string.add_to_cart)}: ${numberText}"
        }

        contentText4.apply {
            val numberText = getIntegerFormat().format(entry.totalPlaceOrder)
            this.text = "${chart.context.getString(R.string.place_order)}: ${numberText}"
            this.setTextColor(Color.WHITE)
        }

        super.refreshContent(e, highlight)
    }

    /**
     * An offset of (-width / 2, -height) centres the marker horizontally on the point with its
     * bottom edge at the point.
     */
    override fun getOffset(): MPPointF {
        return MPPointF(-(width / 2f), -height.toFloat())
    }
}
