/*
 * Registers the product use cases in a Koin module, each as a singleton built from two shared
 * dependencies, a ChannelPreferences and a ProductDataSource, resolved with get(). Koin builds
 * each instance on first request, so both types must be resolvable in the container by then or
 * resolution fails.
 */
package app.di10

import app.domain.product.CreateProductUseCase
import app.domain.product.DeleteProductUseCase
import app.domain.product.GetProductCategoryUseCase
import app.domain.product.GetProductListingUseCase
import app.domain.product.GetProductPickerListingUseCase
import app.domain.product.GetProductUseCase
import app.domain.product.ProductListUseCase
import app.domain.product.UpdateProductUseCase
import app.domain.product.UpdateProductVisibilityUseCase
import app.domain.product.UploadProductImageUseCase
import app.repository.ChannelPreferences
import app.repository.ProductDataSource
import org.koin.dsl.module

val repositoryModule = module {
    single {
        // Arguments follow each constructor's order, which varies here: this, the picker listing,
        // list and visibility use cases take ChannelPreferences first, the rest ProductDataSource
        // first.
        GetProductListingUseCase(
            get<ChannelPreferences>(),
            get<ProductDataSource>()
        )
    }

    single {
        GetProductPickerListingUseCase(
            get<ChannelPreferences>(),
            get<ProductDataSource>()
        )
    }

    single {
        ProductListUseCase(get<ChannelPreferences>(), get<ProductDataSource>())
    }

    single {
        CreateProductUseCase(get<ProductDataSource>(), get<ChannelPreferences>())
    }

    single {
        DeleteProductUseCase(get<ProductDataSource>(), get<ChannelPreferences>())
    }

    // The explicit type argument names the same type the lambda returns, so this binding behaves
    // like the untyped definitions around it.
    single<UpdateProductUseCase> {
        UpdateProductUseCase(get<ProductDataSource>(), get<ChannelPreferences>())
    }

    single<GetProductUseCase> {
        GetProductUseCase(get<ProductDataSource>(), get<ChannelPreferences>())
    }

    single<UpdateProductVisibilityUseCase> {
        UpdateProductVisibilityUseCase(get<ChannelPreferences>(), get<ProductDataSource>())
    }

    single {
        GetProductCategoryUseCase(get<ProductDataSource>(), get<ChannelPreferences>())
    }

    single {
        UploadProductImageUseCase(get<ProductDataSource>(), get<ChannelPreferences>())
    }
}
