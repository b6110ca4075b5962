package dashboard

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import app.chart.render.HighlightCombinedChartRenderer
import com.github.mikephil.charting.charts.CombinedChart
import com.github.mikephil.charting.data.CombinedData
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.highlight.Highlight
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The dashboard's line charts: a picked line keeps its full colour and the other lines fade. */
@RunWith(RobolectricTestRunner::class)
class DashboardChartRenderTest {
    private val red = 0xFFE53935.toInt()
    private val blue = 0xFF1E88E5.toInt()

    @Test
    fun aPickedLineStandsOutAndTheOthersFade() {
        val chart = CombinedChart(RuntimeEnvironment.getApplication())
        chart.renderer = HighlightCombinedChartRenderer(chart, chart.animator, chart.viewPortHandler)
        val today = v9.m_2(listOf(Entry(0f, 3f), Entry(1f, 5f), Entry(2f, 4f)), "today").apply { J0(red); U0(red) }
        val yesterday = v9.m_2(listOf(Entry(0f, 2f), Entry(1f, 1f), Entry(2f, 6f)), "yesterday").apply { J0(blue); U0(blue) }
        chart.data = CombinedData().apply { setData(LineData(listOf(today, yesterday))) }
        chart.layout(0, 0, 300, 200)

        chart.highlightValue(Highlight(1f, 5f, 0))
        val lines = mutableListOf<Int>()
        chart.draw(object : Canvas(Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888)) {
            override fun drawLines(pts: FloatArray, offset: Int, count: Int, paint: Paint) { lines += paint.color }
            override fun drawPath(path: Path, paint: Paint) { if (paint.style == Paint.Style.STROKE) lines += paint.color }
        })

        assertEquals(listOf(red, blue and 0x00FFFFFF or (0x33 shl 24)), lines)
    }
}
