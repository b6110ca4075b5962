/*
 * Converts font sizes, given as raw dp values or as named keywords, into pixels, optionally
 * multiplied by a font scale factor. Both subtypes share one toPixels signature, so callers pass
 * Resources, a possibly null FontScaleProvider and the scaling flag without knowing which form
 * they hold; KeywordWrapper simply delegates to its FontScale. getFontScale supplies the factor
 * and is called only when scaling is enabled.
 */
package app.flex

import android.content.res.Resources
import app.flex2.FontScaleProvider
import app.resources.misc.DimenIds

sealed class FontSize : SizeValue() {

    abstract fun toPixels(res: Resources, fontScaleProvider: FontScaleProvider?, isScalingEnabled: Boolean): Float

    // スケーリングが有効な場合: DPにScale係数を乗算
    // スケーリングが無効な場合: DPをそのまま使用
    data class Dpi(private val value: Float) : FontSize() {
        override fun toPixels(res: Resources, fontScaleProvider: FontScaleProvider?, isScalingEnabled: Boolean): Float {
            return if (isScalingEnabled) {
                // Example: 14 dp at density 2.0 with a scale of 1.5 gives 42 px; with scaling off
                // the same size gives 28 px.
                res.displayMetrics.density * value * getFontScale(fontScaleProvider)
            } else {
                res.displayMetrics.density * value
            }
        }
    }

    // スケーリングが有効な場合: 定義されたピクセル値にScale係数を乗算
    // スケーリングが無効な場合: 定義されたピクセル値をそのまま使用
    data class KeywordWrapper(private val keyword: FontScale) : FontSize() {
        override fun toPixels(res: Resources, fontScaleProvider: FontScaleProvider?, isScalingEnabled: Boolean): Float {
            return keyword.toPixels(res, fontScaleProvider, isScalingEnabled)
        }
    }

    companion object {
        /**
         * The default size uses the FULL keyword.
         */
        val DEFAULT = KeywordWrapper(FontScale.FULL)
    }

    enum class FontScale(val value: String, private val widthResId: Int) {
        XXS("xxs", DimenIds.fontSizeXxs),
        XS("xs", DimenIds.fontSizeXs),
        SM("sm", DimenIds.fontSizeSm),
        MD("md", DimenIds.fontSizeMd),
        LG("lg", DimenIds.fontSizeLg),
        XL("xl", DimenIds.fontSizeXl),
        XXL("xxl", DimenIds.fontSizeXxl),
        X3L("3xl", DimenIds.fontSize3xl),
        X4L("4xl", DimenIds.fontSize4xl),
        X5L("5xl", DimenIds.fontSize5xl),
        FULL("full", DimenIds.fontSizeFull);

        fun toPixels(res: Resources, fontScaleProvider: FontScaleProvider?, isScalingEnabled: Boolean): Float {
            return if (isScalingEnabled) {
                // getDimension already returns pixels, so only the scale factor is applied here,
                // not density.
                res.getDimension(widthResId) * getFontScale(fontScaleProvider)
            } else {
                res.getDimension(widthResId)
            }
        }
    }
}
