package account.createaccount.screen

import app.ui.component.IntStateHolder

import w2.o0_2

/**
 * Forwards each result into the holder. No other state is kept.
 */
internal class TermsStateForwarder(
    private val state: IntStateHolder,
) : Function1<o0_2, Unit> {
    override fun invoke(result: o0_2) {
        // Overwrites the holder's count with result.o() on every call.
        state.setCount(result.o())
    }
}
