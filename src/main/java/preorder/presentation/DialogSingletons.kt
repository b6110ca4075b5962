/*
 * Holds ten reusable composable lambdas, each of which renders one localized string with Text: the
 * titles, messages and button labels of three dialogs. Each lambda is built once by
 * ComposableLambdas.composableLambdaInstance with its own fixed integer key, so callers get the
 * same instance across recompositions. Titles and messages take a Composer and an Int flag. Button
 * labels also receive a ButtonRowScope, which their bodies never use. Every body runs in the same
 * order: skip test, optional trace start, Text, trace end. The getters return the fields.
 */
package preorder.presentation

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import app.compose.internal.ComposableLambdas
import app.ui.component.ButtonRowScope
import listing.di.Strings
import s0.Text
import resources.ResourceResolver

/**
 * The fields are public mutable vars exposed as JVM fields, so direct field reads and the getters
 * below share one reference, and reassigning a field changes what every later reader gets.
 */
object DialogSingletons {

    /**
     * Title of the first dialog. The body is skipped only when (i and 11) equals 2 and
     * composer.skipping is true. For example, i = 2 gives 2 and 11 = 2, so a skipping composer
     * jumps to the group end. With i = 3, 3 and 11 = 3, so the text is always drawn.
     */
    @JvmField
    var lambda1: Function2<Composer, Int, Unit> = ComposableLambdas.composableLambdaInstance(581578637, false) { composer: Composer, i: Int ->
        if ((i and 11) != 2 || !composer.skipping) {
            // Trace start and end are each guarded by isTraceInProgress, so they cost one check
            // when tracing is off; the two calls must stay paired around Text so trace sections
            // nest correctly.
            if (isTraceInProgress()) {
                traceEventStart(581578637, i, -1, "com.linecorp.renvizo.feature.preorder.presentation.ComposableSingletons${'$'}DialogKt.lambda-1.<anonymous> (Dialog.kt:20)")
            }
            // Resolves Strings.firstDialogTitle through ResourceResolver with the current composer
            // and passes it as the only non-default content of Text.
            Text(ResourceResolver.stringResource(Strings.firstDialogTitle, composer, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            // On the skip path nothing is emitted again and the composer keeps whatever this group
            // produced on its last run.
            composer.skipToGroupEnd()
        }
    } as Function2<Composer, Int, Unit>

    /**
     * Message of the first dialog, with the same skip test, tracing and Text call as its title.
     */
    @JvmField
    var lambda2: Function2<Composer, Int, Unit> = ComposableLambdas.composableLambdaInstance(344960812, false) { composer: Composer, i: Int ->
        if ((i and 11) != 2 || !composer.skipping) {
            if (isTraceInProgress()) {
                traceEventStart(344960812, i, -1, "com.linecorp.renvizo.feature.preorder.presentation.ComposableSingletons${'$'}DialogKt.lambda-2.<anonymous> (Dialog.kt:21)")
            }
            Text(ResourceResolver.stringResource(Strings.firstDialogMessage, composer, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    } as Function2<Composer, Int, Unit>

    /**
     * Confirm label of the first dialog, drawn inside a button row. This three-argument form tests
     * (i and 81) against 16. With i = 16, 16 and 81 = 16, so a skipping composer skips. With i =
     * 17, 17 and 81 = 17, so the label is drawn.
     */
    @JvmField
    var lambda3: Function3<ButtonRowScope, Composer, Int, Unit> = ComposableLambdas.composableLambdaInstance(-2022484089, false) { buttonRowScope: ButtonRowScope, composer: Composer, i: Int ->
        if ((i and 81) != 16 || !composer.skipping) {
            if (isTraceInProgress()) {
                traceEventStart(-2022484089, i, -1, "com.linecorp.renvizo.feature.preorder.presentation.ComposableSingletons${'$'}DialogKt.lambda-3.<anonymous> (Dialog.kt:24)")
            }
            // buttonRowScope is received but not read; only the composer reaches Text.
            Text(ResourceResolver.stringResource(Strings.firstDialogConfirm, composer, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    } as Function3<ButtonRowScope, Composer, Int, Unit>

    /**
     * Dismiss label of the first dialog; it is the only dismiss label among the three dialogs.
     */
    @JvmField
    var lambda4: Function3<ButtonRowScope, Composer, Int, Unit> = ComposableLambdas.composableLambdaInstance(1229096200, false) { buttonRowScope: ButtonRowScope, composer: Composer, i: Int ->
        if ((i and 81) != 16 || !composer.skipping) {
            if (isTraceInProgress()) {
                traceEventStart(1229096200, i, -1, "com.linecorp.renvizo.feature.preorder.presentation.ComposableSingletons${'$'}DialogKt.lambda-4.<anonymous> (Dialog.kt:31)")
            }
            Text(ResourceResolver.stringResource(Strings.firstDialogDismiss, composer, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    } as Function3<ButtonRowScope, Composer, Int, Unit>

    /**
     * Title of the second dialog. This dialog has a title, a message and a confirm label, but no
     * dismiss lambda.
     */
    @JvmField
    var lambda5: Function2<Composer, Int, Unit> = ComposableLambdas.composableLambdaInstance(1753423253, false) { composer: Composer, i: Int ->
        if ((i and 11) != 2 || !composer.skipping) {
            if (isTraceInProgress()) {
                traceEventStart(1753423253, i, -1, "com.linecorp.renvizo.feature.preorder.presentation.ComposableSingletons${'$'}DialogKt.lambda-5.<anonymous> (Dialog.kt:43)")
            }
            Text(ResourceResolver.stringResource(Strings.secondDialogTitle, composer, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    } as Function2<Composer, Int, Unit>

    /**
     * Message of the second dialog, resolved from Strings.secondDialogMessage.
     */
    @JvmField
    var lambda6: Function2<Composer, Int, Unit> = ComposableLambdas.composableLambdaInstance(1516805428, false) { composer: Composer, i: Int ->
        if ((i and 11) != 2 || !composer.skipping) {
            if (isTraceInProgress()) {
                traceEventStart(1516805428, i, -1, "com.linecorp.renvizo.feature.preorder.presentation.ComposableSingletons${'$'}DialogKt.lambda-6.<anonymous> (Dialog.kt:44)")
            }
            Text(ResourceResolver.stringResource(Strings.secondDialogMessage, composer, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    } as Function2<Composer, Int, Unit>

    /**
     * Confirm label of the second dialog, using the same button-row skip test on mask 81 as the
     * other labels.
     */
    @JvmField
    var lambda7: Function3<ButtonRowScope, Composer, Int, Unit> = ComposableLambdas.composableLambdaInstance(-850639473, false) { buttonRowScope: ButtonRowScope, composer: Composer, i: Int ->
        if ((i and 81) != 16 || !composer.skipping) {
            if (isTraceInProgress()) {
                traceEventStart(-850639473, i, -1, "com.linecorp.renvizo.feature.preorder.presentation.ComposableSingletons${'$'}DialogKt.lambda-7.<anonymous> (Dialog.kt:47)")
            }
            Text(ResourceResolver.stringResource(Strings.secondDialogConfirm, composer, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    } as Function3<ButtonRowScope, Composer, Int, Unit>

    /**
     * Title of the third dialog, which has the same title, message and confirm set as the second.
     */
    @JvmField
    var lambda8: Function2<Composer, Int, Unit> = ComposableLambdas.composableLambdaInstance(1363391252, false) { composer: Composer, i: Int ->
        if ((i and 11) != 2 || !composer.skipping) {
            if (isTraceInProgress()) {
                traceEventStart(1363391252, i, -1, "com.linecorp.renvizo.feature.preorder.presentation.ComposableSingletons${'$'}DialogKt.lambda-8.<anonymous> (Dialog.kt:59)")
            }
            Text(ResourceResolver.stringResource(Strings.thirdDialogTitle, composer, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    } as Function2<Composer, Int, Unit>

    /**
     * Message of the third dialog, resolved from Strings.thirdDialogMessage.
     */
    @JvmField
    var lambda9: Function2<Composer, Int, Unit> = ComposableLambdas.composableLambdaInstance(1599561075, false) { composer: Composer, i: Int ->
        if ((i and 11) != 2 || !composer.skipping) {
            if (isTraceInProgress()) {
                traceEventStart(1599561075, i, -1, "com.linecorp.renvizo.feature.preorder.presentation.ComposableSingletons${'$'}DialogKt.lambda-9.<anonymous> (Dialog.kt:60)")
            }
            Text(ResourceResolver.stringResource(Strings.thirdDialogMessage, composer, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    } as Function2<Composer, Int, Unit>

    /**
     * Confirm label of the third dialog and the last lambda in this object.
     */
    @JvmField
    var lambda10: Function3<ButtonRowScope, Composer, Int, Unit> = ComposableLambdas.composableLambdaInstance(-651842674, false) { buttonRowScope: ButtonRowScope, composer: Composer, i: Int ->
        if ((i and 81) != 16 || !composer.skipping) {
            if (isTraceInProgress()) {
                traceEventStart(-651842674, i, -1, "com.linecorp.renvizo.feature.preorder.presentation.ComposableSingletons${'$'}DialogKt.lambda-10.<anonymous> (Dialog.kt:66)")
            }
            Text(ResourceResolver.stringResource(Strings.thirdDialogConfirm, composer, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    } as Function3<ButtonRowScope, Composer, Int, Unit>

    /**
     * Each getter returns the field's current value rather than the instance created at
     * initialization, so it reflects any reassignment of the var.
     */
    fun getLambda1(): Function2<Composer, Int, Unit> = lambda1

    /**
     * The getters are ordered by name, so lambda10 comes right after lambda1 rather than in dialog
     * order.
     */
    fun getLambda10(): Function3<ButtonRowScope, Composer, Int, Unit> = lambda10

    fun getLambda2(): Function2<Composer, Int, Unit> = lambda2

    fun getLambda3(): Function3<ButtonRowScope, Composer, Int, Unit> = lambda3

    fun getLambda4(): Function3<ButtonRowScope, Composer, Int, Unit> = lambda4

    fun getLambda5(): Function2<Composer, Int, Unit> = lambda5

    fun getLambda6(): Function2<Composer, Int, Unit> = lambda6

    fun getLambda7(): Function3<ButtonRowScope, Composer, Int, Unit> = lambda7

    fun getLambda8(): Function2<Composer, Int, Unit> = lambda8

    fun getLambda9(): Function2<Composer, Int, Unit> = lambda9
}
