package arguments

import androidx.fragment.app.Fragment

/** Reads a fragment's navigation argument by its name; null when it was not given. */
object FlagReader {
    @Suppress("DEPRECATION")
    fun read(fragment: Fragment, name: String): Any? = fragment.arguments?.get(name)
}
