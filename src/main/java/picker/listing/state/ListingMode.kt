/*
 * Two listing modes, each with a label equal to its constant name, so Filter.label is "Filter".
 */
package picker.listing.state

enum class ListingMode {
    MainListing,
    Filter
    ;
    val label = this.name
}
