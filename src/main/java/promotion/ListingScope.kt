package promotion

/**
 * Declaration order fixes the ordinals: Listing is 0 and SearchResult is 1.
 */
enum class ListingScope {
    Listing,
    SearchResult,
}
