/*
 * Renders the confirm button's label text, choosing one of three strings from the form mode.
 * Unlike EditorTitleSlot, it gives Duplicate its own label instead of sharing the Create text. The
 * label then goes to z3_2.b like the other text slots.
 */
package app.welmetia.discount

import androidx.compose.runtime.l_2
import androidx.compose.runtime.o_2
import app.form.FormState
import app.ui.component.ButtonRowScope
import res.Strings
import s0.z3_2
import s2.i_2

/**
 * Confirm button label for the current form mode.
 */
internal class SaveButtonSlot(
    private val formState: FormState,
) : (ButtonRowScope, l_2, Int) -> Unit {
    override fun invoke(
        `$this$Button`: ButtonRowScope,
        composer: l_2,
        changed: Int,
    ) {
        // The body is skipped only when changed and 0x51 equals 0x10 while the composer is
        // skipping.
        if ((changed and 0x51) == 0x10 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (o_2.J()) {
                o_2.S(
                    359135708,
                    changed,
                    -1,
                    "com.linecorp.renvizo.feature.welmetia.presentation.screen.editor.discount.DiscountFormScreen.<anonymous>.<anonymous> (DiscountFormScreen.kt:282)",
                )
            }
            val label: String =
                when (formState.mode) {
                    // Each mode maps to a distinct string. For example, in Duplicate mode the
                    // button shows buttonDuplicate while EditorTitleSlot shows titleCreate.
                    FormState.Mode.Create -> i_2.c(Strings.buttonCreate, composer, 0)
                    FormState.Mode.Edit -> i_2.c(Strings.buttonEdit, composer, 0)
                    FormState.Mode.Duplicate -> i_2.c(Strings.buttonDuplicate, composer, 0)
                }
            z3_2.b(label, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer,
                0, 0, 0x1fffe)
            if (o_2.J()) {
                o_2.R()
            }
        }
    }
}
