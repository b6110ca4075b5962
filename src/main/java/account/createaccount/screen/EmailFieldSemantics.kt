/*
 * Sets the email field's semantics: always a fixed test tag, and an error entry when an error
 * message exists.
 */
package account.createaccount.screen

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.error
import androidx.compose.ui.semantics.testTag

internal class EmailFieldSemantics(
    private val errorMessage: String?,
) : Function1<SemanticsPropertyReceiver, Unit> {
    override fun invoke(semantics: SemanticsPropertyReceiver) {
        semantics.testTag = "CreateOAForm_email_field"
        // Only null skips the error; an empty string still sets one.
        if (errorMessage != null) {
            semantics.error(errorMessage)
        }
    }
}
