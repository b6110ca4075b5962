/*
 * Gives the listing tab count as a lambda, read anew on each call.
 */
package app.welmetia.listing

import feature.welmetia.filter.ListingTab

internal val TabCount = { ListingTab.entries.size }
