package dialog3

import androidx.compose.runtime.Composable
import app.ui.component.ButtonRowScope

/**
 * Holder of the dialog's composable lambdas, so that each one is created once
 * instead of once per composition.
 */
internal object DialogContentSingletons {
    internal val lambda1: @Composable () -> Unit = { OnboardingDialogTitleLambda() }
    internal val lambda2: @Composable () -> Unit = { OnboardingDialogMessageLambda() }
    /**
     * lambda3 and lambda4 take a ButtonRowScope receiver, so they can only be invoked within that
     * scope.
     */
    internal val lambda3: @Composable ButtonRowScope.() -> Unit = { OnboardingDialogConfirmLambda() }
    internal val lambda4: @Composable ButtonRowScope.() -> Unit = { OnboardingDialogDismissLambda() }
}
