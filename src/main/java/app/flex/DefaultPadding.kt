/*
 * Holds one BoxPadding per bubble section: header, hero, body, footer, and a second body padding
 * named bodyNoFooter. The companion object offers seven preset instances. Every value in them is a
 * PixelSpacing, and each BoxPadding is built from either a single Spacing or four. In every
 * preset, hero is 0 and footer is a single 10. The presets differ only in their header and body
 * values.
 */
package app.flex

/**
 * Padding mặc định cho từng phần của bubble.
 */
data class DefaultPadding(
    val header: BoxPadding,
    val hero: BoxPadding,
    val body: BoxPadding,
    val bodyNoFooter: BoxPadding,
    val footer: BoxPadding
) {
    companion object {
        /**
         * Header is a single 20, and body is 19, 20, 20, 10 in argument order. bodyNoFooter
         * matches body except for its fourth value, which is 20 instead of 10.
         */
        val standardPadding = DefaultPadding(
            header = BoxPadding(Spacing.PixelSpacing(20)),
            hero = BoxPadding(Spacing.PixelSpacing(0)),
            body = BoxPadding(
                Spacing.PixelSpacing(19),
                Spacing.PixelSpacing(20),
                Spacing.PixelSpacing(20),
                Spacing.PixelSpacing(10)
            ),
            bodyNoFooter = BoxPadding(
                Spacing.PixelSpacing(19),
                Spacing.PixelSpacing(20),
                Spacing.PixelSpacing(20),
                Spacing.PixelSpacing(20)
            ),
            footer = BoxPadding(Spacing.PixelSpacing(10))
        )

        /**
         * Repeats standardPadding value for value, but as a separate declaration, so editing one
         * leaves the other unchanged.
         */
        val boxPadding = DefaultPadding(
            header = BoxPadding(Spacing.PixelSpacing(20)),
            hero = BoxPadding(Spacing.PixelSpacing(0)),
            body = BoxPadding(
                Spacing.PixelSpacing(19),
                Spacing.PixelSpacing(20),
                Spacing.PixelSpacing(20),
                Spacing.PixelSpacing(10)
            ),
            bodyNoFooter = BoxPadding(
                Spacing.PixelSpacing(19),
                Spacing.PixelSpacing(20),
                Spacing.PixelSpacing(20),
                Spacing.PixelSpacing(20)
            ),
            footer = BoxPadding(Spacing.PixelSpacing(10))
        )

        /**
         * Uses 13 for most values. Body's fourth value is 17, while bodyNoFooter is built from a
         * single 13, so body and bodyNoFooter differ.
         */
        val tightPadding = DefaultPadding(
            header = BoxPadding(Spacing.PixelSpacing(13)),
            hero = BoxPadding(Spacing.PixelSpacing(0)),
            body = BoxPadding(
                Spacing.PixelSpacing(13),
                Spacing.PixelSpacing(13),
                Spacing.PixelSpacing(13),
                Spacing.PixelSpacing(17)
            ),
            bodyNoFooter = BoxPadding(Spacing.PixelSpacing(13)),
            footer = BoxPadding(Spacing.PixelSpacing(10))
        )

        /**
         * Header and bodyNoFooter both use 11, 14, 14, 13. Body differs from them only in its
         * fourth value, 17.
         */
        val loosePadding = DefaultPadding(
            header = BoxPadding(
                Spacing.PixelSpacing(11),
                Spacing.PixelSpacing(14),
                Spacing.PixelSpacing(14),
                Spacing.PixelSpacing(13)
            ),
            hero = BoxPadding(Spacing.PixelSpacing(0)),
            body = BoxPadding(
                Spacing.PixelSpacing(11),
                Spacing.PixelSpacing(14),
                Spacing.PixelSpacing(14),
                Spacing.PixelSpacing(17)
            ),
            bodyNoFooter = BoxPadding(
                Spacing.PixelSpacing(11),
                Spacing.PixelSpacing(14),
                Spacing.PixelSpacing(14),
                Spacing.PixelSpacing(13)
            ),
            footer = BoxPadding(Spacing.PixelSpacing(10))
        )

        /**
         * Matches loosePadding in every value, but is declared separately, so the two can drift
         * apart if only one is edited.
         */
        val looseFooterPadding = DefaultPadding(
            header = BoxPadding(
                Spacing.PixelSpacing(11),
                Spacing.PixelSpacing(14),
                Spacing.PixelSpacing(14),
                Spacing.PixelSpacing(13)
            ),
            hero = BoxPadding(Spacing.PixelSpacing(0)),
            body = BoxPadding(
                Spacing.PixelSpacing(11),
                Spacing.PixelSpacing(14),
                Spacing.PixelSpacing(14),
                Spacing.PixelSpacing(17)
            ),
            bodyNoFooter = BoxPadding(
                Spacing.PixelSpacing(11),
                Spacing.PixelSpacing(14),
                Spacing.PixelSpacing(14),
                Spacing.PixelSpacing(13)
            ),
            footer = BoxPadding(Spacing.PixelSpacing(10))
        )

        /**
         * Every section except hero is built from a single 10.
         */
        val compactPadding = DefaultPadding(
            header = BoxPadding(Spacing.PixelSpacing(10)),
            hero = BoxPadding(Spacing.PixelSpacing(0)),
            body = BoxPadding(Spacing.PixelSpacing(10)),
            bodyNoFooter = BoxPadding(Spacing.PixelSpacing(10)),
            footer = BoxPadding(Spacing.PixelSpacing(10))
        )

        /**
         * Holds the same values as compactPadding, declared separately.
         */
        val smallPadding = DefaultPadding(
            header = BoxPadding(Spacing.PixelSpacing(10)),
            hero = BoxPadding(Spacing.PixelSpacing(0)),
            body = BoxPadding(Spacing.PixelSpacing(10)),
            bodyNoFooter = BoxPadding(Spacing.PixelSpacing(10)),
            footer = BoxPadding(Spacing.PixelSpacing(10))
        )
    }
}
