package fragments

import androidx.fragment.app.Fragment
import app.common2.showFragmentToast

typealias FragmentManagerUtils = fragment.FragmentManagerUtils

object ToastUtils {
    fun show(fragment: Fragment, message: String) = fragment.showFragmentToast(message)
    fun showFragmentToast(fragment: Fragment, message: String) = show(fragment, message)
}

/** Leaves the fragment's screen: back through the navigation graph, or closes its activity when nothing is left. */
fun exit(fragment: Fragment) {
    if (!androidx.navigation.fragment.NavHostFragment.findNavController(fragment).popBackStack()) fragment.requireActivity().finish()
}

/**
 * The fragment's input argument under [key], else its activity's extra of that name (an activity's
 * layout hosts the legal pages, whose contracts send the input as an extra); a screen that takes none (Unit) reads Unit.
 */
@Suppress("UNCHECKED_CAST", "DEPRECATION")
fun <T> readArgument(fragment: Fragment, key: String): T =
    (fragment.arguments?.get(key) ?: fragment.activity?.intent?.extras?.get(key) ?: Unit) as T
