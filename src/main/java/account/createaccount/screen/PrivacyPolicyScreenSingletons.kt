/*
 * Holds two composable lambdas: an app bar title taken from
 * CreateAccountMainFormScreen.PrivacyPolicy, and a body that only shows a
 * CircularProgressIndicator. Both run the same skip test, the optional trace section and the
 * content emission. Neither reads the other, so their declaration order has no effect.
 */
package account.createaccount.screen

import androidx.compose.runtime.Composer
import androidx.compose.runtime.call
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import app.compose.internal.ComposableLambdas
import app.ui.component.CircularProgressIndicator
import app.ui.scope.AppBarScope
import app.ui.text.Text
import ui.CreateAccountMainFormScreen

internal object PrivacyPolicyScreenSingletons {
    /**
     * Title content for an AppBarScope slot. The receiver named myShopAppBar is never read.
     */
    var appBarComposable: AppBarScope.(Composer, Int) -> Unit =
            ComposableLambdas.composableLambda(-148044866, false) { myShopAppBar: AppBarScope, composer: Composer, changed: Int ->
                if ((changed and 0x51) != 0x10 || !composer.skipping) {
                    if (isTraceInProgress()) {
                        traceEventStart(-148044866, changed, -1,
                                "com.linecorp.renvizo.account.createaccount.presentation.screen.ComposableSingletons\$CreateAccountPrivacyPolicyScreenKt.lambda-2.<anonymous> (CreateAccountPrivacyPolicyScreen.kt:52)")
                    }
                    // The title comes from getFinalName on
                    // CreateAccountMainFormScreen.PrivacyPolicy, called with 6 inside
                    // composer.call. Text then shows it with every other argument null, zero or
                    // false.
                    Text(composer.call { CreateAccountMainFormScreen.PrivacyPolicy.getFinalName(composer, 6) }, null, 0L,
                            0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0,
                            0, 0x1FFFE)
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            } as AppBarScope.(Composer, Int) -> Unit
    /**
     * This body has no receiver, so its skip test masks changed with 0xB. For example, changed = 2
     * may skip, while changed = 3 always runs.
     */
    var bodyComposable: (Composer, Int) -> Unit =
            ComposableLambdas.composableLambda(-1057460486, false) { composer: Composer, changed: Int ->
                if ((changed and 0xB) != 2 || !composer.skipping) {
                    if (isTraceInProgress()) {
                        traceEventStart(-1057460486, changed, -1,
                                "com.linecorp.renvizo.account.createaccount.presentation.screen.ComposableSingletons\$CreateAccountPrivacyPolicyScreenKt.lambda-1.<anonymous> (CreateAccountPrivacyPolicyScreen.kt:43)")
                    }
                    // The whole body is this one progress indicator, drawn with null, true and the
                    // integers 0x30 and 0b1, and there is no other content.
                    CircularProgressIndicator(null, true,
                            composer, 0x30, 0b1)
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            } as (Composer, Int) -> Unit
}
