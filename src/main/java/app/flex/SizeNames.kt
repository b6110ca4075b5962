package app.flex

import android.content.res.Resources
import app.flex2.FontScaleProvider

/** An image's size ([Dimension]) under the names that the parser and the image layout give it. */
sealed class ImageSize {
    typealias PercentDimension = Dimension.Percentage
    typealias DpDimension = Dimension.Dpi
    typealias KeywordDimension = Dimension.KeywordWrapper
    typealias ScaleKeyword = Dimension.ScaleKeyword
    typealias Keyword = Dimension.ScaleKeyword
}

/** An icon's size ([FontSize]) under the names that the parser and the icon layout give it. */
sealed class SizeValue {
    typealias KeywordFontSize = FontSize.KeywordWrapper
    typealias DpFontSize = FontSize.Dpi
    typealias FontScale = FontSize.FontScale

    companion object {
        /** The size that fills the box ("full"). */
        val default: FontSize get() = FontSize.DEFAULT
    }
}

/** A text's or span's size as the parser reads it: a px size or a keyword, resolved as [ScalableDimension]'s. */
sealed class TextSize : ScalableDimension() {
    typealias TextSizeKeyword = ScalableDimension.KeywordSize

    data class FixedTextSize(val value: Float) : TextSize() {
        override fun toPixels(res: Resources, fontScaleProvider: FontScaleProvider?, isScalingEnabled: Boolean): Float =
            Dpi(value).toPixels(res, fontScaleProvider, isScalingEnabled)
    }

    data class KeywordTextSize(val keyword: TextSizeKeyword) : TextSize() {
        override fun toPixels(res: Resources, fontScaleProvider: FontScaleProvider?, isScalingEnabled: Boolean): Float =
            keyword.getPixels(res, fontScaleProvider, isScalingEnabled)
    }
}

/** A box's direction of its contents ("layout"). */
typealias Layout = BoxLayout

/** A text's weight ("weight"). */
typealias TextWeight = FontWeight

/** A text's style ("style"). */
typealias TextStyle = FontStyle
