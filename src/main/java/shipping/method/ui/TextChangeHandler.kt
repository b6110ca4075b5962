/*
 * Acts as an onTextLayout callback: the line count from each layout result goes to
 * CtaSpacerHolder.setSpacing, so the holder follows how many lines the text wraps to.
 */
package shipping.method.ui

import androidx.compose.ui.text.TextLayoutResult
import app.ui.component.CtaSpacerHolder

internal class TextChangeHandler(private val spacerState: CtaSpacerHolder) : Function1<TextLayoutResult, Unit> {
    override fun invoke(result: TextLayoutResult) {
        onTextChanged(result)
    }

    fun onTextChanged(it: TextLayoutResult) {
        spacerState.setSpacing(it.lineCount)
    }
}
