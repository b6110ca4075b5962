/*
 * Lists the two current-location entry points of the geolocation picker, each with the string it
 * reports to tracking.
 */
package geolocation.picker

enum class GeolocationPickerEntry(val trackingValue: String) {
  CurrentLocationSearch("current_location_search"),
  CurrentLocationMap("current_location_map")
}
