/*
 * Paints this Yoga layout's background color, background drawable, children and an optional
 * border, all clipped to a rounded rectangle. Corner radii come from cornerRadiusPercent, applied
 * separately to width and height, or else from cornerRadiusPx capped at half the shorter side.
 * updateClipPath rebuilds the clip path and border rectangle from the current size. It runs when a
 * radius is set and after a layout that changed bounds, and drawWithClip uses the result on every
 * draw pass.
 */
package app.flex.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.graphics.Region
import android.graphics.drawable.Drawable
import android.os.Build
import android.util.AttributeSet
import com.facebook.yoga.YogaEdge
import com.facebook.yoga.android.YogaLayout
import kotlin.math.min

open class RoundedCornerLayout(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : YogaLayout(context, attrs, defStyleAttr){

    // region Color and path
    private var backgroundColor = 0
    /**
     * Stored by setBackground in place of the View background, so drawWithClip paints it inside
     * the rounded clip.
     */
    private var background: Drawable? = null
    private val clipPath = Path()
    private var contentRect = RectF()
    private val borderPaint = Paint().apply {
        style = Paint.Style.STROKE
        isAntiAlias = true
    }
    var borderColor: Int? = null
        set(value) {
            // Assigning null is ignored, so the previous color stays in use.
            value ?: return
            field = value
            borderPaint.color = value
        }
    // endregion

    //region Corner radius
    var cornerRadiusPercent: Float? = null
        set(value) {
            field = value
            updateClipPath(width.toFloat(), height.toFloat())
            invalidate()
        }

    var cornerRadiusPx: Float = 0f
        set(value) {
            field = value
            updateClipPath(width.toFloat(), height.toFloat())
            invalidate()
        }

    /**
     * Example: for a 200x100 view with cornerRadiusPx 80, this gives min(50, 80) = 50.
     */
    private val maxCornerRadiusPx: Float
        get() = min(min(width, height) * .5f, cornerRadiusPx)

    private val cornerRadiusX: Float
        get() = cornerRadiusPercent?.let { percent ->
            val radius = width * percent / 100
            // Capped at half the width: 60 percent of 200 is 120, and doubled that exceeds 200, so
            // 100 is used.
            if (2 * radius > width) width / 2f else radius
        } ?: maxCornerRadiusPx

    private val cornerRadiusY: Float
        get() = cornerRadiusPercent?.let { percent ->
            val radius = height * percent / 100
            if (2 * radius > height) height / 2f else radius
        } ?: maxCornerRadiusPx
    // endregion

    // region Border width
    var borderWidth: Float? = null
        set(value) {
            field = value
            if (value != null) {
                borderPaint.strokeWidth = value
                // Also gives Yoga a border on every edge, so children are laid out inside the
                // stroke. Null leaves the paint and Yoga border unchanged, and drawBorder then
                // draws nothing.
                yogaNode.setBorder(YogaEdge.ALL, value)
            }
        }
    // endregion

    private fun drawWithClip(canvas: Canvas, block: (Canvas) -> Unit) {
        val saveCount = canvas.save()
        // Without either radius setting, no clip is applied and the plain rectangle is painted.
        if (cornerRadiusPx > 0 || cornerRadiusPercent != null) {
            if (Build.VERSION.SDK_INT > 26) {
                // The path uses inverse fill, so clipping it out leaves only the rounded area
                // drawable.
                canvas.clipOutPath(clipPath)
            } else {
                canvas.clipPath(clipPath, Region.Op.DIFFERENCE)
            }
        }
        canvas.drawColor(backgroundColor)
        background?.setBounds(0, 0, width, height)
        background?.draw(canvas)
        block(canvas)
        drawBorder(canvas)
        canvas.restoreToCount(saveCount)
    }

    private fun drawBorder(canvas: Canvas) {
        val localBorderWidth = borderWidth ?: return
        borderColor ?: return

        // The stroke is centered on contentRect, which is inset by half the stroke, so its outer
        // edge meets the view bounds. The radius shrinks by the same amount, e.g. radius 20 with
        // width 4 gives 18.
        val halfStroke = localBorderWidth * 0.5f
        val rx = (cornerRadiusX - halfStroke).coerceAtLeast(.0f)
        val ry = (cornerRadiusY - halfStroke).coerceAtLeast(.0f)
        canvas.drawRoundRect(contentRect, rx, ry, borderPaint)
    }

    private fun updateClipPath(viewWidth: Float, viewHeight: Float) {
        borderWidth?.let { width ->
            contentRect.set((0.5F * width), (0.5F * width), viewWidth - (0.5F * width), viewHeight - (0.5F * width))
        }
        if (cornerRadiusPx > 0 || cornerRadiusPercent != null) {
            clipPath.apply {
                reset()
                addRoundRect(
                    RectF(0f, 0f, viewWidth, viewHeight),
                    cornerRadiusX,
                    cornerRadiusY,
                    Path.Direction.CW
                )
                // Inverse fill, so clipping this path out keeps only the rounded area.
                fillType = Path.FillType.INVERSE_WINDING
                close()
            }
        }
    }

    override fun dispatchDraw(canvas: Canvas) {
        drawWithClip(canvas) { super.dispatchDraw(it) }
    }

    override fun draw(canvas: Canvas) {
        drawWithClip(canvas) { super.draw(it) }
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // Size is all this depends on besides the radii, whose setters rebuild it themselves, so
        // unchanged layouts skip the work.
        if (!changed) return
       updateClipPath(width.toFloat(), height.toFloat())
    }

    override fun setBackground(drawable: Drawable) {
        background = drawable
    }

    /**
     * Kept for drawWithClip and not passed to View, so the fill is also clipped.
     */
    override fun setBackgroundColor(color: Int) {
        backgroundColor = color
    }
}
