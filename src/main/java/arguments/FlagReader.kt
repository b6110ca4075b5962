package arguments

import androidx.fragment.app.Fragment

/** Reads a fragment's navigation argument by its name; null when it was not given. */
object FlagReader {
    @Suppress("DEPRECATION")
    fun read(fragment: Fragment, name: String): Any? = fragment.arguments?.get(name)

    /** The argument [name], or else its activity's intent extra of that name (a page that its activity's layout hosts). */
    @Suppress("DEPRECATION")
    fun readArgument(fragment: Fragment, name: String): Any? = read(fragment, name) ?: fragment.activity?.intent?.extras?.get(name)
}
