package app.mypayment.form

import androidx.compose.runtime.Composable

/** An editor's leave action (the form's, com.linecorp.oaplus...form): [onLeaveStart] first, then leave, asking first while [isEdited]. */
@Composable
fun rememberLeaveFormAction(onLeaveStart: () -> Unit, onLeave: () -> Unit, isEdited: () -> Boolean): () -> Unit =
    com.linecorp.oaplus.feature.mypayment.presentation.form.rememberFormNavigation(onLeaveStart, onLeave, isEdited)
