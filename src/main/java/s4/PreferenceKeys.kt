package s4

import androidx.datastore.preferences.core.stringPreferencesKey

/** DataStore's preference keys under their short names. */
object f_2 {
    fun f(name: String) = stringPreferencesKey(name)
}
