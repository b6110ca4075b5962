/*
 * Builds the softUpdate title, message, button and outlined-button singletons once, each passed
 * through c_2.c and kept in a @JvmField var that its getter returns. It follows
 * OsCompatNoticeComposables, plus a fourth slot for the outlined button.
 */
package app.update.dialog

import androidx.compose.runtime.l_2
import app.ui.component.ButtonRowScope
import app.compose.internal.c_2

object SoftUpdateComposables {
    @JvmField
    var softUpdateTitleLambda: Function2<l_2, Int, Unit> =
        c_2.c(-1111447954, false, SoftUpdateTitleText) as Function2<l_2, Int, Unit>

    @JvmField
    var softUpdateMessageLambda: Function2<l_2, Int, Unit> =
        c_2.c(-1669432017, false, SoftUpdateMessageText) as Function2<l_2, Int, Unit>

    @JvmField
    var softUpdateButtonLambda: Function3<ButtonRowScope, l_2, Int, Unit> =
        c_2.c(1626025140, false, SoftUpdateButtonContent) as Function3<ButtonRowScope, l_2, Int, Unit>

    /**
     * Unlike the other slots, this one has no counterpart in OsCompatNoticeComposables; its key
     * 1017085139 matches the o_2.S call in SoftUpdateOutlinedButtonContent.
     */
    @JvmField
    var softUpdateOutlinedButtonLambda: Function3<ButtonRowScope, l_2, Int, Unit> =
        c_2.c(
            1017085139,
            false,
            SoftUpdateOutlinedButtonContent
        ) as Function3<ButtonRowScope, l_2, Int, Unit>

    /**
     * The getters return whatever the var holds at call time, so assigning a field changes what
     * later callers receive but not values already handed out.
     */
    fun getSoftUpdateTitleLambda(): Function2<l_2, Int, Unit> = softUpdateTitleLambda

    fun getSoftUpdateMessageLambda(): Function2<l_2, Int, Unit> = softUpdateMessageLambda

    fun getSoftUpdateButtonLambda(): Function3<ButtonRowScope, l_2, Int, Unit> =
        softUpdateButtonLambda

    fun getSoftUpdateOutlinedButtonLambda(): Function3<ButtonRowScope, l_2, Int, Unit> =
        softUpdateOutlinedButtonLambda
}
