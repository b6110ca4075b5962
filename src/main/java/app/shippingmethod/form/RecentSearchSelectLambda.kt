package app.shippingmethod.form

import app.res.ext.LinesRowScope
import w2.o0_2

internal class RecentSearchSelectLambda(
    private val scope: LinesRowScope,
) : (o0_2) -> Unit {
    /**
     * Used as the text layout callback; passes the value of it.o() to the row scope.
     */
    override fun invoke(it: o0_2) {
        scope.setLinesOfText(it.o())
    }
}
