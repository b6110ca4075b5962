/*
 * Gives the terms-of-use checkbox a fixed test tag. The object holds no state, so one instance
 * serves every use.
 */
package account.createaccount.screen

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTag

internal data object TermsCheckboxSemantics : Function1<SemanticsPropertyReceiver, Unit> {
    override fun invoke(semantics: SemanticsPropertyReceiver) {
        semantics.testTag = "CreateOAForm_termsOfUse_checkbox"
    }
}
