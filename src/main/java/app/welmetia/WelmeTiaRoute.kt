package app.welmetia

import feature.welmetia.filter.ListingTab
import promotion.ListingScope

sealed class WelmeTiaRoute(val route: String) {
    data class SortingOrderBottomSheet(val listingType: ListingScope) : WelmeTiaRoute("welmetia/sort/$listingType") {
        companion object {
            /** The sheet's route under the name the listing's sort action passes its scope by. */
            operator fun invoke(listingScope: ListingScope) = SortingOrderBottomSheet(listingType = listingScope)
        }
    }

    /**
     * A null tab is written into the route as the text "null".
     */
    data class Main(val type: ListingTab? = null): WelmeTiaRoute("wowitems?tab=$type") {
        companion object
    }

    /**
     * A null query becomes the literal "searchQuery=null".
     */
    data class Search(val searchQuery: String?) : WelmeTiaRoute("welmetia/search?searchQuery=$searchQuery") {
        companion object
    }
}

/** The route in the getter form that the decompiled navigation actions call. */
fun WelmeTiaRoute.getRoute(): String = route
