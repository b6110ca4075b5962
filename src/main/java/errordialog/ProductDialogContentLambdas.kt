/*
 * Holds four composable lambdas, each showing one Text whose string resource is looked up through
 * TextIds when the lambda composes; the delete confirmation dialog uses them as its headline,
 * supporting text and two button labels.
 */
package errordialog

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.product.di.TextIds
import app.ui.component.ButtonRowScope

/**
 * Cached composable lambdas to prevent Compose from creating new lambda instances
 * on every recomposition.
 */
internal object ProductDialogContentLambdas {

    internal val textLambda1: @Composable () -> Unit =
        @Composable {
            Text(
                text = stringResource(TextIds.textRes1)
            )
        }

    internal val textLambda2: @Composable () -> Unit =
        @Composable {
            Text(
                text = stringResource(TextIds.textRes2)
            )
        }

    /**
     * Typed with a ButtonRowScope receiver so it fits a button's content slot; the receiver itself
     * is not used.
     */
    internal val buttonLambda: @Composable ButtonRowScope.() -> Unit =
        @Composable {
            Text(
                text = stringResource(TextIds.buttonRes)
            )
        }

    internal val outlinedButtonLambda: @Composable ButtonRowScope.() -> Unit =
        @Composable {
            Text(
                text = stringResource(TextIds.outlinedButtonRes)
            )
        }
}
