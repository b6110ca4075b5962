/*
 * Holds three fixed composable lambdas that fill the slots of the data use agreement screen: a
 * tagged loading indicator, the app bar title and the button label. Each field is built once, when
 * the object is first accessed, and is then reused by every composition that uses it. Every lambda
 * runs the same steps in the same order: an early return when the composer may skip, an optional
 * trace section, one emitting call, then the close of the trace section.
 */
package account.createaccount.screen

import androidx.compose.runtime.Composer
import androidx.compose.runtime.call
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import app.resources2.AccountStrings
import app.ui.component.ButtonRowScope
import app.ui.component.CircularProgressIndicator
import appbar.AppBarScope
import s0.z3_2
import s2.i_2
import u2.o_2
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import ui.CreateAccountMainFormScreen

/**
 * Shared composable lambdas of the data use agreement screen.
 */
object DataUseAgreementSingletons {
    /**
     * Slot content with no scope receiver, shown in place of the form while it loads. The key
     * passed here reappears as the trace key below, so it must stay unique among these lambdas.
     */
    val dataUseAgreementContent = composableLambdaInstance(
        -721482627,
        false
    ) { composer: Composer, changed: Int ->
        if ((changed and 0xb) == 2 && composer.skipping) {
            // Ending the group here means none of the work below runs when the caller marked
            // nothing as changed.
            composer.skipToGroupEnd()
            return@composableLambdaInstance
        }
        // The skip path returns before the trace start, so a trace section is never left open by
        // it.
        if (isTraceInProgress()) {
            traceEventStart(
                -721482627,
                changed,
                -1,
                "com.example.renvizo.account.createaccount.presentation.screen.ComposableSingletons\$CreateAccountDataUseAgreementScreenKt.lambda-1.<anonymous> (CreateAccountDataUseAgreementScreen.kt:113)"
            )
        }
        // The semantics block sets a test tag, so UI tests can find the indicator by name rather
        // than by its appearance.
        CircularProgressIndicator(
            o_2.d(Modifier, false, { semanticsReceiver: SemanticsPropertyReceiver ->
                semanticsReceiver.testTag = "CreateOAForm_loading"
            }, 1, null),
            true,
            composer,
            48,
            0
        )
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    } as Function2<Composer, Int, Unit>

    /**
     * The app bar title slot receives an AppBarScope that the body never reads. That extra
     * parameter is why its skip test uses a different mask from the content lambda above.
     */
    val dataUseAgreementAppBar = composableLambdaInstance(
        926427193,
        false
    ) { appBarScope: AppBarScope, composer: Composer, changed: Int ->
        if ((changed and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
            return@composableLambdaInstance
        }
        if (isTraceInProgress()) {
            traceEventStart(
                926427193,
                changed,
                -1,
                "com.example.renvizo.account.createaccount.presentation.screen.ComposableSingletons\$CreateAccountDataUseAgreementScreenKt.lambda-2.<anonymous> (CreateAccountDataUseAgreementScreen.kt:127)"
            )
        }
        // Unlike the button label below, the title comes from the DataUseAgreement screen entry of
        // CreateAccountMainFormScreen, not from AccountStrings.
        z3_2.b(
            composer.call { CreateAccountMainFormScreen.DataUseAgreement.getFinalName(composer, 6) },
            null,
            0L,
            0L,
            null,
            null,
            null,
            0L,
            null,
            null,
            0L,
            0,
            false,
            0,
            0,
            null,
            null,
            composer,
            0,
            0,
            131070
        )
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    } as Function3<AppBarScope, Composer, Int, Unit>

    /**
     * The button label slot, drawn inside the ButtonRowScope that the calling button row provides.
     */
    val dataUseAgreementButton = composableLambdaInstance(
        954119231,
        false
    ) { buttonRowScope: ButtonRowScope, composer: Composer, changed: Int ->
        if ((changed and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
            return@composableLambdaInstance
        }
        if (isTraceInProgress()) {
            traceEventStart(
                954119231,
                changed,
                -1,
                "com.example.renvizo.account.createaccount.presentation.screen.ComposableSingletons\$CreateAccountDataUseAgreementScreenKt.lambda-3.<anonymous> (CreateAccountDataUseAgreementScreen.kt:206)"
            )
        }
        // The label is resolved from AccountStrings with the current composer. Every argument
        // after it matches the title call above.
        z3_2.b(
            i_2.c(AccountStrings.dataUseAgreementButtonLabel, composer, 0),
            null,
            0L,
            0L,
            null,
            null,
            null,
            0L,
            null,
            null,
            0L,
            0,
            false,
            0,
            0,
            null,
            null,
            composer,
            0,
            0,
            131070
        )
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    } as Function3<ButtonRowScope, Composer, Int, Unit>
}
