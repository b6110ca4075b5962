/*
 * Reports how many ListingTab entries exist, e.g. as a pager's page count.
 */
package app.coupon.listing

import coupon.listing2.ListingTab

private object TabCount : () -> Int {
    override fun invoke(): Int = ListingTab.entries.size
}
