/*
 * Three modes, Default, SelectionChecked and SelectionUnchecked; no behavior is attached to them
 * here.
 */
package product.listing.ui

enum class SelectionMode {
    Default,
    SelectionChecked,
    SelectionUnchecked
}
