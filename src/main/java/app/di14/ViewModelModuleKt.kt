package app.di14

import feature.gifting.presentation.GiftSettingWizardViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val viewModelModule = module {
    // Indices 0 to 3 must match the order in which the caller passes the parameters; a missing or
    // reordered value fails when the ViewModel is created.
    viewModel {
        GiftSettingWizardViewModel(
            getProductUseCase = get(),
            getGiftGroupsUseCase = get(),
            ralnoRioRemover = get(),
            ralnoRioFetcher = get(),
            updateProductGiftMetadataUseCase = get(),
            verifyGiftOptionModificationEligibilityUseCase = get(),
            // the remaining arguments come from the caller's parameters
            wizardContext = it.get(0),
            mockGiftOption = it.get(1),
            mockFrozenOptionInfo = it.get(2),
            mockGiftStuff = it.get(3)
        )
    }
}
