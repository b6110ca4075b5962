/*
 * Stores each edit of the search field after removing every newline. For example, text "A", a
 * newline, then "B" is stored as "AB". The other fields of the value are carried over through
 * copy.
 */
package app.shippingmethod.form

import androidx.compose.ui.text.input.TextFieldValue
import geolocation.picker.GeolocationPickerState

internal class SearchQueryChangeHandler(
    private val state: GeolocationPickerState,
) : (TextFieldValue) -> Unit {
    override fun invoke(it: TextFieldValue) {
        this.state.searchState.value = it.copy(
            text = it.text.replace("\n", "")
        )
    }
}
