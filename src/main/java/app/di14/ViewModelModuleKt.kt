/*
 * Registers a factory for the gift setting wizard view model that takes its six use cases from the
 * Koin container and its four remaining arguments from the parameters passed when it is requested.
 */
package app.di14

import feature.gifting.presentation.GiftSettingWizardViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val viewModelModule = module {
    viewModel {
        // it.get(index) reads parameters by position, so callers must pass the wizard context,
        // initial option, initial groups and associated products in this order.
        GiftSettingWizardViewModel(
            getProductUseCase = get(),
            getGiftGroupListUseCase = get(),
            getRalnoRioByChannelUseCase = get(),
            acceptRalnoRioUseCase = get(),
            updateProductGiftMetadataUseCase = get(),
            verifyGiftOptionModificationEligibilityUseCase = get(),
            // the remaining arguments come from the caller's parameters
            wizardContext = it.get(0),
            initialGiftOption = it.get(1),
            initialGiftGroups = it.get(2),
            associatedProducts = it.get(3)
        )
    }
}
