/*
 * Builds a GeolocationPickerState inside composition, taking five use cases from Koin's root scope
 * and remembering each so recomposition reuses the same instances. The state itself is remembered
 * without keys, so it keeps the coordinate, featureType and coroutineScope it was first given.
 */
package geolocation.picker

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import app.proto.FeatureType
import com.linecorp.renvizo.core.model.Coordinate
import geolocation.place.ChannelFeatureUseCase
import geolocation.place.ChannelPlacesUseCase
import geolocation.place.FeatureOfPlaceUseCase
import geolocation.place.GeolocationSearchUseCase
import geolocation.place.ReverseGeocodeUseCase
import org.koin.core.context.GlobalContext
import kotlinx.coroutines.CoroutineScope

/**
 * The opt-in is required because scopeRegistry is marked as internal Koin API.
 */
@OptIn(org.koin.core.annotation.KoinInternalApi::class)
@Composable
fun rememberGeolocationPickerState(

  coordinate: Coordinate?,
  featureType: FeatureType,
  coroutineScope: CoroutineScope = rememberCoroutineScope()
): GeolocationPickerState {
  // GlobalContext.get() throws if Koin has not been started, so Koin must be running before this
  // composable is first called.
  val koin = GlobalContext.get()
  val scope = koin.scopeRegistry.rootScope
  val geolocationSearchUseCase = remember { scope.get<GeolocationSearchUseCase>() }
  val reverseGeocodeUseCase = remember { scope.get<ReverseGeocodeUseCase>() }
  val channelPlacesUseCase = remember { scope.get<ChannelPlacesUseCase>() }
  val featureOfPlaceUseCase = remember { scope.get<FeatureOfPlaceUseCase>() }
  val channelFeatureUseCase = remember { scope.get<ChannelFeatureUseCase>() }
  // No keys are passed, so later values of coordinate, featureType or coroutineScope on
  // recomposition never reach the existing state.
  return remember {
    GeolocationPickerState(
      coordinate,
      featureType,
      coroutineScope,
      geolocationSearchUseCase,
      reverseGeocodeUseCase,
      channelPlacesUseCase,
      featureOfPlaceUseCase,
      channelFeatureUseCase
    )
  }
}
