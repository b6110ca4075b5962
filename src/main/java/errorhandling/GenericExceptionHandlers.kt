package errorhandling

import androidx.compose.runtime.Composable

/** The app's generic exception handler (its dialogs), under the name that the address editor calls it by. */
@Composable
fun rememberGenericExceptionHandler() = app.ui.rememberGenericExceptionHandlerEffect()
