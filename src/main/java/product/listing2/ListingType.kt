/*
 * Two kinds of product listing: plain listing and search result.
 */
package product.listing2

enum class ListingType {
    Listing, SearchResult
}
