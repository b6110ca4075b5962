package app.coupon3

import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import com.linecorp.renvizo.core.model.coupon.CouponAction
import coupon.listing2.FilterTag
import coupon.listing2.ListingTab

/** An entry's destination and the destination's route. */
internal fun NavBackStackEntry.e(): NavDestination = destination
internal fun NavDestination.w(): String? = route

// The tracking values in the forms that the listing's and the detail's actions call.

fun ListingTab.tabNameTrackingParameter(): Pair<String, String> = trackingParameter()
@JvmName("tabNameTrackingParameterOf") fun tabNameTrackingParameter(tab: ListingTab): Pair<String, String> = tab.trackingParameter()
fun Collection<FilterTag>.filtersTrackingParameter(): Pair<String, String> = trackingParameter()
@JvmName("filtersTrackingParameterOf") fun filtersTrackingParameter(tags: Collection<FilterTag>): Pair<String, String> = tags.trackingParameter()
val CouponAction.couponActionTrackingValue: String get() = trackingValue()
fun couponActionTrackingValue(action: CouponAction): String = action.trackingValue()

/** The tracking screen names in the forms that the detail's options sheet and dialogs read. */
val NavController.currentScreenName: String? get() = moreMenuScreen
fun couponDeletionDialogRoute(navController: NavController): String? = navController.couponDeletionDialogScreen
fun pauseToEditDialogRoute(navController: NavController): String? = navController.pauseToEditDialogScreen
