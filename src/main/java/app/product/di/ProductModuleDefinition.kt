/*
 * Registers Koin factories for the product feature's view models. Each viewModel block builds one
 * view model, filling the use case arguments with get() from the container and the remaining
 * arguments from the destructured injection parameters. The editor, variant, listing, bulk edit
 * and preorder wizard blocks all expect parameters at the call site. The listing block unwraps
 * ChannelId to its raw value before passing it on. The definition is kept as a plain value so
 * ProductModules can hand it to the module builder.
 */
package app.product.di

import app.product.form.ProductFormErrors
import app.product.form2.ProductVariantForm
import app.product.viewmodel.ProductEditorViewModel
import app.product.viewmodel.ProductVariantViewModel
import com.linecorp.renvizo.core.model.account.ChannelId
import com.linecorp.renvizo.core.model.data.product.ProductFormRestriction
import product.listing2.UserSelectedProduct
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import product.listing.ProductBulkEditViewModel
import product.listing.ProductListingViewModel
import preorder.presentation.PreorderSettingWizardViewModel
import productfilter.ProductPickerViewModel

/**
 * A function type with Module as its receiver, so viewModel and get inside the lambda act on the
 * module being declared.
 */
internal typealias ProductModuleDefinition = Module.() -> Unit

/**
 * Parameterised view models take their values from parametersOf at injection. The order and types
 * must match each destructured lambda. The editor takes the product id (none for a new product), while the listing
 * takes ChannelId.
 */
internal val productModuleDefinition: ProductModuleDefinition = {
    viewModel { (productId: Long?) ->
        ProductEditorViewModel(
            createProductUseCase = get(),
            updateProductUseCase = get(),
            getProductCategoryUseCase = get(),
            validatePreorderOptionModificationEligibilityUseCase = get(),
            deleteProductUseCase = get(),
            getProductUseCase = get(),
            uploadProductImageUseCase = get(),
            getRalnoRioByChannelUseCase = get(),
            getMyPaymentShopStatusUseCase = get(),
            productId = productId,
        )
    }
    viewModel { (
        form: ProductVariantForm,
        restriction: ProductFormRestriction,
        errors: ProductFormErrors,
    ) ->
        ProductVariantViewModel(
            uploadProductImageUseCase = get(),
            initialState = form,
            restriction = restriction,
            initialErrors = errors,
        )
    }
    viewModel { (channelId: ChannelId) ->
        ProductListingViewModel(
            getNetworkStatusUseCase = get(),
            productListingUseCase = get(),
            giftGroupListUseCase = get(),
            getRecentSearchUseCase = get(),
            updateRecentSearchUseCase = get(),
            clearRecentSearchUseCase = get(),
            channelId = channelId.value,
        )
    }
    viewModel { (products: List<UserSelectedProduct>) ->
        ProductBulkEditViewModel(
            updateProductVisibilityUseCase = get(),
            selectedProducts = products,
        )
    }
    viewModel { (products: List<UserSelectedProduct>) ->
        PreorderSettingWizardViewModel(
            getProductUseCase = get(),
            validateEligibilityUseCase = get(),
            updateMultiProductsUseCase = get(),
            associatedProducts = products,
        )
    }
    viewModel {
        // This is the only block without injection parameters, so it can be requested without
        // parametersOf. Its two use cases still come from the container.
        ProductPickerViewModel(
            getProductPickerListingUseCase = get(),
            getGiftGroupListUseCase = get(),
        )
    }
}
