package app.error

import androidx.compose.runtime.Composable
import error.Error
import error.errorMessages

/** The errors' messages joined (error.errorMessages) in the call form of the stock editor's error text. */
@Composable
fun <T : Error> Collection<T>.errorMessages(): String = errorMessages
