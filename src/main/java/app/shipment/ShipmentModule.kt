package app.shipment

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/** The shipments screen's view model (ShipmentFragment's), on the shipment, recent-search, Thai Post and shop use cases. */
val shipmentModule = module {
    viewModel {
        ShipmentViewModel(
            getShipmentsUseCase = get(),
            getShipmentsTotalSizeUseCase = get(),
            getRecentSearchUseCase = get(),
            updateRecentSearchUseCase = get(),
            clearRecentSearchUseCase = get(),
            generateBarcodeUseCase = get(),
            getShopInfoUseCase = get(),
        )
    }
}
