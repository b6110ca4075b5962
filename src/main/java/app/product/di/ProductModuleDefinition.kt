package app.product.di

import app.product.form.ProductFormErrors
import app.product.form2.ProductVariantForm
import app.product.viewmodel.ProductEditorViewModel
import app.product.viewmodel.ProductVariantViewModel
import com.linecorp.renvizo.core.model.account.ChannelId
import com.linecorp.renvizo.core.model.data.product.ProductFormRestriction
import com.linecorp.renvizo.feature.myshop.product.data.remote.model.Product
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import product.listing.ProductBulkEditViewModel
import product.listing.ProductListingViewModel
import productfilter.ProductPickerViewModel

/**
 * A Koin module body, kept apart so the definitions can be declared without creating the module.
 */
internal typealias ProductModuleDefinition = Module.() -> Unit

/**
 * Parameterised view models take their values from parametersOf at injection. The order and types
 * must match each destructured lambda. The editor takes a raw Long channel id, while the listing
 * takes ChannelId.
 */
internal val productModuleDefinition: ProductModuleDefinition = {
    viewModel { (channelId: Long) ->
        ProductEditorViewModel(
            createProduct = get(),
            updateProduct = get(),
            getCategory = get(),
            validatePreorderOption = get(),
            deleteProduct = get(),
            getProduct = get(),
            uploadProductImage = get(),
            sellerComplianceCache = get(),
            getShopStatus = get(),
            channelId = channelId,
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
            getNetworkStatus = get(),
            getProductListing = get(),
            getGiftGroupList = get(),
            channelTagsUseCase = get(),
            searchChannelUseCase = get(),
            refreshChannelUseCase = get(),
            channelId = channelId,
        )
    }
    viewModel { (products: List<Product>) ->
        ProductBulkEditViewModel(
            updateProductSaleStatus = get(),
            products = products,
        )
    }
    viewModel {
        // Takes no parameters; both dependencies come from the graph.
        ProductPickerViewModel(
            getProductPickerListing = get(),
            getGiftGroupList = get(),
        )
    }
}
