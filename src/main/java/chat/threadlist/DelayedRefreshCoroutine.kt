package chat.threadlist

import androidx.compose.ui.focus.FocusRequester
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * Coroutine body that requests focus after a short delay.
 */
internal class DelayedRefreshCoroutine(private val focusRequester: FocusRequester) {

    /**
     * Focus is requested only after 400 ms. If the scope is cancelled before then, delay throws
     * and focus is never requested.
     */
    suspend operator fun invoke(scope: CoroutineScope) {
        delay(400L)
        focusRequester.requestFocus()
    }
}
