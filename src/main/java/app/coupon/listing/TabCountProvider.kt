/*
 * Reports how many listing tabs exist by counting every ListingTab entry.
 */
package app.coupon.listing

import coupon.listing2.ListingTab

private object TabCountProvider : () -> Int {
    override fun invoke(): Int = ListingTab.entries.size
}
