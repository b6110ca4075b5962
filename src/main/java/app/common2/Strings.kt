package app.common2

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.linecorp.renvizo.R

/** Common button texts of the app's dialogs, read while composing. */
object Strings {
    val Ok: String
        @Composable get() = stringResource(R.string.common_ok)
}
