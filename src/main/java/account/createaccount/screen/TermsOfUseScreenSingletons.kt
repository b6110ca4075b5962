/*
 * Holds two composable lambdas: a body that only shows a CircularProgressIndicator, and an app bar
 * title taken from CreateAccountMainFormScreen.TermsOfUse. Each one skips when its changed bits
 * and composer.skipping allow it, and otherwise emits its content inside an optional trace
 * section. The two are independent, so their declaration order has no effect.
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

object TermsOfUseScreenSingletons {
    /**
     * Body lambda with no receiver. It skips only when changed masked with 0xB equals 2 and the
     * composer is skipping, so changed = 3 always runs.
     */
    var bodyComposable: (Composer, Int) -> Unit =
            ComposableLambdas.composableLambda(1333900338, false) { composer: Composer, changed: Int ->
                if ((changed and 0xB) != 2 || !composer.skipping) {
                    if (isTraceInProgress()) {
                        traceEventStart(1333900338, changed, -1,
                                "com.linecorp.renvizo.account.createaccount.presentation.screen.ComposableSingletons\$CreateAccountTermsOfUseScreenKt.lambda-1.<anonymous> (CreateAccountTermsOfUseScreen.kt:42)")
                    }
                    // The only content of this body is the progress indicator, called with the
                    // same arguments as in the privacy policy body.
                    CircularProgressIndicator(null, true,
                            composer, 0x30, 0b1)
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            } as (Composer, Int) -> Unit

    /**
     * Title content for an AppBarScope slot. It skips only when changed masked with 0x51 equals
     * 0x10 and the composer is skipping.
     */
    var appBarComposable: AppBarScope.(Composer, Int) -> Unit =
            ComposableLambdas.composableLambda(451292150, false) { myShopAppBar: AppBarScope, composer: Composer, changed: Int ->
                if ((changed and 0x51) != 0x10 || !composer.skipping) {
                    if (isTraceInProgress()) {
                        traceEventStart(451292150, changed, -1,
                                "com.linecorp.renvizo.account.createaccount.presentation.screen.ComposableSingletons\$CreateAccountTermsOfUseScreenKt.lambda-2.<anonymous> (CreateAccountTermsOfUseScreen.kt:51)")
                    }
                    // The title comes from getFinalName on CreateAccountMainFormScreen.TermsOfUse,
                    // called with 6 inside composer.call. The remaining Text arguments are null,
                    // zero or false.
                    Text(composer.call { CreateAccountMainFormScreen.TermsOfUse.getFinalName(composer, 6) }, null, 0L,
                            0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0,
                            0, 0x1FFFE)
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            } as AppBarScope.(Composer, Int) -> Unit
}
