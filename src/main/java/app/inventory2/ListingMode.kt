/*
 * The two modes an inventory list can be in: plain listing or search results.
 */
package app.inventory2

enum class ListingMode {
    Listing,
    SearchResult
    ;
}
