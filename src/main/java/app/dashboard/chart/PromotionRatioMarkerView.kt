/*
 * Fills a chart marker for one month's promotion bar. The highlighted BarEntry carries a
 * PromotionRatioPerMonthChartData.DataPoint, and its date, total and three channel counts are
 * written into the inflated views. The percent change compares the entry with the one just before
 * it in the same data set, which is found through the host chart's data. The views are filled
 * first and the base refreshContent runs last, so the size that getOffset reads matches the new
 * text.
 */
package app.dashboard.chart

import android.content.Context
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.compose.ui.graphics.toArgb
import app.common2.getIntegerFormat
import app.common2.percentChangeLong
import app.dashboard2.formatSignedNumber
import app.dashboard2.getMonthYearFormat
import app.insights.PromotionRatioPerMonthChartData
import app.resources.R
import com.github.mikephil.charting.components.MarkerView
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.utils.MPPointF
import com.linecorp.renvizo.dashboard.charts.SelectableBarChart

internal class PromotionRatioMarkerView(context: Context) :
    MarkerView(context, R.layout.promotion_ratio_marker_view) {
    /**
     * These views are resolved once from the layout that the MarkerView constructor inflates. Each
     * numbered row pairs a colour swatch with its label.
     */
    private val dateText: AppCompatTextView = findViewById(R.id.date_text)
    private val totalText: AppCompatTextView = findViewById(R.id.total_text)
    private val changeText: AppCompatTextView = findViewById(R.id.change_text)
    private val colorView1 = findViewById<View>(R.id.color_view_1)
    private val labelText1 = findViewById<AppCompatTextView>(R.id.label_text_1)
    private val colorView2 = findViewById<View>(R.id.color_view_2)
    private val labelText2 = findViewById<AppCompatTextView>(R.id.label_text_2)
    private val colorView3 = findViewById<View>(R.id.color_view_3)
    private val labelText3 = findViewById<AppCompatTextView>(R.id.label_text_3)

    override fun refreshContent(e: Entry, highlight: Highlight) {
        // Entries must be BarEntry objects whose data is a DataPoint, because any other entry
        // fails this cast.
        val entry = (e as BarEntry).data as PromotionRatioPerMonthChartData.DataPoint

        // If the marker is not attached to a SelectableBarChart, or the highlight maps to no
        // BarDataSet, this returns before touching any view, so the marker keeps its previous
        // text.
        val dataSet =
            (chartView as? SelectableBarChart ?: return).data.getDataSetByHighlight(highlight) as? BarDataSet
                ?: return

        dateText.text = entry.date.format(getMonthYearFormat())
        totalText.text = "Total: ${getIntegerFormat().format(entry.total)}"
        run {
            val previousEntry = try {
                // For the first bar the index is 0, so index - 1 is -1, the lookup throws and the
                // previous entry is null. An entry missing from the set gets index -1, looks up -2
                // and takes the same path.
                val index = dataSet.getEntryIndex(e)
                dataSet.getEntryForIndex(index - 1) as BarEntry
            } catch (_: IndexOutOfBoundsException) {
                null
            }

            var changeLabel: String? = null
            if (previousEntry != null) {
                val previousData =
                    previousEntry.data as PromotionRatioPerMonthChartData.DataPoint

                // non-finite ratios (e.g. previous total of zero) are not shown
                val change =
                    formatSignedNumber(
                        percentChangeLong(
                            previousData.total,
                            entry.total
                        ).takeIf { !it.isNaN() && !it.isInfinite() }
                    )

                // A null change, whether from a non-finite ratio or from formatSignedNumber
                // itself, leaves changeLabel null and hides the row.
                if (change != null) {
                    changeLabel = "($change from previous month)"
                }
            }
            if (changeLabel != null) {
                changeText.visibility = VISIBLE
                changeText.text = changeLabel
            } else {
                // GONE rather than INVISIBLE removes the row from layout, so the marker shrinks
                // and getOffset lifts it by the smaller height.
                changeText.visibility = GONE
            }
        }

        // Rows map by position to the label providers: 0 is coupon, 1 is welmeTia, 2 is
        // liveCommerce. The provider order must stay in step with these fields. The Compose Color
        // is converted to ARGB for the View background.
        getLabelProviders()[0].let { provider ->
            colorView1.setBackgroundColor(provider.second.toArgb())
            labelText1.text =
                "${provider.first(context)}: ${getIntegerFormat().format(entry.coupon)}"
        }
        getLabelProviders()[1].let { provider ->
            colorView2.setBackgroundColor(provider.second.toArgb())
            labelText2.text =
                "${provider.first(context)}: ${getIntegerFormat().format(entry.welmeTia)}"
        }
        getLabelProviders()[2].let { provider ->
            colorView3.setBackgroundColor(provider.second.toArgb())
            labelText3.text =
                "${provider.first(context)}: ${getIntegerFormat().format(entry.liveCommerce)}"
        }

        // MarkerView's own refreshContent measures and lays out the view, so it has to run after
        // the text updates.
        super.refreshContent(e, highlight)
    }

    /**
     * This shifts the marker left by half its width and up by its full height, so it sits centred
     * above the touched point. For example, a 200 by 80 px marker gets (-100, -80).
     */
    override fun getOffset(): MPPointF {
        return MPPointF(-(width / 2f), -height.toFloat())
    }
}
