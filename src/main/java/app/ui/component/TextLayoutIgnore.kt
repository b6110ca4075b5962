/*
 * Text layout callback that discards each TextLayoutResult it receives.
 */
package app.ui.component

import androidx.compose.ui.text.TextLayoutResult

object TextLayoutIgnore : (TextLayoutResult) -> Unit {
    override fun invoke(it: TextLayoutResult) {
        // ignore
    }

}
