package viewmodel.bundle

import android.os.Bundle
import androidx.lifecycle.ViewModelStoreOwner
import bundleextras.bundleExtras

/** A back stack entry's arguments as view model creation extras (bundleextras'), as the real-time visitors' route builds them. */
fun creationExtrasOf(bundle: Bundle, owner: ViewModelStoreOwner) = bundle.bundleExtras(owner)
