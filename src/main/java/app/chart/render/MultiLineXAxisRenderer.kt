package app.chart.render

import android.graphics.Canvas

import ba.q_2
import ca.e_2
import ca.g_2
import ca.j_2

internal class MultiLineXAxisRenderer(
    viewPortHandler: j_2,
    xAxis: u9.i_2,
    trans: g_2
) : q_2(viewPortHandler, xAxis, trans) {
    // Draws each line of the label below the previous one, with extra spacing after the first line
    override fun f(
        c: Canvas,
        formattedLabel: String,
        x: Float,
        y: Float,
        anchor: e_2?,
        angleDegrees: Float
    ) {
        // Line n goes at y + n * textSize, plus 22 for every line after the first. With textSize
        // 30, line 1 lands at y + 52 and line 2 at y + 82.
        formattedLabel.split('\n').forEachIndexed { index, text ->
            ca.i_2.g(
                c,
                text,
                x,
                y + (e.textSize * index) + if(index == 0) 0 else 22,
                e,
                anchor,
                angleDegrees
            )
        }
    }

    companion object
}
