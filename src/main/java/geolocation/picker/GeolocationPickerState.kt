/*
 * Holds the state behind a map pin picker with text search: the pin position, the search field,
 * recent places for one feature, and a one-slot channel of chosen places. Text typed into
 * searchState is reduced to its text, deduplicated and debounced, and then flatMapLatest runs a
 * place search near the current pin. Each pin move raises the loading flag, and once the pin rests
 * a reverse geocode fills pinLocationAddress and sets the error flag. Choosing a result first
 * resolves a missing coordinate, then sends the place on the selection channel and sends null 100
 * ms later. All work runs in the supplied coroutineScope, so its lifetime bounds every collection
 * and launch here.
 */
package geolocation.picker

import androidx.compose.ui.text.input.TextFieldValue
import app.data.bus.RefreshableFlowDataBus
import app.proto.FeatureType
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.linecorp.renvizo.core.common.result.Result
import com.linecorp.renvizo.core.common.result.getOrNull
import com.linecorp.renvizo.core.model.BasePlace
import com.linecorp.renvizo.core.model.Coordinate
import com.linecorp.renvizo.core.model.Geolocation
import com.linecorp.renvizo.core.model.Place
import com.linecorp.renvizo.core.model.PlaceWithAddress
import geolocation.place.ChannelFeatureUseCase
import geolocation.place.ChannelPlacesUseCase
import geolocation.place.FeatureOfPlaceUseCase
import geolocation.place.GeolocationSearchUseCase
import geolocation.place.ReverseGeocodeUseCase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class GeolocationPickerState(
    private val initialPinLocation: Coordinate?,
    private val feature: FeatureType,

    private val coroutineScope: CoroutineScope,
    private val searchForPointsOfInterestUseCase: geolocation.place.GeolocationSearchUseCase,
    private val reverseGeocodeUseCase: geolocation.place.ReverseGeocodeUseCase,
    getRecentGeolocationUseCase: geolocation.place.ChannelPlacesUseCase,
    private val addRecentGeolocationUseCase: geolocation.place.FeatureOfPlaceUseCase,
    private val clearRecentGeolocationUseCase: geolocation.place.ChannelFeatureUseCase
) {
    companion object {
        /**
         * Built on first read and shared by every instance, since it lives in the companion;
         * DEFAULT_BOUNDS only forwards to it.
         */
        private val defaultBounds: LatLngBounds by lazy {
            LatLngBounds(
                LatLng(5.69138418215, 97.3758964376),
                LatLng(20.4178496363, 105.589038527)
            )
        }

        val DEFAULT_BOUNDS: LatLngBounds
            get() = defaultBounds
    }

    // Internal states
    private val pinLatLng = MutableStateFlow(
        (initialPinLocation ?: Geolocation.PICKER_STARTING_LOCATION).toLatLng()
    )
    private val searchState = MutableStateFlow(TextFieldValue())
    private val recentGeolocations = getRecentGeolocationUseCase.observePlaces(feature = feature)
    /**
     * Lazily with replay 1 starts the upstream on the first subscriber and gives late collectors
     * the latest settled query. Typing "caf" and then "cafe" within 1000 ms emits only "cafe".
     */
    private val searchQuery: SharedFlow<String> = searchState
        .map { it.text }
        .distinctUntilChanged()
        .debounce(1000L)
        .shareIn(coroutineScope, SharingStarted.Lazily, 1)

    /**
     * Blank or empty queries give an empty success without calling the search use case. Other
     * queries emit Loading and then the search result, biased by the pin position read at request
     * time. A new query cancels a search still running.
     */
    private val locationSearchResult = RefreshableFlowDataBus(
        flow = {
            searchQuery.flatMapLatest { query ->
                if (query.isEmpty() || query.isBlank()) {
                    flowOf<Result<List<Place>>>(Result.Success(emptyList<Place>()))

                } else {
                    flow {
                        emit(Result.Loading)
                        emit(searchForPointsOfInterestUseCase.searchPlaces(
                            query,
                            pinLatLng.value.toCoordinate()
                        ))
                    }
                }
            }
        }
    )
    private val pinLoading = MutableStateFlow(false)
    private val pinLoadingState: StateFlow<Boolean> = pinLoading.asStateFlow()
    /**
     * Starts true, so the error flag is up before any lookup finishes; a successful geocode or
     * refreshPinAddress lowers it.
     */
    private val pinError = MutableStateFlow(true)
    private val pinErrorState: StateFlow<Boolean> = pinError.asStateFlow()
    /**
     * Each pin move sets pinLoading at once. Geocoding runs only after the pin has been still
     * for 1500 ms, and flatMapLatest cancels a lookup still in flight when the pin moves again.
     */
    private val pinLocationAddress: StateFlow<Result<PlaceWithAddress>> =
        pinLatLng
            .onEach { pinLoading.value = true }
            .debounce(1500L)
            .flatMapLatest {
                flow {
                    emit(
                        reverseGeocodeUseCase.reverseGeocode(it.toCoordinate()))
                    }
            }
            .onEach {
                // pinLoading is cleared once a lookup finishes, and pinError becomes true only after
                // a failed one.
                pinError.value = it is Result.Error
                pinLoading.value = false
            }
            .stateIn(
                coroutineScope,
                SharingStarted.Eagerly,
                Result.Loading
            )
    /**
     * Capacity 1 with DROP_OLDEST means send never suspends, and an unread value is replaced by
     * the next one. receiveAsFlow hands each value to only one collector.
     */
    private val selectionChannel =
        Channel<BasePlace?>(1, onBufferOverflow = BufferOverflow.DROP_OLDEST)
    private val selectionFlow = selectionChannel.receiveAsFlow()
    /**
     * Starts null and is handed out as a mutable flow; this class never writes it, and neither
     * does it write mode.
     */
    private val selectedItem = MutableStateFlow<ShippingFormSource?>(null)
    private val mode = MutableStateFlow<GeolocationPickerEntry?>(null)

    fun getPinLoading(): StateFlow<Boolean> = pinLoadingState

    fun getMode(): MutableStateFlow<GeolocationPickerEntry?> = mode

    fun getSearchQuery(): SharedFlow<String> = searchQuery

    /**
     * Returns the constructor value, not the live pin; getPinLatLng gives the current position.
     */
    fun getPinLocation(): Coordinate? = initialPinLocation

    fun getLocationSearchResult(): RefreshableFlowDataBus<List<Place>> = locationSearchResult

    fun getSelectedItem(): MutableStateFlow<ShippingFormSource?> = selectedItem

    fun getPinLatLng(): MutableStateFlow<LatLng> = pinLatLng

    fun getPinLocationAddress(): StateFlow<Result<PlaceWithAddress>>
    = pinLocationAddress

    fun getRecentGeolocations(): Flow<Result<List<PlaceWithAddress>>> = recentGeolocations

    fun getPinError(): StateFlow<Boolean> = pinErrorState

    fun getSelectionFlow(): Flow<BasePlace?> = selectionFlow

    fun getSearchState(): MutableStateFlow<TextFieldValue> = searchState

    /**
     * A place with an unspecified coordinate is looked up by id first. A Place becomes a
     * PlaceWithAddress with its last four fields null, and a PlaceWithAddress is copied with the
     * resolved coordinate.
     */
    fun handleSearchResultItem(poi: BasePlace) {
        coroutineScope.launch {
            val withLatLng: BasePlace? =
                if (poi.coordinate != Coordinate.unspecified) {
                    poi
                } else {
                    reverseGeocodeUseCase.getPlace(poi.id).getOrNull()
                }
            // A failed or empty lookup ends only this coroutine, so nothing is sent for this
            // choice.
            if (withLatLng == null) return@launch

            val item = when (poi) {
                is Place -> {
                    PlaceWithAddress(
                        poi.id,
                        poi.address,
                        withLatLng.coordinate,
                        poi.types,
                        poi.country,
                        null,
                        null,
                        null,
                        null
                    )
                }
                is PlaceWithAddress -> {
                    poi.copy(
                        coordinate = withLatLng.coordinate,
                        types = poi.types
                    )
                }
            }
            selectionChannel.send(item)
            // Reset the selection shortly after emitting it
            delay(100)
            // The trailing null makes each non-null value act as a one-shot event for whoever
            // collects the selection flow.
            selectionChannel.send(null)
        }
    }

    fun clearRecentSearch() {
        coroutineScope.launch { clearRecentGeolocationUseCase.clear() }
    }

    /**
     * The position is captured before launch, so it is the pin at call time that gets restored.
     * MutableStateFlow skips equal values, so the pin briefly moves to (0, 0) to force a fresh
     * emission. The 40 ms gap is far below the 1500 ms debounce, so only the restored position
     * reaches the geocoder. pinError is lowered right away rather than waiting for the lookup.
     */
    fun refreshPinAddress() {
        val latLng = pinLatLng.value
        coroutineScope.launch {
            pinLatLng.value = LatLng(0.0, 0.0)
            delay(40)
            pinLatLng.value = latLng
            pinError.value = false
        }
    }
}
