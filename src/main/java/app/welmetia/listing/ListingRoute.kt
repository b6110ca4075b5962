/*
 * Names the two listing destinations; the nav graph registers matching string routes.
 */
package app.welmetia.listing

internal enum class ListingRoute { ResultList, RecentSearch }
