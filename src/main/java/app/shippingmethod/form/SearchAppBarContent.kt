/*
 * Renders the search field inside the app bar. renderSearchBar reads the current text through
 * getSheetState and builds a modifier that pads the field, attaches the shared FocusRequester and
 * reports focus changes to SearchFocusChangeHandler. It also remembers a SearchQueryChangeHandler
 * as the value callback. The trailing icons come from a SearchToolbarContent wrapped by c_2.e, so
 * the clear and search buttons see the same picker state and text state as the field.
 */
package app.shippingmethod.form

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.text.input.TextFieldValue
import androidx.navigation.NavController
import app.ui.component.AppBarSearchScope
import app.ui.component.searchToolbarTextFieldState
import geolocation.picker.GeolocationPickerState
import app.compose.internal.c_2

internal class SearchAppBarContent(
    private val focusRequester: FocusRequester,
    private val state: GeolocationPickerState,
    private val searchState: State<TextFieldValue>,
    private val navController: NavController,
    private val searchFocused: MutableState<Boolean>,
) : (AppBarSearchScope, Composer, Int) -> Unit {
    override fun invoke(appBarSearchScope: AppBarSearchScope, composer: Composer, changed: Int) {
        renderSearchBar(appBarSearchScope, composer, changed)
    }

    fun renderSearchBar(
        appBarSearchScope: AppBarSearchScope,
        composer: Composer,
        changed: Int,
    ) {
        var dirty = changed
        // Only the scope parameter takes part in the skip test; the constructor fields are not
        // checked.
        if ((changed and 14) == 0) {
            dirty = dirty or if (composer.changed(appBarSearchScope)) 4 else 2
        }
        if ((dirty and 91) == 18 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(
                    -918025892,
                    dirty,
                    -1,
                    "com.linecorp.renvizo.feature.settings.shop.shipping_method.screen.GeoLocationPickerScreen.<anonymous>.<anonymous> (GeoLocationPickerScreen.kt:316)"
                )
            }
            val sheetState = getSheetState(
                searchState
            )
            // The focus handler is created anew on every recomposition, unlike the remembered
            // value callback below.
            val modifier = appBarSearchScope.padding(Modifier)
                .focusRequester(this.focusRequester)
                .onFocusChanged(SearchFocusChangeHandler(this.navController, this.searchFocused))
            composer.startReplaceableGroup(762244360)
            // The value callback is rebuilt only when the picker state object changes; otherwise
            // the remembered SearchQueryChangeHandler is reused.
            val invalid = composer.changed(this.state)
            var onValueChange = composer.rememberedValue()
            if (invalid || onValueChange == Composer.Empty) {
                onValueChange = SearchQueryChangeHandler(this.state)
                composer.updateRememberedValue(onValueChange)
            }
            composer.endReplaceableGroup()
            searchToolbarTextFieldState(
                sheetState,
                onValueChange as (TextFieldValue) -> Unit,
                modifier,
                ApplicableItemPickerState.context.placeholder(),
                null,
                null,
                c_2.e(
                    113396444,
                    true,
                    SearchToolbarContent(this.state, this.searchState),
                    composer,
                    54
                ),
                composer,
                1575936,
                48
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }
}
