package navigation

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController

/** Moves the fragment's nav controller to a destination or action id (the intro pager's back on its first page). */
fun Fragment.navigate(id: Int) = findNavController().navigate(id)
