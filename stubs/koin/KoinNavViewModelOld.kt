// The koinNavViewModel stand-in (KoinNavViewModel.kt) under the package where older koin-androidx-compose versions
// declared it, which the dashboard's customer-ratio routes import.
package org.koin.androidx.compose

import androidx.compose.runtime.Composable
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner

@Composable
inline fun <reified T : ViewModel> koinNavViewModel(
    viewModelStoreOwner: ViewModelStoreOwner = checkNotNull(LocalViewModelStoreOwner.current) {
        "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
    },
): T = org.koin.androidx.compose.navigation.koinNavViewModel(viewModelStoreOwner = viewModelStoreOwner)
