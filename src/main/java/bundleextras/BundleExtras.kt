package bundleextras

import android.os.Bundle
import androidx.lifecycle.DEFAULT_ARGS_KEY
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.MutableCreationExtras

/**
 * The owner's default creation extras with this bundle as the view model's default arguments;
 * null when the owner has no default extras.
 */
fun Bundle.bundleExtras(owner: ViewModelStoreOwner): CreationExtras? {
    val defaults = (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: return null
    return MutableCreationExtras(defaults).apply { set(DEFAULT_ARGS_KEY, this@bundleExtras) }
}
