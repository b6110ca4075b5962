/*
 * Forwards each text layout result to the holder by passing the value of its o() to setCount.
 */
package account.createaccount.screen

import app.ui.component.IntStateHolder

import androidx.compose.ui.text.TextLayoutResult

internal class TermsStateForwarder(
    private val state: IntStateHolder,
) : Function1<TextLayoutResult, Unit> {
    override fun invoke(result: TextLayoutResult) {
        state.setCount(result.o())
    }
}
