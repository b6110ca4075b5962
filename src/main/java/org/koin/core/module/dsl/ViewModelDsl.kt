package org.koin.core.module.dsl

import androidx.lifecycle.ViewModel
import org.koin.core.definition.Definition
import org.koin.core.module.Module
import org.koin.core.qualifier.Qualifier
import org.koin.androidx.viewmodel.dsl.viewModel as androidxViewModel

/** Koin's view-model definition under the package name of Koin 4, which the chat module imports (Koin 3.5 here). */
inline fun <reified T : ViewModel> Module.viewModel(qualifier: Qualifier? = null, noinline definition: Definition<T>) =
    androidxViewModel(qualifier, definition)
