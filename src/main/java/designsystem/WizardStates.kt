package designsystem

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import app.result.ResultStatus
import form.FormResult

/** A collected form state's load status (the form paired with its status, as collectAsNonNullableFormState gives it). */
fun <T> State<Pair<T, ResultStatus>>.asFormResult(): FormResult = value.second

/** [value], turned on only after a short delay (the kit's delayed loading visibility), so a short submit doesn't flash. */
@Composable
fun rememberDebouncedState(value: Boolean): State<Boolean> = app.ui.rememberDelayedLoadingVisibilityState(value)

/** The kit's generic exception handler with its banner (app.ui's). */
@Composable
fun rememberGenericExceptionHandler() = app.ui.rememberGenericExceptionHandlerEffect()
