/*
 * Fills its bounds with a linear gradient described by a FlexGradient. Each bounds change copies
 * the bounds into rectF. gradientEndpoints then turns the gradient's angle into two points through
 * the rectangle's center, and createShader builds a LinearGradient between them, which is stored
 * on the shared paint. draw only fills rectF with that paint, so no gradient exists until bounds
 * have been set. Alpha and color filter changes act on the same paint and take effect without
 * rebuilding the shader.
 */
package app.flex.view

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Shader
import android.graphics.drawable.Drawable
import app.flex.FlexGradient
import kotlin.math.abs
import kotlin.math.cos
import kotlin.math.max
import kotlin.math.min
import kotlin.math.sin

class FlexGradientDrawable(
        private val flexGradient: FlexGradient
) : Drawable() {

    private val rectF = RectF()
    private val paint = Paint()

    private data class Point(val x : Float, val y : Float)

    /**
     * Returns the (start, end) pair, and the angle value is fed to sin and cos as radians. For a
     * 200x100 rect at the origin with angle 0: sin is 0, cos is 1 and halfLength is 50, so pointA
     * is (0,-50). The result runs from (100,100) to (100,0), that is, bottom center to top center.
     */
    private fun gradientEndpoints(): Pair<Point, Point> {
        val halfWidth = rectF.width() / 2
        val halfHeight = rectF.height() / 2

        val sin = sin(flexGradient.angle.value.toDouble()).toFloat()
        val cos = cos(flexGradient.angle.value.toDouble()).toFloat()

        // Halve lengda av gradientlinja slik at ho dekkjer heile rektangelet
        val halfLength = abs(halfWidth * sin) + abs(halfHeight * cos)

        // The offset from the center points along (sin, -cos); y grows downward on screen, so
        // angle 0 points up.
        val pointA = Point(sin * halfLength, -halfLength * cos)
        // The start point mirrors the end point through the center, so the line is centered on the
        // rectangle.
        val pointB = Point(-pointA.x, -pointA.y)

        val centerX = rectF.left + halfWidth
        val centerY = rectF.top + halfHeight
        return Pair(
                Point(pointB.x + centerX, pointB.y + centerY),
                Point(pointA.x + centerX, pointA.y + centerY)
        )
    }

    private fun createShader(
            pointA : Point,
            pointB : Point
    ): LinearGradient {

        val startColor = flexGradient.startColor.value
        val endColor = flexGradient.endColor.value

        // With no center color the gradient has two stops; otherwise it has three.
        return if (flexGradient.centerColor == null) {
            LinearGradient(
                    pointA.x,
                    pointA.y,
                    pointB.x,
                    pointB.y,
                    startColor,
                    endColor,
                    Shader.TileMode.CLAMP
            )
        } else {
            val centerColor = flexGradient.centerColor.value
            // centerPosition is read as a percentage and clamped to 0..100 before it becomes a
            // 0..1 stop, e.g. 150 gives 1.0, -10 gives 0.0 and 25 gives 0.25.
            val clampedCenterPosition = min(
                    max(0.0f, flexGradient.centerPosition),
                    100.0f
            )
            LinearGradient(
                    pointA.x,
                    pointA.y,
                    pointB.x,
                    pointB.y,
                    intArrayOf(startColor, centerColor, endColor),
                    floatArrayOf(0.0f, clampedCenterPosition / 100, 1.0f),
                    Shader.TileMode.CLAMP
            )
        }
    }

    override fun draw(
            canvas: Canvas
    ) = canvas.drawRect(rectF, paint)

    override fun getAlpha(): Int = paint.alpha

    /**
     * This is reported regardless of the gradient colors or the current alpha.
     */
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT

    override fun onBoundsChange(
            bounds: Rect
    ) {
        rectF.set(
                bounds.left.toFloat(),
                bounds.top.toFloat(),
                bounds.right.toFloat(),
                bounds.bottom.toFloat()
        )

        // The endpoints are computed from rectF, so rectF must be updated first.
        val (pointA, pointB) = gradientEndpoints()

        paint.shader = createShader(pointA, pointB)
    }

    override fun setAlpha(
            alpha: Int
    ) {
        paint.alpha = alpha
        invalidateSelf()
    }

    override fun setColorFilter(
            colorFilter: ColorFilter?
    ) {
        paint.colorFilter = colorFilter
        invalidateSelf()
    }

}
