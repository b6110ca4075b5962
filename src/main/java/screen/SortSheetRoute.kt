package screen

import app.coupon3.sortBottomSheetScreen
import coupon.listing2.ListingTab

/** The coupon listing's sort sheet as a tracked screen (app.coupon3's name for a tab's sheet). */
fun sortBottomSheetRoute(listingTab: ListingTab): String = listingTab.sortBottomSheetScreen()
