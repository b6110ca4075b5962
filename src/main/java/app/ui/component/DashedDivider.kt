/*
 * Draws a black dashed horizontal line along the top edge, spanning the full width the modifier
 * gives the canvas.
 */
package app.ui.component

import androidx.compose.foundation.Canvas
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathEffect

@Composable
fun DashedDivider(
    modifier: Modifier,
) {
    // Dashes are 10 px on and 5 px off, starting at phase 0.
    val pathEffect = PathEffect.dashPathEffect(floatArrayOf(10f, 5f), 0f)
    Canvas(modifier) {
        drawLine(
            color = Color.Companion.Black,
            start = Offset(x = 0f, y = 0f),
            end = Offset(x = size.width, y = 0f),
            pathEffect = pathEffect,
        )
    }
}
