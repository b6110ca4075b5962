/*
 * Clears the search query by storing a fresh TextFieldValue, which empties the text and resets the
 * selection to the start.
 */
package app.shippingmethod.form

import androidx.compose.ui.text.input.TextFieldValue
import geolocation.picker.GeolocationPickerState

internal class SearchClearAction(
    private val state: GeolocationPickerState,
) : () -> Unit {
    override fun invoke() {
        this.state.searchState.value = TextFieldValue()
    }
}
