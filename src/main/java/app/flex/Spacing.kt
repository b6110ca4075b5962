package app.flex

import android.content.res.Resources
import java.util.function.Supplier

/**
 * A length in a flex message (a margin, the spacing between contents, a padding, a size, an offset, a border or a
 * corner): pixels given in dp ("12px"), a percent of the parent ("50%"), or a keyword (none, xs ... xxl, the
 * message spec's spacing sizes). The parser names them [PixelSpacing], [PercentSpacing] and [NamedSpacing]; the
 * layout code reads the same values as [Dimension3] (`Dp`, `PercentValue`, `ResourceValue` with its `unit`).
 */
sealed class Spacing : Dimension3() {
    data class PixelSpacing(val value: Float) : Spacing() {
        constructor(value: Int) : this(value.toFloat())

        fun toPx(res: Resources): Float = value * res.displayMetrics.density
        fun toPixels(res: Resources): Float = toPx(res)
    }

    data class PercentSpacing(val value: Float) : Spacing()

    data class NamedSpacing(val keyword: SpacingKeyword) : Spacing() {
        val unit: SpacingKeyword get() = keyword
        val value: SpacingKeyword get() = keyword
    }

    /** The keyword sizes: the components' sizes ([ComponentSize]) and NONE, no length. */
    enum class SpacingKeyword {
        NONE, XS, SM, MD, LG, XL, XXL;

        private val size = ComponentSize.entries.firstOrNull { it.name == name }
        val value: String get() = size?.value ?: "none"

        fun toPx(res: Resources): Float = size?.getDimension(res) ?: 0f
        fun toPixels(res: Resources): Float = toPx(res)
    }

    companion object {
        /** No length: what a zero value and a missing margin or spacing give. */
        fun default(): Spacing = PixelSpacing(0f)
    }
}

/** The flex lengths ([Spacing]) under the names that the layout code reads them by. */
sealed class Dimension3 {
    typealias Dp = Spacing.PixelSpacing
    typealias PercentValue = Spacing.PercentSpacing
    typealias ResourceValue = Spacing.NamedSpacing
    typealias ResourceDimensionUnit = Spacing.SpacingKeyword

    companion object {
        fun zero(): Dimension3 = Spacing.default()

        /** The default length, as the bubble builder's separators take it. */
        val DEFAULT: Supplier<Dimension3> = Supplier { Spacing.default() }
    }
}

/** A flex message's content (a box, text, image, button, ...) under the name that the boxes and bubbles give it. */
typealias Component = FlexElement

/** A carousel's bubble with its slot. */
typealias CarouselItem = FlexCarouselItem

/** A video's aspect ratio. */
typealias FlexAspectRatio = AspectRatio

/** Which side's bubbles show a box (the sender's or the receiver's). */
typealias VisibleOn = BubbleSide

/** How a box spreads its contents along its main axis (its "justifyContent"). */
enum class JustifyContent(val value: String) {
    NONE("none"),
    FLEX_START("flex-start"),
    CENTER("center"),
    FLEX_END("flex-end"),
    SPACE_BETWEEN("space-between"),
    SPACE_AROUND("space-around"),
    SPACE_EVENLY("space-evenly"),
}
