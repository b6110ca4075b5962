package validation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.call
import app.ui.state.ErrorMap
import app.ui.state.errorStringOf as errorStringIn

/** A field's error text, as the form's labels ask this package for it (app.ui.state's). */
@Composable
fun ErrorMap?.errorStringOf(key: Any?): State<String> = errorStringIn(key)

/** The same in the decompiled form that passes the composer (formatter, composer, changed, defaults). */
fun ErrorMap?.errorStringOf(
    key: Any?, stringFormatter: ((error.Error) -> CharSequence)?, composer: androidx.compose.runtime.Composer, changed: Int, defaults: Int,
): State<String> = composer.call { errorStringIn(key, stringFormatter) }
