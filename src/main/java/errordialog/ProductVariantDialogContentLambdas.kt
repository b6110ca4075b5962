/*
 * Groups seven composable lambdas, each rendering one Text from a TextIds string resource that is
 * resolved when the lambda composes. They fall into two sets by naming order: two texts, a button
 * label and an outlined button label first, then two more texts and a single button label, with no
 * outlined-button label after the first set.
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
internal object ProductVariantDialogContentLambdas {

    internal val textLambda1: @Composable () -> Unit =
        @Composable {
            Text(
                stringResource(TextIds.variantTextRes1)
            )
        }

    internal val textLambda2: @Composable () -> Unit =
        @Composable {
            Text(
                stringResource(TextIds.variantTextRes2)
            )
        }

    /**
     * Uses the same two button resource ids as ProductDialogContentLambdas, so changing those
     * strings changes the labels in both objects.
     */
    internal val buttonLambda3: @Composable ButtonRowScope.() -> Unit =
        @Composable {
            Text(
                stringResource(TextIds.buttonRes)
            )
        }

    internal val outlinedButtonLambda4: @Composable ButtonRowScope.() -> Unit =
        @Composable {
            Text(
                stringResource(TextIds.outlinedButtonRes)
            )
        }

    /**
     * Starts the second set; from here on only one button lambda follows, so this set supplies a
     * single button label.
     */
    internal val textLambda5: @Composable () -> Unit =
        @Composable {
            Text(
                stringResource(TextIds.variantTextRes5)
            )
        }

    internal val textLambda6: @Composable () -> Unit =
        @Composable {
            Text(
                stringResource(TextIds.variantTextRes6)
            )
        }

    internal val buttonLambda7: @Composable ButtonRowScope.() -> Unit =
        @Composable {
            Text(
                stringResource(TextIds.variantButtonRes7)
            )
        }
}
