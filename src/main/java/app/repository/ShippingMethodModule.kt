package app.repository

import geolocation.picker.ShippingMethodViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/**
 * The shipping settings' repository (on the coupon network module's ShippingApi) and view model,
 * until the shared-preference module (app.di13) and the view-model registration (app.di12), which
 * name them too, compile.
 */
val shippingMethodModule = module {
    viewModel { ShippingMethodViewModel(getShippingCompaniesUseCase = get(), getShippingMethodListUseCase = get()) }
}
