package app.flex

import android.content.res.Resources
import androidx.annotation.DimenRes
import app.flex2.FontScaleProvider
import app.resources.misc.DimenIds

/**
 * Dimension that resolves to pixels through [toPixels].
 *
 * Supports:
 * - Density-independent values ([Dpi])
 * - Keyword-based size names (e.g., XS, SM, LG)
 *
 * When scaling is enabled, the result is multiplied by the font scale.
 */
sealed class ScalableDimension {

    abstract fun toPixels(res: Resources, fontScaleProvider: FontScaleProvider?, isScalingEnabled: Boolean): Float

    data class Dpi(private val value: Float) : ScalableDimension() {
        /**
         * With density 2.0, a value of 8 and font scale 1.5, this gives 24 px, or 16 px unscaled.
         */
        override fun toPixels(res: Resources, fontScaleProvider: FontScaleProvider?, isScalingEnabled: Boolean): Float =
            if (isScalingEnabled) res.displayMetrics.density * value * getFontScale(fontScaleProvider)
            else res.displayMetrics.density * value
    }


    /**
     * Keyword-based size: maps to a size dimension resource.
     */
    data class KeywordWrapper(private val keyword: KeywordSize) : ScalableDimension() {
        override fun toPixels(res: Resources, fontScaleProvider: FontScaleProvider?, isScalingEnabled: Boolean): Float =
            keyword.getPixels(res, fontScaleProvider, isScalingEnabled)
    }

    /**
     * value is the keyword string, and sizeResId is the dimension resource that gives its pixel
     * size.
     */
    enum class KeywordSize(val value: String, @DimenRes private val sizeResId: Int) {
        XXS("xxs", DimenIds.sizeXxs),
        XS("xs", DimenIds.sizeXs),
        SM("sm", DimenIds.sizeSm),
        MD("md", DimenIds.sizeMd),
        LG("lg", DimenIds.sizeLg),
        XL("xl", DimenIds.sizeXl),
        XXL("xxl", DimenIds.sizeXxl),
        X3L("3xl", DimenIds.size3xl),
        X4L("4xl", DimenIds.size4xl),
        X5L("5xl", DimenIds.size5xl);

        /**
         * getDimension already converts to pixels, so only the font scale is applied on top.
         */
        fun getPixels(res: Resources, fontScaleProvider: FontScaleProvider?, isScalingEnabled: Boolean): Float =
            if (isScalingEnabled) res.getDimension(sizeResId) * getFontScale(fontScaleProvider)
            else res.getDimension(sizeResId)
    }
}
