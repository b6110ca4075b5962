package fragment

import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.navigation.fragment.findNavController

/** The screen shown on top of an activity's fragments, and navigation from a fragment by id. */
object FragmentManagerUtils {
    /** The nav host's current screen, or the last fragment added when there is no nav host. */
    fun topFragment(fragmentManager: FragmentManager): Fragment? {
        val host = fragmentManager.primaryNavigationFragment ?: return fragmentManager.fragments.lastOrNull()
        return host.childFragmentManager.fragments.lastOrNull() ?: host
    }

    fun getTopFragment(fragmentManager: FragmentManager): Fragment? = topFragment(fragmentManager)

    /** Navigates to a destination or action of the fragment's navigation graph. */
    fun navigateTo(fragment: Fragment, @IdRes id: Int) = fragment.findNavController().navigate(id)

    fun navigate(fragment: Fragment, @IdRes id: Int) = navigateTo(fragment, id)
}

fun getCurrentFragment(fragmentManager: FragmentManager): Fragment? = FragmentManagerUtils.topFragment(fragmentManager)
