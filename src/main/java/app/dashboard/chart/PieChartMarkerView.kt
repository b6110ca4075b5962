/*
 * Marker popup for pie slices. Each highlight rewrites a single text line and hides the detail
 * row, and only then does the base class lay the view out.
 */
package app.dashboard.chart

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import app.common2.integerFormat
import app.common2.percentFormat
import app.resources.set2.R
import com.github.mikephil.charting.components.MarkerView
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.PieEntry
import com.github.mikephil.charting.highlight.Highlight

internal class PieChartMarkerView(
    context: Context
) : MarkerView(context, R.layout.chart_marker_view) {
    /**
     * Looked up after MarkerView's constructor has inflated chart_marker_view; a missing id fails
     * here with a null-check exception.
     */
    private val labelView: AppCompatTextView = findViewById(R.id.marker_label)
    private val detailView: AppCompatTextView = findViewById(R.id.marker_detail)

    @SuppressLint("SetTextI18n")
    override fun refreshContent(e: Entry, highlight: Highlight) {
        e as PieEntry
        // For example, if e.a() is 0.25f, percentFormat receives 25.0.
        labelView.text = "${e.h()}: ${integerFormat.format(e.i())} (${percentFormat.format(e.a() as Float * 100)})"
        detailView.visibility = View.GONE
        super.refreshContent(e, highlight)
    }
}
