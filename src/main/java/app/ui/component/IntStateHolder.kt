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

    /** The label reports its line count: a label of several lines keeps the box at its top. */
    fun updateLineCount(count: Int) {
        value = count
    }

    /** updateLineCount under the name that the gifting terms' checkbox label calls. */
    fun update(count: Int) = updateLineCount(count)
}
