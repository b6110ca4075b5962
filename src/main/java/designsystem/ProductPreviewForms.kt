package designsystem

import androidx.compose.runtime.State
import androidx.compose.ui.text.AnnotatedString
import app.result.ResultStatus
import app.ui.appendMaskChar
import app.ui.core.requireValue as requireValueOfCore

// The kit's pieces under this package's names, as the onboarding's product preview image section reads them.

/** The required-field marker after a label. */
fun AnnotatedString.Builder.appendRequiredMark() = appendMaskChar()

/** The form of a collected form state (its status aside). */
fun <T> State<Pair<T, ResultStatus>>.requireValue(): T = requireValueOfCore()
