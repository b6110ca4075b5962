/*
 * Builds the list shown for a navigation destination, switching between search results and the
 * current-location and recent-search view. On first composition it stores a suspend block that
 * calls c on the focus requester and passes it to o0_2.g. It also hands c.d_2.a the search-enabled
 * flag, with a callback that calls r(true) on the focus manager and navigates to
 * "SearchSuggestions". Recent geolocations are collected as a result state. The list content
 * lambda then branches on the search flag: search mode adds a sticky header and then an error row,
 * an empty row, or place rows followed by a terms row, while otherwise it adds the
 * current-location and recent-search section.
 */
package app.shippingmethod.form

import androidx.compose.foundation.layout.d0_2
import androidx.compose.foundation.layout.j0_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.call
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.o0_2
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.text.input.TextFieldValue
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.google.maps.android.compose.CameraPositionState
import com.linecorp.renvizo.core.common.result.Result
import com.linecorp.renvizo.core.common.result.collectAsResultState
import com.linecorp.renvizo.core.model.Place
import com.linecorp.renvizo.core.model.PlaceWithAddress
import kotlinx.coroutines.CoroutineScope
import shipping.location.compose.LiveGpsLocationState
import geolocation.picker.GeolocationPickerState

/**
 * The first element of results drives the header and the error and loading checks; the second
 * supplies the places that are listed.
 */
internal class SearchResultsContent(
    private val pickerState: GeolocationPickerState,
    private val focusRequester: FocusRequester,
    private val searchEnabled: State<Boolean>,
    private val searchFocusState: FocusManager,
    private val navController: NavHostController,
    private val results: Pair<Result<List<Place>>, Result<List<Place>>>,
    private val coroutineScope: CoroutineScope,
    private val locationState: LiveGpsLocationState,
    private val cameraPositionState: CameraPositionState,
    private val sheetState: State<TextFieldValue>,
) : Function4<t.b_2, NavBackStackEntry, Composer, Int, Unit> {

    override fun invoke(
        scope: t.b_2,
        entry: NavBackStackEntry,
        composer: Composer,
        changed: Int,
    ) {
        if (isTraceInProgress()) {
            traceEventStart(
                -577966887,
                changed,
                -1,
                "com.linecorp.renvizo.feature.settings.shop.shipping_method.screen.GeoLocationPickerScreen.<anonymous>.<anonymous>.<anonymous> (GeoLocationPickerScreen.kt:407)",
            )
        }

        composer.startReplaceGroup(-897526032)
        // Remembered without a key, so the same suspend block instance is passed on every
        // recomposition.
        var rememberedEffect = composer.rememberedValue()
        if (rememberedEffect == Composer.Empty) {
            val requestFocus: suspend CoroutineScope.() -> Unit = {
                focusRequester.c()
            }
            rememberedEffect = requestFocus
            composer.updateRememberedValue(rememberedEffect)
        }
        composer.endReplaceGroup()
        // Unit is passed as the first argument, and that value never differs between compositions.
        o0_2.g(Unit, rememberedEffect as suspend CoroutineScope.() -> Unit, composer, 70)

        // This callback is built anew on each composition; it calls r(true) on the focus manager
        // before navigating.
        c.d_2.a(
            isSearchEnabled(searchEnabled),
            fun() {
                searchFocusState.r(true)
                navController.g0("SearchSuggestions", openSuggestionsOptions)
            },
            composer,
            0,
            0,
        )

        // Collected before the list branches, so it is collected in search mode too, even though
        // only the non-search branch reads it.
        val recentSearches = composer.call { collectAsResultState(
            pickerState.getRecentGeolocations(),
            composer,
            8,
        ) }

        val items =
            fun(listScope: d0.x_2) {
                // The flag is read when the list lambda runs, so the branch follows the state at
                // that moment.
                if (isSearchEnabled(searchEnabled)) {
                    // Captured for each place row so the rows receive the query text in effect
                    // when the list was built.
                    val query = getSheetState(sheetState)
                    val searchItems =
                        results.component1()
                    val searchResults =
                        results.component2()

                    // The header is added in every search-mode case, ahead of the error, empty and
                    // result rows.
                    d0.x_2.i(
                        listScope,
                        null,
                        null,
                        l1.c_2.c(884214952, true, SearchResultStickyHeader(searchItems, locationState)),
                        3,
                        null,
                    )

                    // The first result's error outranks the second: with the first as Error and
                    // the second as Success holding places, only the header and the error row
                    // appear.
                    if (searchItems is Result.Error) {
                        d0.x_2.d(
                            listScope,
                            "error",
                            null,
                            l1.c_2.c(-1148435904, true, SearchErrorItemContent(pickerState)),
                            2,
                            null,
                        )
                    } else if (searchResults is Result.Success) {
                        // Empty data shows the no-result row unless the first result is Loading.
                        // Example: second is Success(empty) and first is Loading, so the else
                        // branch runs, adds zero place rows, and skips the terms row because both
                        // of its conditions fail.
                        if (searchResults.data.isEmpty() && searchItems !is Result.Loading) {
                            d0.x_2.d(
                                listScope,
                                "no-search-result",
                                null,
                                GeoLocationPickerComposables.getRecentSearchItem(),
                                2,
                                null,
                            )
                        } else {
                            val places = searchResults.data
                            val keyProvider = PlaceIdKeyProvider.INSTANCE
                            // The item count is places.size; a key lambda is passed only when the
                            // provider is non-null, otherwise null.
                            listScope.e(
                                places.size,
                                if (keyProvider != null) IndexedItemContent(keyProvider, places) else null,
                                NullItemProvider(places),
                                l1.c_2.c(
                                    -1091073711,
                                    true,
                                    PlaceItemContent(
                                        places,
                                        locationState,
                                        pickerState,
                                        coroutineScope,
                                        navController,
                                        query,
                                    ),
                                ),
                            )

                            // The terms row is hidden only while the first search is still loading.
                            if (searchResults.data.isNotEmpty() || searchItems !is Result.Loading) {
                                d0.x_2.d(
                                    listScope,
                                    "terms",
                                    null,
                                    GeoLocationPickerComposables.getRecentSearchItemPadding(),
                                    2,
                                    null,
                                )
                            }
                        }
                    }

                    // Ends the lambda so search mode never adds the current-location and recent
                    // section.
                    return
                }

                // Reached only when search is disabled; recent searches are unwrapped from the
                // collected state at this point.
                currentLocationAndRecentSearchSection(
                    listScope,
                    navController,
                    locationState,
                    resultOf(recentSearches),
                    cameraPositionState,
                    pickerState,
                    coroutineScope,
                )
            }

        // Hands the list builder a modifier from j0_2.f, a value built by d0_2.e with 32f, and the
        // items lambda that adds the rows.
        d0.b_2.a(
            j0_2.f(Modifier, 0f, 1, null),
            null,
            d0_2.e(0f, 0f, 0f, k3.h_2.g(32f), 7, null),
            false,
            null,
            null,
            null,
            false,
            items,
            composer,
            390,
            250,
        )

        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }

    /**
     * Holds the navigation options and helper once for all instances; neither keeps per-instance
     * state.
     */
    companion object {

        // Navigation options used when opening the search suggestions route.
        private val openSuggestionsOptions: (androidx.navigation.p_2) -> Unit = { builder ->
            builder.f(true)
            androidx.navigation.p_2.e(builder, "SearchSuggestions", null, 2, null)
        }

        /**
         * Returns the state's value at the moment the list lambda calls it, not when invoke ran.
         */
        private fun resultOf(state: State<Result<List<PlaceWithAddress>>>): Result<List<PlaceWithAddress>> {

            return state.value
        }
    }
}
