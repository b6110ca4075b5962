package account.createaccount.screen

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import semantics.SemanticsSetters

/** Semantics for the account name field: its test tag plus the error text, when there is one. */
internal fun AccountNameSemantics(errorMessage: String?): (SemanticsPropertyReceiver) -> Unit = { scope ->
    SemanticsSetters.setTestTag(scope, "CreateOAForm_accountName_field")
    errorMessage?.let { SemanticsSetters.setValueDescription(scope, it) }
}
