package app.welmetia.viewmodel

import androidx.compose.ui.text.input.TextFieldValue
import app.form.FormState

// The form's values under the names the editor's view model reads them by.

/** The promotion's chosen day (a snapshot read, so a snapshotFlow of it follows each change). */
internal val FormState.scheduleState: org.threeten.bp.LocalDate? get() = schedule

/** The typed promotion name. */
internal val TextFieldValue.name: String get() = text
