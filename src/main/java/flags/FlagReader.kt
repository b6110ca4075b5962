package flags

import androidx.fragment.app.Fragment

/** Reads a flag that a fragment was started with from its arguments. */
object FlagReader {
    fun getBoolean(fragment: Fragment, key: String): Boolean? =
        fragment.arguments?.takeIf { it.containsKey(key) }?.getBoolean(key)
}
