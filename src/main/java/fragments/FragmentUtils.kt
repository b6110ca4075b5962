package fragments

import androidx.fragment.app.Fragment
import app.common2.showFragmentToast

typealias FragmentManagerUtils = fragment.FragmentManagerUtils

object ToastUtils {
    fun show(fragment: Fragment, message: String) = fragment.showFragmentToast(message)
}

/** Leaves the fragment's screen: back through the navigation graph, or closes its activity when nothing is left. */
fun exit(fragment: Fragment) {
    if (!androidx.navigation.fragment.NavHostFragment.findNavController(fragment).popBackStack()) fragment.requireActivity().finish()
}

/** The fragment's input argument under [key] (or its activity's extra, for a page its activity's layout hosts); a screen that takes none (Unit) reads Unit. */
@Suppress("UNCHECKED_CAST")
fun <T> readArgument(fragment: Fragment, key: String): T = (arguments.FlagReader.readArgument(fragment, key) ?: Unit) as T
