/*
 * Layout callback that passes o() of each TextLayoutResult to the stored row scope's
 * setLinesOfText.
 */
package app.shippingmethod.form

import app.res.ext.LinesRowScope
import androidx.compose.ui.text.TextLayoutResult

internal class RecentSearchSelectLambda(
    private val scope: LinesRowScope,
) : (TextLayoutResult) -> Unit {
    override fun invoke(it: TextLayoutResult) {
        scope.setLinesOfText(it.o())
    }
}
