package app.welmetia.listing

import androidx.compose.ui.focus.FocusRequester

/** Requests focus for the search field. */
@Suppress("FunctionName")
internal class ClearFocusAction(
    private val focusRequester: FocusRequester,
) : () -> Unit {
    /**
     * This requests focus on the field; it never clears focus.
     */
    override fun invoke() { focusRequester.requestFocus() }
}
