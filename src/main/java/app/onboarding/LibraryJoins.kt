package app.onboarding

import androidx.compose.foundation.text.input.TextFieldState
import androidx.compose.ui.text.input.TextFieldValue
import kotlinx.coroutines.flow.SharingStarted

/** Short library name of SharingStarted's policy as the onboarding view models call it. */
fun SharingStarted.Companion.d(): SharingStarted = Lazily

/** A text field's text, under the name that the seller verification reads its fields by. */
internal val TextFieldState.mobileNumber: CharSequence get() = text

internal val TextFieldValue.mobileNumber: String get() = text
