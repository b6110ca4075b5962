/*
 * Models a size as a percentage, a density-independent amount or a named keyword, all as ImageSize
 * subtypes; the latter two convert to pixels against Resources.
 */
package app.flex

import android.content.res.Resources
import app.resources.misc.DimenIds

sealed class Dimension : ImageSize() {

    data class Percentage(val value: Float) : Dimension()

    data class Dpi(private val value: Float) : Dimension() {
        fun toPixels(res: Resources): Float {
            // Multiplies by display density, e.g. 10 at density 2.0 gives 20 px.
            return res.displayMetrics.density * value
        }
    }

    data class KeywordWrapper(val keyword: ScaleKeyword) : Dimension()

    enum class ScaleKeyword(val value: String, private val widthResId: Int) {
        XXS("xxs", DimenIds.dimensionXxs),
        XS("xs", DimenIds.dimensionXs),
        SM("sm", DimenIds.dimensionSm),
        MD("md", DimenIds.dimensionMd),
        LG("lg", DimenIds.dimensionLg),
        XL("xl", DimenIds.dimensionXl),
        XXL("xxl", DimenIds.dimensionXxl),
        X3L("3xl", DimenIds.dimension3xl),
        X4L("4xl", DimenIds.dimension4xl),
        X5L("5xl", DimenIds.dimension5xl),
        FULL("full", DimenIds.dimensionFull);

        /**
         * Reads the keyword's dimension resource, which getDimension already returns in pixels.
         */
        fun toPixels(res: Resources): Float = res.getDimension(widthResId)
    }
}
