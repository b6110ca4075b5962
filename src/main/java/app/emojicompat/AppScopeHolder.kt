package app.emojicompat

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.CoroutineDispatcher

/**
 * Holds a shared instance obtained once from [Dispatchers].
 */
internal object AppScopeHolder {
    /**
     * Evaluated once, on first access to this object; every reader gets that same value.
     */
    val scope: CoroutineDispatcher = Dispatchers.Default
}
