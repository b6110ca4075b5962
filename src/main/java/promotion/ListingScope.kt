package promotion

/**
 * Declaration order fixes the ordinals: Listing is 0 and SearchResult is 1.
 */
enum class ListingScope {
    Listing,
    SearchResult,
}

/** The listing's scope under the name the flash-sale listing's sort actions pass it by. */
typealias ListingType = ListingScope
