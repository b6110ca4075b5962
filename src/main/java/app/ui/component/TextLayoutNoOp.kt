/*
 * Singleton text layout callback whose invoke does nothing with results.
 */
package app.ui.component

import androidx.compose.ui.text.TextLayoutResult

object TextLayoutNoOp : (TextLayoutResult) -> Unit {
    override fun invoke(it: TextLayoutResult) {
        // nothing

    }

}
