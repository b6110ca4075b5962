/*
 * Draws charts in Robolectric onto Canvas subclasses that record the paint colour of each line
 * drawn, or sample small bitmaps for the circles' colour. The first three tests install
 * HighlightCombinedChartRenderer on a CombinedChart. They check that the highlighted data set
 * keeps full colour while the other fades, that a two-colour line draws segments in those colours,
 * and that the circles change colour only while a value is highlighted. The last test highlights a
 * bar whose entry carries a RealTimeShopPerformance.DataPoint and reads the four text rows of
 * RealTimeShopMarkerView. Charts are laid out at 300 by 200 before drawing.
 */
package dashboard

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.widget.TextView
import app.chart.render.HighlightCombinedChartRenderer
import app.dashboard.chart.RealTimeShopMarkerView
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.charts.CombinedChart
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.CombinedData
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.highlight.Highlight
import dashboard.metrics.RealTimeShopPerformance
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode

/** The dashboard's charts: a picked line keeps its full colour (its circles too) and the other lines fade; a picked bar shows its figures. */
@RunWith(RobolectricTestRunner::class)
class DashboardChartRenderTest {
    private val red = 0xFFE53935.toInt()
    private val blue = 0xFF1E88E5.toInt()

    @Test
    fun aPickedLineStandsOutAndTheOthersFade() {
        val chart = CombinedChart(RuntimeEnvironment.getApplication())
        // The renderer is set before data and layout, so every draw below goes through it.
        chart.renderer = HighlightCombinedChartRenderer(chart, chart.animator, chart.viewPortHandler)
        val today = v9.m_2(listOf(Entry(0f, 3f), Entry(1f, 5f), Entry(2f, 4f)), "today").apply { J0(red); U0(red) }
        val yesterday = v9.m_2(listOf(Entry(0f, 2f), Entry(1f, 1f), Entry(2f, 6f)), "yesterday").apply { J0(blue); U0(blue) }
        chart.data = CombinedData().apply { setData(LineData(listOf(today, yesterday))) }
        // layout gives the view port its 300 by 200 size; without it there is no area to draw
        // into.
        chart.layout(0, 0, 300, 200)

        // Highlights x=1, y=5 in data set 0, the today line.
        chart.highlightValue(Highlight(1f, 5f, 0))
        val lines = mutableListOf<Int>()
        chart.draw(object : Canvas(Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888)) {
            override fun drawLines(pts: FloatArray, offset: Int, count: Int, paint: Paint) { lines += paint.color }
            // Line segments arrive through drawLines or, for stroked paths, drawPath; both record
            // the paint colour in draw order.
            override fun drawPath(path: Path, paint: Paint) { if (paint.style == Paint.Style.STROKE) lines += paint.color }
        })

        // today stays red; yesterday keeps blue's RGB with alpha 0x33, 51 of 255 or about 20%
        // opacity. Exactly two entries means each line is stroked once.
        assertEquals(listOf(red, blue and 0x00FFFFFF or (0x33 shl 24)), lines)
    }

    @Test
    fun aLineOfSeveralColoursDrawsEachSegmentInItsOwnColour() {
        val chart = CombinedChart(RuntimeEnvironment.getApplication())
        chart.renderer = HighlightCombinedChartRenderer(chart, chart.animator, chart.viewPortHandler)
        val line = v9.m_2(listOf(Entry(0f, 3f), Entry(1f, 5f), Entry(2f, 4f)), "today").apply { K0(listOf(red, blue)) }
        chart.data = CombinedData().apply { setData(LineData(listOf(line))) }
        chart.layout(0, 0, 300, 200)
        val lines = mutableListOf<Int>()
        chart.draw(object : Canvas(Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888)) {
            override fun drawLines(pts: FloatArray, offset: Int, count: Int, paint: Paint) { lines += paint.color }
        })

        // Only the first two recorded colours are compared: red, then blue, one per segment of the
        // three-point line.
        assertEquals(listOf(red, blue), lines.take(2))
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun aLinesCirclesTakeTheHighlightColourWhilePickedAndLoseItAfter() {
        // The test runs in native graphics mode so the drawn bitmaps hold real pixels for getPixel
        // to read.
        val chart = CombinedChart(RuntimeEnvironment.getApplication())
        chart.renderer = HighlightCombinedChartRenderer(chart, chart.animator, chart.viewPortHandler)
        val line = v9.m_2(listOf(Entry(0f, 3f), Entry(1f, 5f)), "today").apply { J0(0xFF0000FF.toInt()); T0(0xFF0000FF.toInt()); U0(0xFFFF0000.toInt()) }
        chart.data = CombinedData().apply { setData(LineData(listOf(line))) }
        chart.layout(0, 0, 300, 200)
        // The colour of the circles' ring, as drawn.
        fun circleColour(): Int {
            var colour = 0
            chart.draw(object : Canvas(Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888)) {
                override fun drawBitmap(bitmap: Bitmap, left: Float, top: Float, paint: Paint?) {
                    // Bitmaps narrower than 50 pixels are taken as circle images, keeping any
                    // chart-sized bitmap out; the pixel at the top centre, one row down, lies on
                    // the ring.
                    if (bitmap.width < 50) colour = bitmap.getPixel(bitmap.width / 2, 1)
                }
            })
            return colour
        }

        val before = circleColour()
        chart.highlightValue(Highlight(1f, 5f, 0))
        val picked = circleColour()
        chart.highlightValue(null)

        // The ring shows the first colour before, the second while x=1 is highlighted, and the
        // first again once the highlight is cleared with null.
        assertEquals(listOf(0xFF0000FF, 0xFFFF0000, 0xFF0000FF).map { it.toInt() }, listOf(before, picked, circleColour()))
    }

    @Test
    fun aPickedBarOfTheRealTimeShopChartShowsItsMinuteAndCounts() {
        val context = RuntimeEnvironment.getApplication()
        // A fixed UTC minute gives the marker's first row a known text.
        val minute = org.threeten.bp.ZonedDateTime.of(2026, 12, 15, 9, 5, 0, 0, org.threeten.bp.ZoneOffset.UTC)
        // 1234 visits, 56 adds to cart and 7 orders: the counts the last three rows show.
        val point = RealTimeShopPerformance.DataPoint(minute, 1234, 56, 7)
        // As the real-time shop performance chart wires its marker.
        val chart = BarChart(context)
        // Locale.UK sets the digit grouping and the day-month order of the expected texts.
        val marker = RealTimeShopMarkerView(context, Locale.UK)
        marker.chartView = chart
        chart.marker = marker
        // The bar's entry data is the DataPoint.
        chart.data = BarData(BarDataSet(listOf(BarEntry(0f, 1234f, point)), "visits"))

        chart.highlightValue(Highlight(0f, 1234f, 0))

        // The rows are the first four TextViews inside the marker's first child view group, read
        // in order.
        val rows = (0 until 4).map { i -> (marker.getChildAt(0) as android.view.ViewGroup).getChildAt(i) as TextView }.map { it.text.toString() }
        // 1,234 shows the UK grouping separator.
        assertEquals(listOf("15 Dec 2026, 09:05", "Product visits: 1,234", "Add to cart: 56", "Place order: 7"), rows)
    }
}
