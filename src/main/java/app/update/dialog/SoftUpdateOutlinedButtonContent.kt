/*
 * Supplies the outlined-button content of the softUpdate dialog as a singleton Function3 stored in
 * SoftUpdateComposables. invoke forwards to renderOutlinedButton on the given ButtonRowScope,
 * which skips or passes the StyleIds.softUpdateOutlinedButton lookup to z3_2.b in the same way as
 * SoftUpdateButtonContent.
 */
package app.update.dialog

import androidx.compose.runtime.l_2
import androidx.compose.runtime.o_2
import app.resources2.StyleIds
import app.ui.component.ButtonRowScope
import s0.z3_2
import s2.i_2

internal object SoftUpdateOutlinedButtonContent : Function3<ButtonRowScope, l_2, Int, Unit> {
    override fun invoke(scope: ButtonRowScope, composer: l_2, changed: Int) {
        scope.renderOutlinedButton(composer, changed)
    }

    /**
     * The 0x51 mask maps changed = 16 to 16, which skips when composer.skipping is true, and maps
     * changed = 0 to 0, so that call composes.
     */
    fun ButtonRowScope.renderOutlinedButton(composer: l_2, changed: Int) {
        // Skip when the inputs are unchanged and the composer allows skipping
        if ((changed and 0x51) != 16 || !composer.skipping) {
            // This o_2.S and the final o_2.R share the o_2.J() guard, and the key 1017085139
            // matches softUpdateOutlinedButtonLambda.
            if (o_2.J())
                o_2.S(
                    1017085139,
                    changed,
                    -1,
                    "com.example.app.common.appupdate.dialog.ComposableSingletons\$AppSoftUpdateDialogFragmentKt.lambda-4.<anonymous> (AppSoftUpdateDialogFragment.kt:59)"
                )

            z3_2.b(
                i_2.c(StyleIds.softUpdateOutlinedButton, composer, 0),
                null,
                0L,
                0L,
                null,
                null,
                null,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                null,
                composer,
                0,
                0,
                131070
            )
            if (o_2.J())
                o_2.R()
        } else composer.skipToGroupEnd()
    }
}
