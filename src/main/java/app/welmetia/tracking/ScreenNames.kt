package app.welmetia.tracking

import androidx.navigation.NavController
import app.welmetia.DetailScreen
import app.welmetia.EditorRoute

/**
 * The tracking name of the flash-sale screen that is showing: the nearest screen on the back stack (a dialog or
 * sheet counts as the screen under it); null outside the flash-sale screens.
 */
val NavController.screenName: String?
    get() = currentBackStack.value.asReversed().firstNotNullOfOrNull { screenNameOf(it.destination.route) }

private fun screenNameOf(route: String?): String? = when (route) {
    "wowitems?tab={type}" -> "myshop-wow_items_promotion"
    "welmetia/search?searchQuery={searchQuery}" -> "myshop-wow_items_promotion-search"
    DetailScreen.route -> "myshop-wow_items_promotion-details"
    EditorRoute.InfoStep.route -> "myshop-wow_items_promotion-editor-infostep"
    EditorRoute.ProductPickerStep.route -> "myshop-wow_items_promotion-editor-productstep"
    EditorRoute.DiscountStep.route -> "myshop-wow_items_promotion-editor-discountstep"
    EditorRoute.ManualReorderingScreen.route -> "myshop-wow_items_promotion-editor-discountstep-manual_sort"
    else -> null
}

/** The tracking parameters of a listing's sort: its attribute and direction. */
object SortQueryParams {
    fun of(sort: feature.welmetia.filter.ListingHeader): Array<Pair<String, CharSequence>> =
        arrayOf("sort_by" to sort.attribute.name.lowercase(), "sort_order" to sort.order.name.lowercase())
}
