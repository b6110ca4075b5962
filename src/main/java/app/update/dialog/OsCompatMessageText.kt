/*
 * Supplies the message body of the osCompat dialog as a singleton Function2 that
 * OsCompatNoticeComposables stores and the dialog fragment hands to CallToActionDialogContent.
 * Each call either skips to the group end or passes the StyleIds.osCompatMessage lookup, made with
 * the current composer, to z3_2.b.
 */
package app.update.dialog

import androidx.compose.runtime.l_2
import androidx.compose.runtime.o_2
import app.resources2.StyleIds
import s0.z3_2
import s2.i_2

internal object OsCompatMessageText : Function2<l_2, Int, Unit> {
    /**
     * Only the 0xB bits of changed count: changed = 2 or 6 both mask to 2 and skip when
     * composer.skipping is true, while changed = 3 masks to 3 and composes.
     */
    override fun invoke(composer: l_2, changed: Int) {
        // Skip when the inputs are unchanged and the composer allows skipping
        if ((changed and 0xB) != 2 || !composer.skipping) {
            // The key 505971455 matches the one given to c_2.c for osCompatMessageLambda.
            if (o_2.J())
                o_2.S(
                    505971455,
                    changed,
                    -1,
                    "com.example.app.common.appupdate.dialog.ComposableSingletons\$OSCompatNoticeDialogFragmentKt.lambda-2.<anonymous> (OSCompatNoticeDialogFragment.kt:40)"
                )

            z3_2.b(
                i_2.c(StyleIds.osCompatMessage, composer, 0),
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
