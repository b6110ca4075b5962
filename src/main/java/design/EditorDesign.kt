package design

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalView
import androidx.fragment.app.Fragment
import androidx.fragment.app.findFragment
import com.linecorp.renvizo.common.base.presentation.CommonErrorHandler

/** Secondary text's colour. */
val TextSecondary: Color get() = designsystem.TextSecondary

/** Hands an error to the screen's fragment, which handles the app's common errors (session, network). */
fun interface ErrorHandler {
    fun handle(throwable: Throwable)
}

@Composable
fun rememberErrorHandler(): ErrorHandler {
    val view = LocalView.current
    return remember(view) {
        ErrorHandler { throwable ->
            (runCatching { view.findFragment<Fragment>() }.getOrNull() as? CommonErrorHandler)?.handleCommonError(throwable)
        }
    }
}
