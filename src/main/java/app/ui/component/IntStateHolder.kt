package app.ui.component

import androidx.compose.runtime.mutableIntStateOf

/**
 * Starts at 0; reading value in composition recomposes on later writes.
 */
class IntStateHolder {
    private val count = mutableIntStateOf(0)

    var value: Int
        get() {
            return count.intValue
        }
        set(value) {
            count.intValue = value
        }
}
