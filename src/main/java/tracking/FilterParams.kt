package tracking

import app.coupon3.trackingParameter

/** The filter tags picked in a listing, as an event's parameter: "filter" to their names, comma-separated. */
fun app.ui.state.FilterTagSelectionState<*>.param(): Pair<String, String> =
    "filter" to items.filter { it.selected }.joinToString(",") { it.tag.toString().lowercase() }

/** A sort order's tracking parameters (app.coupon3's), as the coupon listing's sort selection sends them. */
fun sortTrackingParameters(order: coupon.listing2.CouponSortOrder): Array<Pair<String, String>> =
    order.trackingParameter()
