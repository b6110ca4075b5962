package app.renvizo.di

import app.shipment.api.ShippingMethodApi
import app.shipment3.ShipmentRepositoryImpl
import app.shipment4.ShippingMethodsProvider
import app.welmetia.viewmodel.PromotionDetailViewModel
import app.welmetia.viewmodel.PromotionFieldViewModel
import app.welmetia.viewmodel.WelmeTiaEditorViewModel
import app.welmetia.viewmodel.WelmeTiaListingViewModel
import app.welmetia.viewmodel.WelmeTiaVariantEditorViewModel
import app.form.FormState
import myshop.shipment.viewmodel.ShippingMethodsViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.module
import promotion.PromotionField
import retrofit2.Retrofit
import shipping.method.ShippingMethodRepository

/**
 * Koin module providing the API, repository, provider and view model.
 */
object WelmeTiaModule {
    val welmeTiaModule: Module = module {
        // One shared instance, built from the Retrofit registered under the "renviZo" qualifier.
        single { get<Retrofit>(named("renviZo")).create(ShippingMethodApi::class.java) }

        // Bound to the ShippingMethodRepository interface, so other definitions must request that
        // type to get this instance.
        single<ShippingMethodRepository> { ShipmentRepositoryImpl(get()) }

        single { ShippingMethodsProvider(get()) }

        viewModel {
            ShippingMethodsViewModel(
                get(),
                get(),
            )
        }

        // The promotion screens' view models: the listing (both tabs and the search) and one promotion's detail.
        viewModel { WelmeTiaListingViewModel(get(), get(), get(), get(), get()) }

        viewModel { parameters -> PromotionDetailViewModel(get(), get(), get(), get(), get(), parameters.get()) }

        // The editor's (the promotion's id, or none for a new one, and whether it is a duplicate).
        viewModel { (promotionId: Long?, duplicationMode: Boolean) ->
            WelmeTiaEditorViewModel(get(), get(), get(), get(), get(), get(), promotionId, duplicationMode)
        }

        // The discount step's variant editor: one variant of a product of the editor's form.
        viewModel { (formState: FormState, productId: Long, snapshotId: Long) -> WelmeTiaVariantEditorViewModel(formState, productId, snapshotId) }

        // The discount step's apply-to-all value sheet: one rule of the editor's form.
        viewModel { (formState: FormState, field: PromotionField.RuleType) -> PromotionFieldViewModel(formState, field) }
    }
}
