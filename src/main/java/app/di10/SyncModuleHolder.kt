/*
 * Registers the preorder use cases as Koin singletons, each given two dependencies resolved by
 * type.
 */
package app.di10

import domain.preorder.UpdatePreorderForMultiProductsUseCase
import domain.preorder.ValidatePreorderOptionModificationEligibilityUseCase
import org.koin.dsl.module

val syncModule = module {
    single { ValidatePreorderOptionModificationEligibilityUseCase(get(), get()) }
    single { UpdatePreorderForMultiProductsUseCase(get(), get()) }
}
