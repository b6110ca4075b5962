package app.gifting

/** The gifting string ids, under the package that the gift option labels take them from. */
typealias GiftingStrings = strings.GiftingStrings
