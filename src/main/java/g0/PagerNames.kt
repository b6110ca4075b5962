// Foundation's pager state under the name that the coupon listing's tabs take.
package g0

typealias GridScrollState = androidx.compose.foundation.pager.PagerState
