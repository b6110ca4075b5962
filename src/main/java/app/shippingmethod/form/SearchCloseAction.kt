/*
 * Dismisses the location search result and leaves the search text unchanged.
 */
package app.shippingmethod.form

import geolocation.picker.GeolocationPickerState

internal class SearchCloseAction(
    private val state: GeolocationPickerState,
) : () -> Unit {
    override fun invoke() {
        this.state.locationSearchResult.dismiss()
    }
}
