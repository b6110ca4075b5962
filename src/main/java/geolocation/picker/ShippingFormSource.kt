/*
 * Names the sources a shipping form value can come from, from the initial load to map, recent or
 * address search, each with its tracking string.
 */
package geolocation.picker

enum class ShippingFormSource(val trackingValue: String) {
    Initial("initial"),
    CurrentLocation("current_location"),
    ChooseFromMap("choose_from_map"),
    RecentSearch("recent_search"),
    SearchAddress("search_address"),
}
