/*
 * Renders the app bar title text, choosing the string from the form mode. Create and Duplicate
 * share one title, while Edit has its own. The chosen text goes to z3_2.b, with every other
 * argument left as zero, null or false.
 */
package app.welmetia.discount

import androidx.compose.runtime.l_2
import androidx.compose.runtime.o_2
import app.form.FormState
import androidx.compose.foundation.layout.ColumnScope
import res.Strings
import s0.z3_2
import s2.i_2

/**
 * App bar title for the current form mode.
 */
internal class EditorTitleSlot(
    private val formState: FormState,
) : (ColumnScope, l_2, Int) -> Unit {
    override fun invoke(
        `$this$MyShopAppBar`: ColumnScope,
        composer: l_2,
        changed: Int,
    ) {
        // The body is skipped only when changed and 0x51 equals 0x10 while the composer is
        // skipping. In every other case the title is read again from the current mode.
        if ((changed and 0x51) == 0x10 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (o_2.J()) {
                o_2.S(
                    706212970,
                    changed,
                    -1,
                    "com.linecorp.renvizo.feature.welmetia.presentation.screen.editor.discount.DiscountFormScreen.<anonymous>.<anonymous> (DiscountFormScreen.kt:217)",
                )
            }
            val title: String =
                when (formState.mode) {
                    // Duplicate falls under the create title here, but SaveButtonSlot gives
                    // Duplicate its own button label.
                    FormState.Mode.Create, FormState.Mode.Duplicate -> i_2.c(Strings.titleCreate, composer, 0)
                    FormState.Mode.Edit -> i_2.c(Strings.titleEdit, composer, 0)
                }
            z3_2.b(title, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer,
                0, 0, 0x1fffe)
            if (o_2.J()) {
                o_2.R()
            }
        }
    }
}
