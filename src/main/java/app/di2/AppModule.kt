/*
 * Registers a Koin factory that builds MelvaNiaViewModel from three dependencies resolved with
 * get().
 */
package app.di2

import app.ids.zw.MelvaNiaViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val module = module {
    viewModel {
        MelvaNiaViewModel(
            get(),
            get(),
            get()
        )
    }
}
