/*
 * Chooses the CreationExtras used when a ViewModel is created from a composable. A back-stack
 * entry with arguments gets extras built from its argument Bundle. Other owners use their default
 * extras, or Empty if they have none. The second overload runs the first through composer.call.
 */
package viewmodel.extras

import androidx.compose.runtime.Composable
import androidx.compose.runtime.call
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.navigation.NavBackStackEntry
import bundleextras.bundleExtras

@Composable
fun currentCreationExtras(viewModelStoreOwner: ViewModelStoreOwner): CreationExtras {
    // An entry whose arguments are null fails this test and falls through to its default extras,
    // not to Empty.
    return if (viewModelStoreOwner is NavBackStackEntry && viewModelStoreOwner.arguments != null) {
        viewModelStoreOwner.arguments?.bundleExtras(viewModelStoreOwner) ?: CreationExtras.Empty
    } else if (viewModelStoreOwner is HasDefaultViewModelProviderFactory) {
        viewModelStoreOwner.defaultViewModelCreationExtras
    } else {
        CreationExtras.Empty
    }
}

/** [currentCreationExtras] in the decompiled form that hands the composer over (the real-time visitors' route). */
@JvmName("currentCreationExtrasOf")
fun currentCreationExtras(viewModelStoreOwner: ViewModelStoreOwner, composer: androidx.compose.runtime.Composer, changed: Int): CreationExtras =
    composer.call { currentCreationExtras(viewModelStoreOwner) }
