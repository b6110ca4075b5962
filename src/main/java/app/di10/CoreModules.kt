/*
 * Builds the app's root Koin module. It pulls in many other modules and directly registers
 * singletons for the shipment, print, search, user, geolocation and network-status use cases. Each
 * use case gets its repositories through get, which Koin resolves only when that use case is first
 * requested, not when the module is built. The included modules are loaded along with this one, so
 * loading this module loads the whole graph.
 */
package app.di10

import org.koin.dsl.module
import app.repository.ChannelPreferences
import app.repository.NetworkStatusRepository
import app.repository.PlaceRepository
import app.repository.RecentSearchesRepository
import app.repository.ShipmentRepository
import app.repository.ShipmentTrackingRepository
import app.shipment2.ShipmentCountProvider
import app.shipment2.ShipmentSearchUseCase
import app.print2.PrintHistoryQuery
import app.print2.PrintOrderNotifier
import app.search2.ChannelTagsUseCase
import app.search2.RefreshChannelUseCase
import app.search2.SearchChannelUseCase
import app.user.usecase.ClearUserUseCase
import app.user.usecase.GetActiveChannelIdUseCase
import geolocation.place.ChannelFeatureUseCase
import geolocation.place.ChannelPlacesUseCase
import geolocation.place.FeatureOfPlaceUseCase
import geolocation.place.GeolocationSearchUseCase
import geolocation.place.ReverseGeocodeUseCase
import app.network.GetNetworkStatusUseCase

/**
 * As a Kotlin object, module is built once, on first access to CoreModules, and the same Module
 * instance is returned to every caller.
 */
object CoreModules {
    val module = module {
        // Whether includes come before or after the single definitions does not decide whether the
        // get calls below succeed, because lookups run when an instance is created. The requested
        // types only need to be defined somewhere in the loaded graph.
        includes(ModuleHolderFour.module)
        includes(UseCaseModule.module)

        // single keeps one instance per Koin container. The lambda runs on the first request, so a
        // missing definition for ShipmentRepository or ChannelPreferences fails at that point
        // rather than at startup.
        single {
            ShipmentSearchUseCase(
                shipmentRepository = get<ShipmentRepository>(),
                userRepository = get<ChannelPreferences>(),
            )
        }

        single {
            ShipmentCountProvider(shipmentRepository = get<ShipmentRepository>())
        }

        single {
            PrintHistoryQuery(
                printRepository = get<ShipmentTrackingRepository>(),
                userRepository = get<ChannelPreferences>(),
            )
        }

        single {
            PrintOrderNotifier(
                printRepository = get<ShipmentTrackingRepository>(),
                userRepository = get<ChannelPreferences>(),
            )
        }

        single {
            ChannelTagsUseCase(
                searchRepository = get<RecentSearchesRepository>(),
                userRepository = get<ChannelPreferences>(),
            )
        }

        single {
            SearchChannelUseCase(
                searchRepository = get<RecentSearchesRepository>(),
                userRepository = get<ChannelPreferences>(),
            )
        }

        single {
            RefreshChannelUseCase(
                searchRepository = get<RecentSearchesRepository>(),
                userRepository = get<ChannelPreferences>(),
            )
        }

        single {
            GetActiveChannelIdUseCase(channelPreferences = get<ChannelPreferences>())
        }

        single {
            ClearUserUseCase(userRepository = get<ChannelPreferences>())
        }

        // GeolocationSearchUseCase and ReverseGeocodeUseCase depend only on PlaceRepository. The
        // three definitions after them also need ChannelPreferences, so they cannot be built until
        // both types are resolvable.
        single {
            GeolocationSearchUseCase(geolocationRepository = get<PlaceRepository>())
        }

        single {
            ReverseGeocodeUseCase(geolocationRepository = get<PlaceRepository>())
        }

        single {
            ChannelPlacesUseCase(
                userRepository = get<ChannelPreferences>(),
                geolocationRepository = get<PlaceRepository>(),
            )
        }

        single {
            FeatureOfPlaceUseCase(
                userRepository = get<ChannelPreferences>(),
                geolocationRepository = get<PlaceRepository>(),
            )
        }

        single {
            ChannelFeatureUseCase(
                userRepository = get<ChannelPreferences>(),
                geolocationRepository = get<PlaceRepository>(),
            )
        }

        single {
            GetNetworkStatusUseCase(repository = get<NetworkStatusRepository>())
        }

        // These includes are flattened together with the first two when the module is loaded. Once
        // the graph is loaded, every definition they hold is available to the singles above.
        includes(NetworkModules.module)
        includes(FeatureModuleHolder.module)
        includes(shopCategoryPickerModule)
        includes(FormOperation.module)
        includes(ViewModuleHolder.module)
        includes(ModuleHolderThree.module)
        includes(ModuleHolderOne.module)
        includes(coreModule)
        includes(ModuleHolderTwo.module)
        includes(StoreModule.module)
        includes(RepositoryModules.module)
        includes(RalnoRioModules.module)
        includes(UiModuleHolder.module)
        includes(SyncModuleHolder.module)
        includes(ServiceModules.module)
        includes(PresentationModuleHolder.module)
        includes(SyncModules.module)
        includes(SharedModuleHolder.module)
        includes(DataModuleHolder.module)
        includes(EvneRaNoticeModules.module)
    }
}
