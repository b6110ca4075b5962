/*
 * Holds the fixed composable lambdas of the account preview screen: an app bar title, a navigation
 * icon, six plain text labels, a styled note and a button label. Each field is created once, when
 * the object is first accessed, and is shared by every composition that uses it. Every lambda
 * follows one order: a skip test on its change flags and the composer, a trace section opened only
 * while tracing is on, then a single emitting call. Only the navigation icon takes a value at
 * runtime, a content description string. It folds that value's change state into its flags before
 * the skip test, so the icon redraws when the description changes.
 */
package account.createaccount.screen

import androidx.compose.foundation.layout.d0_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.call
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import app.resources2.AccountDrawables
import app.resources2.AccountStrings
import app.ui.AppColors
import app.ui.component.ButtonRowScope
import app.ui.component.PaddingModifiers
import appbar.AppBarScope
import k3.h_2
import s0.o1_2
import s0.t1_2
import s0.z3_2
import s2.e_2
import s2.i_2
import ui.CreateAccountMainFormScreen

/**
 * Shared composable lambdas of the account preview screen.
 */
object PreviewSingletons {
    /**
     * The title slot of the preview app bar. The AppBarScope receiver matches the slot type but is
     * not read.
     */
    val previewAppBar = composableLambdaInstance(
        873652513,
        false
    ) { appBarScope: AppBarScope, composer: Composer, changed: Int ->
        if ((changed and 0x51) == 16 && composer.skipping) {
            // When skipping, the composer jumps past this group and leaves what it drew last time
            // in place.
            composer.skipToGroupEnd()
            return@composableLambdaInstance
        }
        // Tracing is checked again at the end rather than remembered, so the start and end calls
        // read the same flag.
        if (isTraceInProgress()) {
            traceEventStart(
                873652513,
                changed,
                -1,
                "com.example.renvizo.account.createaccount.presentation.screen.ComposableSingletons\$CreateAccountPreviewScreenKt.lambda-1.<anonymous> (CreateAccountPreviewScreen.kt:53)"
            )
        }
        // The title is taken from the CreateOaFormPreview entry of CreateAccountMainFormScreen,
        // the same way the data use agreement screen titles its app bar.
        z3_2.b(
            composer.call { CreateAccountMainFormScreen.CreateOaFormPreview.getFinalName(composer, 6) },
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
     * The navigation icon slot receives padding modifiers and a content description string. Only
     * the string reaches the icon call below.
     */
    val previewNavIcon = composableLambdaInstance(
        -739829865,
        false
    ) { paddingModifiers: PaddingModifiers, str: String, composer: Composer, changed: Int ->
        var changed: Int = changed
        // Record whether the content description changed since the last composition
        if ((changed and 0x70) == 0) {
            // If the caller left this parameter's bits unset, the composer compares str with the
            // value it stored last time and ORs in 32 when it differs, otherwise 16. For example,
            // changed = 0 with an identical str becomes 16.
            changed = changed or (if (composer.changed(str)) 32 else 16)
        }
        // A new description sets 32 instead of 16, so the masked value cannot equal 144 and the
        // icon is drawn again. Skipping needs both the recorded flags and the composer's skipping
        // state to allow it.
        if ((changed and 0x2d1) == 144 && composer.skipping) {
            composer.skipToGroupEnd()
            return@composableLambdaInstance
        }
        // The trace section opens only after the skip decision, so skipped runs record nothing.
        if (isTraceInProgress()) {
            traceEventStart(
                -739829865,
                changed,
                -1,
                "com.example.renvizo.account.createaccount.presentation.screen.ComposableSingletons\$CreateAccountPreviewScreenKt.lambda-2.<anonymous> (CreateAccountPreviewScreen.kt:73)"
            )
        }
        // The icon drawable comes from AccountDrawables.navIcon, and str is forwarded as the
        // content description. The str bits of changed, ORed with 8, are passed on as the callee's
        // flags, so the change check already done for str carries through and is not computed
        // again.
        o1_2.a(e_2.c(AccountDrawables.navIcon, composer, 0), str, null, 0L, composer, (changed and 0x70) or 8, 12)
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    } as Function4<PaddingModifiers, String, Composer, Int, Unit>

    /**
     * This is the first of six plain text lambdas, numbered 3 to 8. They differ only in key, trace
     * label and the AccountStrings entry shown. A new entry in the run needs its own distinct key.
     */
    val previewLambda3 = composableLambdaInstance(
        1744343542,
        false
    ) { composer: Composer, changed: Int ->
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return@composableLambdaInstance
        }
        // The trace label names lambda-3, matching this field's place in the run of text lambdas.
        if (isTraceInProgress()) {
            traceEventStart(
                1744343542,
                changed,
                -1,
                "com.example.renvizo.account.createaccount.presentation.screen.ComposableSingletons\$CreateAccountPreviewScreenKt.lambda-3.<anonymous> (CreateAccountPreviewScreen.kt:107)"
            )
        }
        // Shows AccountStrings.previewLabel3. The string is looked up again on every run that is
        // not skipped.
        z3_2.b(
            i_2.c(AccountStrings.previewLabel3, composer, 0),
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
    } as Function2<Composer, Int, Unit>

    /**
     * Same shape as previewLambda3, with previewLabel4 as its text.
     */
    val previewLambda4 = composableLambdaInstance(
        829790253,
        false
    ) { composer: Composer, changed: Int ->
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return@composableLambdaInstance
        }
        if (isTraceInProgress()) {
            traceEventStart(
                829790253,
                changed,
                -1,
                "com.example.renvizo.account.createaccount.presentation.screen.ComposableSingletons\$CreateAccountPreviewScreenKt.lambda-4.<anonymous> (CreateAccountPreviewScreen.kt:116)"
            )
        }
        z3_2.b(
            i_2.c(AccountStrings.previewLabel4, composer, 0),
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
    } as Function2<Composer, Int, Unit>

    /**
     * Same shape again, showing previewLabel5. The label and trace key are the only values that
     * separate it from its neighbours.
     */
    val previewLambda5 = composableLambdaInstance(
        -1547801618,
        false
    ) { composer: Composer, changed: Int ->
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return@composableLambdaInstance
        }
        if (isTraceInProgress()) {
            traceEventStart(
                -1547801618,
                changed,
                -1,
                "com.example.renvizo.account.createaccount.presentation.screen.ComposableSingletons\$CreateAccountPreviewScreenKt.lambda-5.<anonymous> (CreateAccountPreviewScreen.kt:125)"
            )
        }
        z3_2.b(
            i_2.c(AccountStrings.previewLabel5, composer, 0),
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
    } as Function2<Composer, Int, Unit>

    /**
     * Shows previewLabel6, using the same trailing flags as the other plain labels.
     */
    val previewLambda6 = composableLambdaInstance(
        369573807,
        false
    ) { composer: Composer, changed: Int ->
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return@composableLambdaInstance
        }
        if (isTraceInProgress()) {
            traceEventStart(
                369573807,
                changed,
                -1,
                "com.example.renvizo.account.createaccount.presentation.screen.ComposableSingletons\$CreateAccountPreviewScreenKt.lambda-6.<anonymous> (CreateAccountPreviewScreen.kt:134)"
            )
        }
        z3_2.b(
            i_2.c(AccountStrings.previewLabel6, composer, 0),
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
    } as Function2<Composer, Int, Unit>

    /**
     * Shows previewLabel7. Its skip test uses the same mask as every other lambda in this file
     * that has no receiver.
     */
    val previewLambda7 = composableLambdaInstance(
        -2008018064,
        false
    ) { composer: Composer, changed: Int ->
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return@composableLambdaInstance
        }
        if (isTraceInProgress()) {
            traceEventStart(
                -2008018064,
                changed,
                -1,
                "com.example.renvizo.account.createaccount.presentation.screen.ComposableSingletons\$CreateAccountPreviewScreenKt.lambda-7.<anonymous> (CreateAccountPreviewScreen.kt:143)"
            )
        }
        z3_2.b(
            i_2.c(AccountStrings.previewLabel7, composer, 0),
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
    } as Function2<Composer, Int, Unit>

    /**
     * Shows previewLabel8, the last of the six plain text labels.
     */
    val previewLambda8 = composableLambdaInstance(
        -90642639,
        false
    ) { composer: Composer, changed: Int ->
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return@composableLambdaInstance
        }
        if (isTraceInProgress()) {
            traceEventStart(
                -90642639,
                changed,
                -1,
                "com.example.renvizo.account.createaccount.presentation.screen.ComposableSingletons\$CreateAccountPreviewScreenKt.lambda-8.<anonymous> (CreateAccountPreviewScreen.kt:152)"
            )
        }
        z3_2.b(
            i_2.c(AccountStrings.previewLabel8, composer, 0),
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
    } as Function2<Composer, Int, Unit>

    /**
     * A note drawn with its own look. Unlike the plain labels, it passes a modifier, a colour and
     * a text style, so its trailing values (48 and 65528) differ from the 0 and 131070 used by the
     * others.
     */
    val previewLambda9 = composableLambdaInstance(
        -2063144165,
        false
    ) { composer: Composer, changed: Int ->
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return@composableLambdaInstance
        }
        if (isTraceInProgress()) {
            traceEventStart(
                -2063144165,
                changed,
                -1,
                "com.example.renvizo.account.createaccount.presentation.screen.ComposableSingletons\$CreateAccountPreviewScreenKt.lambda-9.<anonymous> (CreateAccountPreviewScreen.kt:167)"
            )
        }
        // The note string and the style are both resolved before the call so that they can be
        // passed together.
        val text: String = i_2.c(AccountStrings.previewNote, composer, 0)
        // The style is fetched with the current composer and the t1_2.b argument, then passed
        // through b() before use.
        val textStyle = t1_2.a.c(composer, t1_2.b).b()
        // The modifier is built from d0_2.i with h_2.g(16), and the colour is
        // AppColors.paletteColor3. The remaining slots stay as in the plain labels.
        z3_2.b(
            text,
            d0_2.i(Modifier, h_2.g(16)),
            AppColors.paletteColor3,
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
            textStyle,
            composer,
            48,
            0,
            65528
        )
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    } as Function2<Composer, Int, Unit>

    /**
     * The button label slot of the preview screen. It is built like the data use agreement button,
     * but shows previewButtonLabel.
     */
    val previewButton = composableLambdaInstance(
        457897819,
        false
    ) { buttonRowScope: ButtonRowScope, composer: Composer, changed: Int ->
        if ((changed and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
            return@composableLambdaInstance
        }
        if (isTraceInProgress()) {
            traceEventStart(
                457897819,
                changed,
                -1,
                "com.example.renvizo.account.createaccount.presentation.screen.ComposableSingletons\$CreateAccountPreviewScreenKt.lambda-10.<anonymous> (CreateAccountPreviewScreen.kt:186)"
            )
        }
        // The label is resolved from AccountStrings with the composer, and the arguments after it
        // match the plain text labels above.
        z3_2.b(
            i_2.c(AccountStrings.previewButtonLabel, composer, 0),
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
            // Closes the section opened above. It runs only when tracing is on.
            traceEventEnd()
        }
    } as Function3<ButtonRowScope, Composer, Int, Unit>
}
