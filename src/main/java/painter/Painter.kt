package painter

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.LayoutDirection

/**
 * A [Painter] draws into the provided [DrawScope].
 *
 * Subclasses report their [intrinsicSize] and paint their content in [onDraw].
 */
abstract class Painter {
    /**
     * Opacity between [0,1] to apply when painting this [Painter]
     */
    private var alpha: Float = 1.0f

    /**
     * Optional [ColorFilter] to apply when painting this [Painter]
     */
    private var colorFilter: ColorFilter? = null

    /**
     * Paint that is lazily created only if alpha or colorFilter are used
     */
    private var paint: Paint? = null

    /**
     * Layout direction used to draw this [Painter]
     */
    private var layoutDirection: LayoutDirection = LayoutDirection.Ltr

    /**
     * Boolean to indicate whether the alpha or colorFilter properties have been altered
     * and a layer should be used to draw this [Painter]
     */
    private var useLayer: Boolean = false

    /**
     * Lambda form of [onDraw]
     */
    private val drawLambda: DrawScope.() -> Unit = { onDraw() }

    /**
     * Intrinsic size of the [Painter]
     */
    abstract val intrinsicSize: Size

    /**
     * Callback that paints the contents of this [Painter] into the given [DrawScope].
     * This callback is invoked on every call to [draw]
     */
    protected abstract fun DrawScope.onDraw()

    /**
     * Callback invoked when the alpha DSL property is configured. If this function
     * returns true, the default alpha mechanism is disabled.
     * True can be returned if this [Painter] leverages the alpha directly within
     * the underlying implementation, by default this returns false
     */
    protected open fun onApplyAlpha(alpha: Float): Boolean = false

    /**
     * Callback invoked when the colorFilter DSL property is configured. If this function
     * returns true, the default colorFilter mechanism is disabled.
     * True can be returned if this [Painter] leverages the colorFilter directly within
     * the underlying implementation, by default this returns false
     */
    protected open fun onApplyColorFilter(colorFilter: ColorFilter?): Boolean = false

    /**
     * Callback invoked when the layoutDirection changes. The return value is ignored
     * by [Painter]; by default this returns false
     */
    protected open fun onLayoutDirection(layoutDirection: LayoutDirection): Boolean = false

    /**
     * Paint the contents of this [Painter] into the given [DrawScope]
     * @param size The dimension to respect when rendering this [Painter]
     * @param alpha Opacity to apply to the contents rendered into this [Painter]
     * @param colorFilter Optional [ColorFilter] to apply during painting of this [Painter]
     */
    fun DrawScope.draw(
        size: Size,
        alpha: Float,
        colorFilter: ColorFilter?
    ) {
        // Each step only acts when the value differs from the last draw, so repeated draws with
        // the same arguments leave paint and useLayer untouched.
        applyAlpha(alpha)
        applyColorFilter(colorFilter)
        applyLayoutDirection(this.layoutDirection)

        // Inset the drawing area so that it matches the requested size while drawing.
        val originalSize = this.size
        // Example: a 100x80 scope drawn at 60x50 gives diffs 40 and 30. Insetting right and bottom
        // leaves a 60x50 area anchored at the top-left.
        val widthDiff = originalSize.width - size.width
        val heightDiff = originalSize.height - size.height

        // The inset is undone in the finally block, so the caller's transform is restored even if
        // onDraw throws.
        drawContext.transform.inset(0f, 0f, widthDiff, heightDiff)
        try {
            // Zero alpha or an empty size skips drawing, but the inset is still applied and
            // reverted.
            if (alpha > 0.0f && size.width > 0.0f && size.height > 0.0f) {
                if (useLayer) {
                    // Layer bounds match the requested size in the inset coordinates, so the
                    // paint's alpha and filter composite the whole content once.
                    val layerRect = Rect(Offset.Zero, Size(size.width, size.height))
                    val canvas = drawContext.canvas
                    val layerPaint = obtainPaint()
                    try {
                        canvas.saveLayer(layerRect, layerPaint)
                        onDraw()
                    } finally {
                        // Pairs with saveLayer even when onDraw throws.
                        canvas.restore()
                    }
                } else
                    onDraw()
            }
        } finally {
            // revert the inset applied above
            drawContext.transform.inset(-0f, -0f, -widthDiff, -heightDiff)
        }
    }


    /**
     * Sets the opacity to be applied to the [Painter] between 0.0f being fully transparent
     * and 1.0f being fully opaque
     */
    private fun applyAlpha(alpha: Float) {
        // When a subclass returns true it handles alpha itself, and paint and useLayer stay as
        // they were. The stored alpha is updated either way, so the same value is not reapplied.
        if (this.alpha != alpha) {
            if (!onApplyAlpha(alpha)) {
                // Fully opaque needs no layer, and an existing paint is reset rather than a new
                // one created.
                if (alpha == 1.0f) {
                    this.paint?.alpha = alpha
                    useLayer = false
                } else {
                    obtainPaint().alpha = alpha
                    useLayer = true
                }
            }
            this.alpha = alpha
        }
    }

    /**
     * Sets the color filter to be applied when rendering the contents of the [Painter]
     */
    private fun applyColorFilter(colorFilter: ColorFilter?) {
        if (this.colorFilter != colorFilter) {
            if (!onApplyColorFilter(colorFilter)) {
                // Clearing the filter touches paint only if it already exists.
                if (colorFilter == null) {
                    paint?.colorFilter = null
                    useLayer = false
                } else {
                    obtainPaint().colorFilter = colorFilter
                    useLayer = true
                }
            }
            this.colorFilter = colorFilter
        }
    }

    /**
     * Sets the layout direction to be applied when rendering the contents of the [Painter]
     */
    private fun applyLayoutDirection(layoutDirection: LayoutDirection) {
        if (this.layoutDirection != layoutDirection) {
            // The return value is ignored; only the subclass is notified.
            onLayoutDirection(layoutDirection)
            this.layoutDirection = layoutDirection
        }
    }

    /**
     * Helper method to lazily create a [Paint] instance if alpha or colorFilter is used
     */
    private fun obtainPaint(): Paint =
        this.paint ?: Paint().apply { paint = this }
}
