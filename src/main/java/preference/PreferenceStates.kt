package preference

import android.content.Context
import android.content.SharedPreferences
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.LocalContext

/**
 * A value kept in the app's shared preferences under [key]: read once by [read], and each new value written by [write]
 * as it is set.
 */
@Composable
fun <T> rememberPreferenceState(
    key: String,
    read: (SharedPreferences, String) -> T,
    write: (SharedPreferences, String, T) -> Unit,
): MutableState<T> {
    val context = LocalContext.current
    return remember(key) {
        val preferences = context.getSharedPreferences("${context.packageName}_preferences", Context.MODE_PRIVATE)
        val state = mutableStateOf(read(preferences, key))
        object : MutableState<T> by state {
            override var value: T
                get() = state.value
                set(value) {
                    state.value = value
                    write(preferences, key, value)
                }
        }
    }
}
