/*
 * Draws the trailing icons of the search field: a clear button shown only while the query is
 * non-empty, and a search button that is always shown. Both click handlers act on the same picker
 * state. Clearing replaces the text with an empty value, and the search button dismisses the
 * location search result. Each handler is remembered and rebuilt only when the picker state object
 * changes.
 */
package app.shippingmethod.form

import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.text.input.TextFieldValue
import app.ui.component.SearchToolbarIconScope
import geolocation.picker.GeolocationPickerState

internal class SearchToolbarContent(
    private val state: GeolocationPickerState,
    private val searchState: State<TextFieldValue>,
) : (SearchToolbarIconScope, Composer, Int) -> Unit {
    override fun invoke(searchToolbarIconScope: SearchToolbarIconScope, composer: Composer, changed: Int) {
        renderTextField(searchToolbarIconScope, composer, changed)
    }

    fun renderTextField(
        searchToolbarIconScope: SearchToolbarIconScope,
        composer: Composer,
        changed: Int,
    ) {
        var dirty = changed
        if ((changed and 14) == 0) {
            dirty = (if (composer.changed(searchToolbarIconScope)) 4 else 2) or dirty
        }
        if ((dirty and 91) == 18 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(
                    113396444,
                    dirty,
                    -1,
                    "com.linecorp.renvizo.feature.settings.shop.shipping_method.screen.GeoLocationPickerScreen.<anonymous>.<anonymous>.<anonymous> (GeoLocationPickerScreen.kt:333)"
                )
            }
            // The outer group wraps the conditional so that the groups after it keep their place
            // whether or not the clear button is emitted.
            composer.startReplaceableGroup(-897528861)
            // Example: the query "a" has length 1, so the clear button is drawn; after clearing,
            // the length is 0 and only the search button remains.
            if (getSheetState(searchState).text.length > 0) {
                composer.startReplaceableGroup(-897528771)
                val invalid = composer.changed(state)
                var onClear = composer.rememberedValue()
                if (invalid || onClear == Composer.Empty) {
                    onClear = SearchClearAction(state)
                    composer.updateRememberedValue(onClear)
                }
                composer.endReplaceableGroup()
                searchToolbarIconScope.clearTextFieldIconButton(
                    null,
                    false,
                    onClear as () -> Unit,
                    composer,
                    (SearchToolbarIconScope.`$stable` shl 9) or ((dirty shl 9) and 7168),
                    3
                )
            }
            composer.endReplaceableGroup()
            composer.startReplaceableGroup(-897528597)
            val invalid2 = composer.changed(state)
            var onClose = composer.rememberedValue()
            if (invalid2 || onClose == Composer.Empty) {
                onClose = SearchCloseAction(state)
                composer.updateRememberedValue(onClose)
            }
            composer.endReplaceableGroup()
            searchToolbarIconScope.searchIconButton(
                null,
                false,
                onClose as () -> Unit,
                composer,
                (SearchToolbarIconScope.`$stable` shl 9) or ((dirty shl 9) and 7168),
                3
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }
}
