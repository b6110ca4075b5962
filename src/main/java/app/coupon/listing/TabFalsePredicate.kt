/*
 * A predicate over listing tabs that answers false for every tab.
 */
package app.coupon.listing

import coupon.listing2.ListingTab
import kotlin.jvm.internal.Lambda

internal object TabFalsePredicate : Lambda<Boolean>(1), Function1<ListingTab, Boolean> {
    override fun invoke(it: ListingTab): Boolean = false
}
