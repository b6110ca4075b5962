/*
 * Holds fixed composable lambdas, each showing one localized string from TextIds. Being properties
 * of an object, each lambda is created once and the same instance is reused by every caller.
 */
package editor.main.bottomsheet

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.product.di.TextIds
import app.ui.component.ButtonRowScope

internal object NoVariantValueEditorSingletons {
    /**
     * The ButtonRowScope receiver lets this and lambda3 be passed as button content, while lambda2
     * has no receiver.
     */
    val lambda1: @Composable ButtonRowScope.() -> Unit =
        {
            Text(
                stringResource(TextIds.textButtonLabel),
            )
        }

    val lambda2: @Composable () -> Unit =
        {
            Text(
                stringResource(TextIds.contentLabel),
            )
        }

    val lambda3: @Composable ButtonRowScope.() -> Unit =
        {
            Text(
                stringResource(TextIds.buttonLabel),
            )
        }
}
