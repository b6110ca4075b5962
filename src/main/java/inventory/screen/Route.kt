package inventory.screen

import app.inventory2.ListingMode

sealed class Route(val route: String) {
  fun route(): String = route

  data object Main : Route("inventory")

  data class Search(
    val searchQuery: String?
  ) : Route("inventory/search?searchQuery=${searchQuery}") {
    companion object
  }

  data class SortingOrderBottomSheet(
    val listingType: ListingMode
  ) : Route("inventory/sort/${listingType}") {
    companion object
  }

  /** The sort sheet's route under the name that the main listing uses. */
  typealias Sort = SortingOrderBottomSheet
}
