// Stand-in for koin-androidx-compose-navigation's koinNavViewModel, which the registry does not
// serve: the Koin view model of the navigation entry (or other owner) that the caller names, through
// koin-androidx-compose's koinViewModel.
package org.koin.androidx.compose.navigation

import androidx.compose.runtime.Composable
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

@Composable
inline fun <reified T : ViewModel> koinNavViewModel(
    qualifier: Qualifier? = null,
    viewModelStoreOwner: ViewModelStoreOwner = checkNotNull(LocalViewModelStoreOwner.current) {
        "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
    },
    noinline parameters: ParametersDefinition? = null,
): T = koinViewModel(qualifier = qualifier, viewModelStoreOwner = viewModelStoreOwner, parameters = parameters)
