/*
 * Constant predicate that accepts any ListingTab, returning true whatever tab is passed.
 */
package app.welmetia.listing

import feature.welmetia.filter.ListingTab

/** Matches every tab. */
@Suppress("FunctionName")
internal object AlwaysTruePredicate : (ListingTab) -> Boolean {
    override fun invoke(tab: ListingTab): Boolean = true
}
