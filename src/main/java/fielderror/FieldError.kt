package fielderror

import androidx.compose.runtime.Composable
import error.Error
import error.errorMessageText

/** A field's errors as the one line shown under it. */
@Composable
fun List<Error>.toErrorMessage(): String = errorMessageText(this)
