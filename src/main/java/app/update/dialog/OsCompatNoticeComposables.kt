/*
 * Builds the osCompat title, message and button singletons once, when the object initializes, each
 * passed through c_2.c and kept in a @JvmField var. OsCompatNoticeDialogFragment reads them only
 * through the getters.
 */
package app.update.dialog

import androidx.compose.runtime.l_2
import app.ui.component.ButtonRowScope
import app.compose.internal.c_2

object OsCompatNoticeComposables {
    /**
     * Each key here matches the o_2.S call of its object, for example -142256002 in
     * OsCompatTitleText. The cast checks only the Function2 interface at runtime, because type
     * arguments are erased.
     */
    @JvmField
    var osCompatTitleLambda: Function2<l_2, Int, Unit> =
        c_2.c(-142256002, false, OsCompatTitleText) as Function2<l_2, Int, Unit>

    @JvmField
    var osCompatMessageLambda: Function2<l_2, Int, Unit> =
        c_2.c(505971455, false, OsCompatMessageText) as Function2<l_2, Int, Unit>

    @JvmField
    var osCompatButtonLambda: Function3<ButtonRowScope, l_2, Int, Unit> =
        c_2.c(2049402180, false, OsCompatButtonContent) as Function3<ButtonRowScope, l_2, Int, Unit>

    fun getOsCompatTitleLambda(): Function2<l_2, Int, Unit> = osCompatTitleLambda

    fun getOsCompatMessageLambda(): Function2<l_2, Int, Unit> = osCompatMessageLambda

    fun getOsCompatButtonLambda(): Function3<ButtonRowScope, l_2, Int, Unit> = osCompatButtonLambda
}
