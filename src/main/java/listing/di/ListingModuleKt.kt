package listing.di

import app.domain.product.GetProductUseCase
import domain.preorder.UpdatePreorderForMultiProductsUseCase
import domain.preorder.ValidatePreorderOptionModificationEligibilityUseCase
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import preorder.presentation.PreorderSettingWizardViewModel

// The last constructor argument is the list passed as the first definition parameter.
val preorderSettingWizardModule = module {
    viewModel {
        // The three get() calls resolve from the graph. it.get(0) fails when the caller supplies
        // no definition parameters.
        PreorderSettingWizardViewModel(get(), get(), get(), it.get(0))
    }
}
