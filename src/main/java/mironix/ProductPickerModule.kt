/*
 * Registers a Koin ViewModel factory for ShopInfoEditorViewModel, resolving all three constructor
 * arguments from the container.
 */
package mironix

import app.shop.info.ShopInfoEditorViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val productPickerModule = module {
    viewModel {
        ShopInfoEditorViewModel(
            get(),
            get(),
            get(),
        )
    }
}
