/*
 * Supplies the texts of payment error dialogs as twenty composable lambdas, each built once
 * through ComposableLambdas.composableLambdaInstance and held in a field of the ErrorComposables
 * object: button labels, info titles and subtitles, and button-row content. Every lambda gates its
 * body on a masked traceInformation value together with composer.skipping, and otherwise calls
 * composer.skipToGroupEnd(). Inside the body, ComposerKt.traceEventStart and ComposerKt.R() run
 * only when ComposerKt.J() returns true. The thirteen Function2 lambdas each render one
 * PaymentStrings entry through Text.render. Six of the seven Function3 lambdas remember a context
 * copied with a Thai locale and render PaymentStrings.thai inside a nested lambda under
 * CompositionLocalProvider, while lambda20 renders PaymentStrings.payment_error_limit_confirm
 * directly.
 */
package app.payment.errordialog

import android.content.Context
import android.content.res.Configuration
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import androidx.compose.runtime.CompositionLocalKt
import androidx.compose.runtime.ProvidedValue
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import app.common2.Language
import app.compose.internal.ComposableLambdas
import app.resources.ResourceResolver
import app.strings.PaymentStrings
import app.ui.component.ButtonRowScope
import app.ui.text.Text

/** Composable lambda singletons used by the payment error dialogs. */
object ErrorComposables {
    /**
     * Button text for PaymentStrings.payment_error_btn_back. The body runs unless
     * (traceInformation and 0x0B) == 2 and composer.skipping is true. 0x0B is binary 1011, so 2 needs
     * bit 1 set and bits 0 and 3 clear. Example: 6 and 0x0B = 2, so 6 can take the composer.skipToGroupEnd()
     * path, while 3 and 0x0B = 3, so 3 always renders.
     */
    val lambda1: Function2<Composer, Int, Unit> =
            ComposableLambdas.composableLambdaInstance(
                    1882143136,
                    false,
            ) { composer: Composer, traceInformation: Int ->
                if ((traceInformation and 0x0000000B) != 2 || !composer.skipping) {
                    // ComposerKt.traceEventStart runs only when ComposerKt.J() returns true. It
                    // receives the same key, 1882143136, that was passed to
                    // composableLambdaInstance, along with the incoming traceInformation and -1,
                    // so the key has to be changed in both places together.
                    if (ComposerKt.J()) {
                        ComposerKt.traceEventStart(
                                1882143136,
                                traceInformation,
                                -1,
                                "com.linecorp.renvizo.feature.mypayment.presentation.form.dialog.ComposableSingletons${'$'}ErrorKt.lambda-1.<anonymous> (Error.kt:22)"
                        )
                    }
                    // The label is looked up by ResourceResolver.stringResource for
                    // payment_error_btn_back with the current composer. Apart from this text, the
                    // composer and the trailing integers, every argument to Text.render is null,
                    // zero or false.
                    Text.render(
                            ResourceResolver.stringResource(PaymentStrings.payment_error_btn_back, composer, 0),
                            null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                            composer, 0, 0, 131070
                    )
                    // ComposerKt.R() sits behind the same ComposerKt.J() check as traceEventStart
                    // and comes after the render, so the two calls bracket the Text.render call.
                    if (ComposerKt.J()) {
                        ComposerKt.R()
                    }
                } else {
                    // Reached only when the masked value is 2 and composer.skipping returns true;
                    // nothing is rendered on this path.
                    composer.skipToGroupEnd()
                }
            }

    /**
     * Button text for PaymentStrings.payment_error_btn_ok, using the same skip rule as lambda1.
     * Example: traceInformation 0 gives 0 and 0x0B = 0, which is not 2, so the label is rendered
     * even while composer.skipping is true.
     */
    val lambda2: Function2<Composer, Int, Unit> =
            ComposableLambdas.composableLambdaInstance(
                    1891913697,
                    false,
            ) { composer: Composer, traceInformation: Int ->
                if ((traceInformation and 0x0000000B) != 2 || !composer.skipping) {
                    // The key 1891913697 matches the one given to composableLambdaInstance above.
                    // Each lambda in this object uses its own key, both here and in its
                    // composableLambdaInstance call.
                    if (ComposerKt.J()) {
                        ComposerKt.traceEventStart(
                                1891913697,
                                traceInformation,
                                -1,
                                "com.linecorp.renvizo.feature.mypayment.presentation.form.dialog.ComposableSingletons${'$'}ErrorKt.lambda-2.<anonymous> (Error.kt:25)"
                        )
                    }
                    // Only the resource differs from lambda1, here payment_error_btn_ok. The
                    // argument list after the string is the same, so both buttons are drawn with
                    // identical Text.render settings.
                    Text.render(
                            ResourceResolver.stringResource(PaymentStrings.payment_error_btn_ok, composer, 0),
                            null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                            composer, 0, 0, 131070
                    )
                    // Reached only on the render path. The skip path starts no trace event, so it
                    // has nothing to pair with ComposerKt.R().
                    if (ComposerKt.J()) {
                        ComposerKt.R()
                    }
                } else {
                    // The whole skip path is this one call. No string is looked up and Text.render
                    // is not called.
                    composer.skipToGroupEnd()
                }
            }

    /**
     * Button-row content that renders the PaymentStrings.thai label under a Thai-locale context;
     * the buttonRowScope receiver is never read. The body runs unless (traceInformation and 0x51)
     * == 16 and composer.skipping is true. 0x51 is binary 1010001, so 16 needs bit 4 set and bits 0 and
     * 6 clear. Example: 18 and 0x51 = 16, so 18 can take the composer.skipToGroupEnd() path, while 17 and 0x51
     * = 17, so 17 always renders.
     */
    val lambda3: Function3<ButtonRowScope, Composer, Int, Unit> =
            ComposableLambdas.composableLambdaInstance(
                    1522425062,
                    false,
            ) { buttonRowScope: ButtonRowScope, composer: Composer, traceInformation: Int ->
                if ((traceInformation and 0x00000051) != 16 || !composer.skipping) {
                    // The trace check comes before any replace group is opened. The matching
                    // ComposerKt.R() runs after the outer group is closed, so the trace calls
                    // bracket both groups and the provider call.
                    if (ComposerKt.J()) {
                        ComposerKt.traceEventStart(
                                1522425062,
                                traceInformation,
                                -1,
                                "com.linecorp.renvizo.feature.mypayment.presentation.form.dialog.ComposableSingletons${'$'}ErrorKt.lambda-3.<anonymous> (Error.kt:32)"
                        )
                    }
                    // The composer.W calls in this branch nest in pairs. This one is closed by the
                    // last composer.endReplaceGroup() before the trace check. The W(-164282202) below is closed
                    // by the composer.endReplaceGroup() right after the cast. Keep the pairing when moving
                    // steps.
                    composer.startReplaceGroup(-1316417313)
                    // The value consumed from f() becomes the source of the Configuration copy
                    // below. The one from g() is the context that creates the Thai context. Both
                    // are read inside the outer group, before the remember step.
                    val currentConfiguration = composer.consume(AndroidCompositionLocals_androidKt.f())
                    val currentContext = composer.consume(AndroidCompositionLocals_androidKt.g())
                    // This inner group encloses only the changed, rememberedValue and
                    // updateRememberedValue calls and the cast. The provider call stays outside
                    // it.
                    composer.startReplaceGroup(-164282202)
                    // Remembers a context whose locale is forced to Thai
                    var rememberValue = composer.changed(currentConfiguration)
                    // changed(currentConfiguration) runs before rememberedValue on every pass.
                    // Both read the composer's slots in call order, so swapping or skipping one of
                    // them on some passes would shift which stored value each call sees.
                    var nextSlot = composer.rememberedValue()
                    // A new context is built only when rememberValue is true or nextSlot equals
                    // Composer.Empty. On every other pass the value returned by composer.rememberedValue() is
                    // reused as is, and no Context is created.
                    if (rememberValue || nextSlot == Composer.Empty) {
                        // Configuration(currentConfiguration) makes a copy, so the setLocale call
                        // below changes only the copy and not the configuration consumed from f().
                        val configuration = Configuration(currentConfiguration)
                        // Only the locale of the copy is replaced. The other fields of the copy
                        // keep the values from currentConfiguration.
                        configuration.setLocale(Language.Thai.toLocale())
                        // createConfigurationContext returns a new Context built from the modified
                        // copy. currentContext itself is left with its own configuration.
                        nextSlot = currentContext.createConfigurationContext(configuration)
                        // Example: on the first pass the slot holds Composer.Empty, so a Thai
                        // context is built and stored here. On a later pass with an unchanged
                        // configuration, changed returns false and the slot holds that context, so
                        // it is reused. If the consumed configuration changes, changed returns
                        // true and a fresh context replaces the stored one.
                        composer.updateRememberedValue(nextSlot)
                    }
                    // The cast depends on the slot holding either the context just created or one
                    // stored by updateRememberedValue on an earlier pass. Any other value in that
                    // slot would make it throw ClassCastException.
                    val nextSlotCast = nextSlot as Context
                    // Closing the inner group here, before CompositionLocalProvider, keeps the
                    // provider and its nested lambda outside the remembered section.
                    composer.endReplaceGroup()

                    // CompositionLocalProvider receives the value from g().d(nextSlotCast) and a
                    // nested lambda kept by rememberComposableLambda. The nested Text.render
                    // therefore runs while nextSlotCast is provided through g(), not the context
                    // consumed above.
                    CompositionLocalKt.CompositionLocalProvider(
                            AndroidCompositionLocals_androidKt.g().d(nextSlotCast),
                            ComposableLambdas.rememberComposableLambda(
                                    1529304095,
                                    true,
                                    { composer: Composer, traceInformation: Int ->
                                        if ((traceInformation and 0x0000000B) != 2 || !composer.skipping) {
                                            // The nested lambda masks its own traceInformation
                                            // with 0x0B, not the outer 0x51. Example: 6 and 0x0B =
                                            // 2, so with composer.skipping true it skips, while 1
                                            // and 0x0B = 1 always renders.
                                            if (ComposerKt.J()) {
                                                ComposerKt.traceEventStart(
                                                        1529304095,
                                                        traceInformation,
                                                        -1,
                                                        "com.linecorp.renvizo.core.ui.LocalizeAsThaiLanguage.<anonymous> (Util.kt:98)"
                                                )
                                            }
                                            // This group key, 1273853523, appears only in lambda3.
                                            // The other Thai button rows share the key 1529304095
                                            // and the two outer keys but use their own inner key
                                            // here. It is closed just after Text.render.
                                            composer.startReplaceGroup(1273853523)
                                            // Inside the provider the label is
                                            // PaymentStrings.thai, looked up while the Thai
                                            // context is provided.
                                            Text.render(
                                                    ResourceResolver.stringResource(PaymentStrings.thai, composer, 0),
                                                    null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                                                    null, null, composer, 0, 0, 131070
                                            )
                                            // Ends the group opened before Text.render. It has to
                                            // stay inside the render branch, because the skip
                                            // branch opens no group.
                                            composer.endReplaceGroup()
                                            // Pairs with the nested traceEventStart that uses key
                                            // 1529304095, under the same ComposerKt.J() check.
                                            if (ComposerKt.J()) {
                                                ComposerKt.R()
                                            }
                                        } else {
                                            // Skipping here leaves out only the nested label. The
                                            // remembered context and the provider call have
                                            // already run in the outer lambda.
                                            composer.skipToGroupEnd()
                                        }
                                    },
                                    composer,
                                    54
                            ),
                            composer,
                            ProvidedValue.i or 0x00000030
                    )
                    // Closes the composer.startReplaceGroup(-1316417313) opened at the start of this branch.
                    composer.endReplaceGroup()
                    // Matches the outer traceEventStart with key 1522425062 and runs only after
                    // both replace groups have closed.
                    if (ComposerKt.J()) {
                        ComposerKt.R()
                    }
                } else {
                    // Reached only when the masked value is 16 and composer.skipping returns true. No
                    // context is built and no label is rendered.
                    composer.skipToGroupEnd()
                }
            }

    /**
     * Title text for PaymentStrings.payment_error_ln_info_title001, rendered through the same gate
     * as the button labels. Example: traceInformation 10 is binary 1010, and 10 and 0x0B = 10,
     * which is not 2, so it renders even when composer.skipping is true.
     */
    val lambda4: Function2<Composer, Int, Unit> =
            ComposableLambdas.composableLambdaInstance(
                    1628987025,
                    false,
            ) { composer: Composer, traceInformation: Int ->
                if ((traceInformation and 0x0000000B) != 2 || !composer.skipping) {
                    // The trace key 1628987025 is the same value passed to
                    // composableLambdaInstance for this field.
                    if (ComposerKt.J()) {
                        ComposerKt.traceEventStart(
                                1628987025,
                                traceInformation,
                                -1,
                                "com.linecorp.renvizo.feature.mypayment.presentation.form.dialog.ComposableSingletons${'$'}ErrorKt.lambda-4.<anonymous> (Error.kt:47)"
                        )
                    }
                    // Only the PaymentStrings entry differs from the other Function2 lambdas. The
                    // styling arguments are the same null, zero and false values.
                    Text.render(
                            ResourceResolver.stringResource(PaymentStrings.payment_error_ln_info_title001, composer, 0),
                            null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                            composer, 0, 0, 131070
                    )
                    // Runs only when ComposerKt.J() is true, after the title has been rendered.
                    if (ComposerKt.J()) {
                        ComposerKt.R()
                    }
                } else {
                    // On this path the title is not looked up or drawn.
                    composer.skipToGroupEnd()
                }
            }

    /**
     * Subtitle text for PaymentStrings.payment_error_ln_info_subtitle001. Example:
     * traceInformation 7 is binary 0111, and 7 and 0x0B = 3, so the subtitle renders whatever
     * composer.skipping returns.
     */
    val lambda5: Function2<Composer, Int, Unit> =
            ComposableLambdas.composableLambdaInstance(
                    1213660208,
                    false,
            ) { composer: Composer, traceInformation: Int ->
                if ((traceInformation and 0x0000000B) != 2 || !composer.skipping) {
                    // Uses the key 1213660208, which matches the composableLambdaInstance call
                    // above.
                    if (ComposerKt.J()) {
                        ComposerKt.traceEventStart(
                                1213660208,
                                traceInformation,
                                -1,
                                "com.linecorp.renvizo.feature.mypayment.presentation.form.dialog.ComposableSingletons${'$'}ErrorKt.lambda-5.<anonymous> (Error.kt:50)"
                        )
                    }
                    // The subtitle string is looked up with the composer on each pass that reaches
                    // this branch.
                    Text.render(
                            ResourceResolver.stringResource(PaymentStrings.payment_error_ln_info_subtitle001, composer, 0),
                            null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                            composer, 0, 0, 131070
                    )
                    // Under the same ComposerKt.J() check as the start call above.
                    if (ComposerKt.J()) {
                        ComposerKt.R()
                    }
                } else {
                    // Skip path for this subtitle: no lookup and no render.
                    composer.skipToGroupEnd()
                }
            }

    /**
     * Thai button row built the same way as lambda3, with the same outer keys -1316417313 and
     * -164282202 and nested key 1529304095, but inner group key 1366913566. The receiver is not
     * read. Example: traceInformation 80 is binary 1010000, and 80 and 0x51 = 80, not 16, so this
     * row always renders.
     */
    val lambda6: Function3<ButtonRowScope, Composer, Int, Unit> =
            ComposableLambdas.composableLambdaInstance(
                    370457227,
                    false,
            ) { buttonRowScope: ButtonRowScope, composer: Composer, traceInformation: Int ->
                if ((traceInformation and 0x00000051) != 16 || !composer.skipping) {
                    // The trace key 370457227 is this field's own composableLambdaInstance key.
                    if (ComposerKt.J()) {
                        ComposerKt.traceEventStart(
                                370457227,
                                traceInformation,
                                -1,
                                "com.linecorp.renvizo.feature.mypayment.presentation.form.dialog.ComposableSingletons${'$'}ErrorKt.lambda-6.<anonymous> (Error.kt:57)"
                        )
                    }
                    // Outer replace group for this row. It is closed by the endReplaceGroup after
                    // CompositionLocalProvider, before the trace check.
                    composer.startReplaceGroup(-1316417313)
                    // Read inside the outer group. The consumed value is the source of the
                    // Configuration copy below.
                    val currentConfiguration = composer.consume(AndroidCompositionLocals_androidKt.f())
                    // This context creates the Thai context when the rebuild runs.
                    val currentContext = composer.consume(AndroidCompositionLocals_androidKt.g())
                    // Inner group around the remember step. It is closed after the cast below.
                    composer.startReplaceGroup(-164282202)
                    // Remembers a context whose locale is forced to Thai
                    var rememberValue = composer.changed(currentConfiguration)
                    // The read must follow the changed call so that the slots line up the same way
                    // on every pass.
                    var nextSlot = composer.rememberedValue()
                    // The rebuild rule is the same as in lambda3: a new context only when
                    // rememberValue is true or nextSlot equals Composer.Empty.
                    if (rememberValue || nextSlot == Composer.Empty) {
                        // Copying keeps the consumed configuration unchanged when the locale is
                        // set on the copy.
                        val configuration = Configuration(currentConfiguration)
                        // Only the locale of the copy becomes Thai.
                        configuration.setLocale(Language.Thai.toLocale())
                        // A new context is created from the copy. currentContext keeps its own
                        // configuration.
                        nextSlot = currentContext.createConfigurationContext(configuration)
                        // Storing the context lets later passes with an unchanged configuration
                        // reuse it instead of creating another.
                        composer.updateRememberedValue(nextSlot)
                    }
                    // The slot holds a Context either from this pass or from an earlier
                    // updateRememberedValue, so the cast relies on that slot keeping only this
                    // value.
                    val nextSlotCast = nextSlot as Context
                    // Closes the inner group before the provider, so the provider is not part of
                    // the remembered section.
                    composer.endReplaceGroup()

                    // The nested lambda renders while the remembered Thai context is provided
                    // through g().d(nextSlotCast).
                    CompositionLocalKt.CompositionLocalProvider(
                            AndroidCompositionLocals_androidKt.g().d(nextSlotCast),
                            ComposableLambdas.rememberComposableLambda(
                                    1529304095,
                                    true,
                                    { composer: Composer, traceInformation: Int ->
                                        if ((traceInformation and 0x0000000B) != 2 || !composer.skipping) {
                                            // The nested trace key 1529304095 is shared by all six
                                            // Thai rows, but each row passes its own composer to
                                            // rememberComposableLambda.
                                            if (ComposerKt.J()) {
                                                ComposerKt.traceEventStart(
                                                        1529304095,
                                                        traceInformation,
                                                        -1,
                                                        "com.linecorp.renvizo.core.ui.LocalizeAsThaiLanguage.<anonymous> (Util.kt:98)"
                                                )
                                            }
                                            // The key 1366913566 distinguishes this row's nested
                                            // group from the other Thai rows.
                                            composer.startReplaceGroup(1366913566)
                                            // Renders PaymentStrings.thai inside the provided Thai
                                            // context.
                                            Text.render(
                                                    ResourceResolver.stringResource(PaymentStrings.thai, composer, 0),
                                                    null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                                                    null, null, composer, 0, 0, 131070
                                            )
                                            // Closes the nested group right after the label.
                                            composer.endReplaceGroup()
                                            // Runs only when ComposerKt.J() is true, matching the
                                            // nested start call.
                                            if (ComposerKt.J()) {
                                                ComposerKt.R()
                                            }
                                        } else {
                                            // Nested skip path. The outer remember and provider
                                            // steps have already run.
                                            composer.skipToGroupEnd()
                                        }
                                    },
                                    composer,
                                    54
                            ),
                            composer,
                            ProvidedValue.i or 0x00000030
                    )
                    // Closes the outer group opened before the consume calls.
                    composer.endReplaceGroup()
                    // Matches the trace start with key 370457227.
                    if (ComposerKt.J()) {
                        ComposerKt.R()
                    }
                } else {
                    // Outer skip path. No context is built and no provider runs.
                    composer.skipToGroupEnd()
                }
            }

    /**
     * Button text for PaymentStrings.payment_error_limit_cancel. Example: traceInformation 14 is
     * binary 1110, and 14 and 0x0B = 10, so the label renders even when composer.skipping is true.
     */
    val lambda7: Function2<Composer, Int, Unit> =
            ComposableLambdas.composableLambdaInstance(
                    167348351,
                    false,
            ) { composer: Composer, traceInformation: Int ->
                if ((traceInformation and 0x0000000B) != 2 || !composer.skipping) {
                    // Key 167348351, the same as this field's composableLambdaInstance key.
                    if (ComposerKt.J()) {
                        ComposerKt.traceEventStart(
                                167348351,
                                traceInformation,
                                -1,
                                "com.linecorp.renvizo.feature.mypayment.presentation.form.dialog.ComposableSingletons${'$'}ErrorKt.lambda-7.<anonymous> (Error.kt:72)"
                        )
                    }
                    // Only the limit_cancel resource distinguishes this render call from the other
                    // Function2 labels.
                    Text.render(
                            ResourceResolver.stringResource(PaymentStrings.payment_error_limit_cancel, composer, 0),
                            null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                            composer, 0, 0, 131070
                    )
                    // Pairs with the start call above under the same ComposerKt.J() check.
                    if (ComposerKt.J()) {
                        ComposerKt.R()
                    }
                } else {
                    // No text on this path.
                    composer.skipToGroupEnd()
                }
            }

    /**
     * Button text for PaymentStrings.payment_error_limit_ok. Example: traceInformation 2 gives 2
     * and 0x0B = 2, so when composer.skipping is true the render is skipped, and when it is false
     * the label still renders.
     */
    val lambda8: Function2<Composer, Int, Unit> =
            ComposableLambdas.composableLambdaInstance(
                    -240675264,
                    false,
            ) { composer: Composer, traceInformation: Int ->
                if ((traceInformation and 0x0000000B) != 2 || !composer.skipping) {
                    // The negative key -240675264 is passed exactly as given to
                    // composableLambdaInstance.
                    if (ComposerKt.J()) {
                        ComposerKt.traceEventStart(
                                -240675264,
                                traceInformation,
                                -1,
                                "com.linecorp.renvizo.feature.mypayment.presentation.form.dialog.ComposableSingletons${'$'}ErrorKt.lambda-8.<anonymous> (Error.kt:75)"
                        )
                    }
                    // Looks up limit_ok and renders it with the shared default arguments.
                    Text.render(
                            ResourceResolver.stringResource(PaymentStrings.payment_error_limit_ok, composer, 0),
                            null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                            composer, 0, 0, 131070
                    )
                    // Runs only after the render, behind ComposerKt.J().
                    if (ComposerKt.J()) {
                        ComposerKt.R()
                    }
                } else {
                    // The skip path for the limit_ok label.
                    composer.skipToGroupEnd()
                }
            }

    /**
     * Thai button row with inner group key 1459973678 and trace key 102340805. Otherwise it
     * matches lambda3, and the receiver is not read. Example: traceInformation 48 is binary
     * 0110000, and 48 and 0x51 = 16, so with composer.skipping true the whole row is skipped.
     */
    val lambda9: Function3<ButtonRowScope, Composer, Int, Unit> =
            ComposableLambdas.composableLambdaInstance(
                    102340805,
                    false,
            ) { buttonRowScope: ButtonRowScope, composer: Composer, traceInformation: Int ->
                if ((traceInformation and 0x00000051) != 16 || !composer.skipping) {
                    // The trace start comes before the outer group opens.
                    if (ComposerKt.J()) {
                        ComposerKt.traceEventStart(
                                102340805,
                                traceInformation,
                                -1,
                                "com.linecorp.renvizo.feature.mypayment.presentation.form.dialog.ComposableSingletons${'$'}ErrorKt.lambda-9.<anonymous> (Error.kt:82)"
                        )
                    }
                    // Opens the outer group. The matching endReplaceGroup follows the provider
                    // call.
                    composer.startReplaceGroup(-1316417313)
                    // The consumed value is copied below, never changed in place.
                    val currentConfiguration = composer.consume(AndroidCompositionLocals_androidKt.f())
                    // The context that builds the Thai context on a rebuild.
                    val currentContext = composer.consume(AndroidCompositionLocals_androidKt.g())
                    // Inner group limited to the remember step and the cast.
                    composer.startReplaceGroup(-164282202)
                    // Remembers a context whose locale is forced to Thai
                    var rememberValue = composer.changed(currentConfiguration)
                    // Read after changed so the slot order stays the same on each pass.
                    var nextSlot = composer.rememberedValue()
                    // A new context is built only when rememberValue is true or nextSlot equals
                    // Composer.Empty; otherwise the stored value is reused.
                    if (rememberValue || nextSlot == Composer.Empty) {
                        // The copy isolates the locale change from the consumed configuration.
                        val configuration = Configuration(currentConfiguration)
                        // Sets the Thai locale on the copy only.
                        configuration.setLocale(Language.Thai.toLocale())
                        // The new context is tied to the copy. currentContext is untouched.
                        nextSlot = currentContext.createConfigurationContext(configuration)
                        // Saves the context for reuse on later passes with the same configuration.
                        composer.updateRememberedValue(nextSlot)
                    }
                    // Relies on the slot holding the Context stored here or on an earlier pass.
                    val nextSlotCast = nextSlot as Context
                    // Ends the remember group before the provider call.
                    composer.endReplaceGroup()

                    // Provides the remembered Thai context through g().d(nextSlotCast) while the
                    // nested label renders.
                    CompositionLocalKt.CompositionLocalProvider(
                            AndroidCompositionLocals_androidKt.g().d(nextSlotCast),
                            ComposableLambdas.rememberComposableLambda(
                                    1529304095,
                                    true,
                                    { composer: Composer, traceInformation: Int ->
                                        if ((traceInformation and 0x0000000B) != 2 || !composer.skipping) {
                                            // Nested trace start with the shared key 1529304095.
                                            if (ComposerKt.J()) {
                                                ComposerKt.traceEventStart(
                                                        1529304095,
                                                        traceInformation,
                                                        -1,
                                                        "com.linecorp.renvizo.core.ui.LocalizeAsThaiLanguage.<anonymous> (Util.kt:98)"
                                                )
                                            }
                                            // The inner key 1459973678 is used only by this row.
                                            composer.startReplaceGroup(1459973678)
                                            Text.render(
                                                    ResourceResolver.stringResource(PaymentStrings.thai, composer, 0),
                                                    null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                                                    null, null, composer, 0, 0, 131070
                                            )
                                            // Closes the nested group after the label.
                                            composer.endReplaceGroup()
                                            // Nested counterpart of the start call, under
                                            // ComposerKt.J().
                                            if (ComposerKt.J()) {
                                                ComposerKt.R()
                                            }
                                        } else {
                                            // Skips only the nested label. The context has already
                                            // been remembered.
                                            composer.skipToGroupEnd()
                                        }
                                    },
                                    composer,
                                    54
                            ),
                            composer,
                            ProvidedValue.i or 0x00000030
                    )
                    // Closes the outer group before the trace check.
                    composer.endReplaceGroup()
                    // Matches the trace start with key 102340805.
                    if (ComposerKt.J()) {
                        ComposerKt.R()
                    }
                } else {
                    // Outer skip: nothing is remembered or provided on this pass.
                    composer.skipToGroupEnd()
                }
            }

    /**
     * Title text for PaymentStrings.payment_error_paylater_info_title001. Example:
     * traceInformation 3 gives 3 and 0x0B = 3, so the title always renders.
     */
    val lambda10: Function2<Composer, Int, Unit> =
            ComposableLambdas.composableLambdaInstance(
                    -905329343,
                    false,
            ) { composer: Composer, traceInformation: Int ->
                if ((traceInformation and 0x0000000B) != 2 || !composer.skipping) {
                    // Key -905329343, the same as the composableLambdaInstance argument.
                    if (ComposerKt.J()) {
                        ComposerKt.traceEventStart(
                                -905329343,
                                traceInformation,
                                -1,
                                "com.linecorp.renvizo.feature.mypayment.presentation.form.dialog.ComposableSingletons${'$'}ErrorKt.lambda-10.<anonymous> (Error.kt:97)"
                        )
                    }
                    // Renders the paylater title with the shared default arguments.
                    Text.render(
                            ResourceResolver.stringResource(PaymentStrings.payment_error_paylater_info_title001, composer, 0),
                            null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                            composer, 0, 0, 131070
                    )
                    // Runs only behind ComposerKt.J(), after the title.
                    if (ComposerKt.J()) {
                        ComposerKt.R()
                    }
                } else {
                    // Skip path: the title is not drawn.
                    composer.skipToGroupEnd()
                }
            }

    /**
     * Subtitle text for PaymentStrings.payment_error_paylater_info_subtitle001. Example:
     * traceInformation 6 is binary 0110, and 6 and 0x0B = 2, so it is skipped only while
     * composer.skipping is true.
     */
    val lambda11: Function2<Composer, Int, Unit> =
            ComposableLambdas.composableLambdaInstance(
                    -669159520,
                    false,
            ) { composer: Composer, traceInformation: Int ->
                if ((traceInformation and 0x0000000B) != 2 || !composer.skipping) {
                    // Key -669159520, matching the composableLambdaInstance call.
                    if (ComposerKt.J()) {
                        ComposerKt.traceEventStart(
                                -669159520,
                                traceInformation,
                                -1,
                                "com.linecorp.renvizo.feature.mypayment.presentation.form.dialog.ComposableSingletons${'$'}ErrorKt.lambda-11.<anonymous> (Error.kt:100)"
                        )
                    }
                    // Looks up and renders the paylater subtitle.
                    Text.render(
                            ResourceResolver.stringResource(PaymentStrings.payment_error_paylater_info_subtitle001, composer, 0),
                            null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                            composer, 0, 0, 131070
                    )
                    // Paired with the start call under the same check.
                    if (ComposerKt.J()) {
                        ComposerKt.R()
                    }
                } else {
                    // No subtitle on this path.
                    composer.skipToGroupEnd()
                }
            }

    /**
     * Thai button row with inner group key -2005711705 and trace key 1374404027. It repeats the
     * lambda3 steps, and the receiver is not read. Example: traceInformation 0 gives 0 and 0x51 =
     * 0, not 16, so the row renders.
     */
    val lambda12: Function3<ButtonRowScope, Composer, Int, Unit> =
            ComposableLambdas.composableLambdaInstance(
                    1374404027,
                    false,
            ) { buttonRowScope: ButtonRowScope, composer: Composer, traceInformation: Int ->
                if ((traceInformation and 0x00000051) != 16 || !composer.skipping) {
                    // Trace start before the groups open.
                    if (ComposerKt.J()) {
                        ComposerKt.traceEventStart(
                                1374404027,
                                traceInformation,
                                -1,
                                "com.linecorp.renvizo.feature.mypayment.presentation.form.dialog.ComposableSingletons${'$'}ErrorKt.lambda-12.<anonymous> (Error.kt:107)"
                        )
                    }
                    // Outer group. It is closed after the provider.
                    composer.startReplaceGroup(-1316417313)
                    // The source for the Configuration copy.
                    val currentConfiguration = composer.consume(AndroidCompositionLocals_androidKt.f())
                    // Used to create the Thai context.
                    val currentContext = composer.consume(AndroidCompositionLocals_androidKt.g())
                    // Remember group. It is closed after the cast.
                    composer.startReplaceGroup(-164282202)
                    // Remembers a context whose locale is forced to Thai
                    var rememberValue = composer.changed(currentConfiguration)
                    // Must follow changed so the slot order stays fixed.
                    var nextSlot = composer.rememberedValue()
                    // A new context is built only when rememberValue is true or nextSlot equals
                    // Composer.Empty; otherwise the stored value is reused.
                    if (rememberValue || nextSlot == Composer.Empty) {
                        // A copy, so the consumed configuration keeps its locale.
                        val configuration = Configuration(currentConfiguration)
                        // The Thai locale is applied to the copy.
                        configuration.setLocale(Language.Thai.toLocale())
                        // A new context from the copy.
                        nextSlot = currentContext.createConfigurationContext(configuration)
                        // Stored for reuse on passes where the configuration is unchanged.
                        composer.updateRememberedValue(nextSlot)
                    }
                    // Depends on the slot holding a Context from this or an earlier pass.
                    val nextSlotCast = nextSlot as Context
                    // Ends the remember group before the provider.
                    composer.endReplaceGroup()

                    // The nested label renders while the remembered Thai context is provided.
                    CompositionLocalKt.CompositionLocalProvider(
                            AndroidCompositionLocals_androidKt.g().d(nextSlotCast),
                            ComposableLambdas.rememberComposableLambda(
                                    1529304095,
                                    true,
                                    { composer: Composer, traceInformation: Int ->
                                        if ((traceInformation and 0x0000000B) != 2 || !composer.skipping) {
                                            // Nested trace start, shared key 1529304095.
                                            if (ComposerKt.J()) {
                                                ComposerKt.traceEventStart(
                                                        1529304095,
                                                        traceInformation,
                                                        -1,
                                                        "com.linecorp.renvizo.core.ui.LocalizeAsThaiLanguage.<anonymous> (Util.kt:98)"
                                                )
                                            }
                                            // The inner key -2005711705 is specific to this row.
                                            composer.startReplaceGroup(-2005711705)
                                            // Renders PaymentStrings.thai in the provided context.
                                            Text.render(
                                                    ResourceResolver.stringResource(PaymentStrings.thai, composer, 0),
                                                    null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                                                    null, null, composer, 0, 0, 131070
                                            )
                                            // Closes the nested group.
                                            composer.endReplaceGroup()
                                            // Nested counterpart under ComposerKt.J().
                                            if (ComposerKt.J()) {
                                                ComposerKt.R()
                                            }
                                        } else {
                                            // Skips only the nested label.
                                            composer.skipToGroupEnd()
                                        }
                                    },
                                    composer,
                                    54
                            ),
                            composer,
                            ProvidedValue.i or 0x00000030
                    )
                    // Closes the outer group.
                    composer.endReplaceGroup()
                    // Matches the start with key 1374404027.
                    if (ComposerKt.J()) {
                        ComposerKt.R()
                    }
                } else {
                    // Outer skip: no context and no provider.
                    composer.skipToGroupEnd()
                }
            }

    /**
     * Title text for PaymentStrings.payment_error_w2w_info_title001, using the 0x0B mask like the
     * other Function2 lambdas.
     */
    val lambda13: Function2<Composer, Int, Unit> =
            ComposableLambdas.composableLambdaInstance(
                    308651242,
                    false,
            ) { composer: Composer, traceInformation: Int ->
                if ((traceInformation and 0x0000000B) != 2 || !composer.skipping) {
                    // Key 308651242, matching the composableLambdaInstance call.
                    if (ComposerKt.J()) {
                        ComposerKt.traceEventStart(
                                308651242,
                                traceInformation,
                                -1,
                                "com.linecorp.renvizo.feature.mypayment.presentation.form.dialog.ComposableSingletons${'$'}ErrorKt.lambda-13.<anonymous> (Error.kt:122)"
                        )
                    }
                    // Renders the w2w title with the shared default arguments.
                    Text.render(
                            ResourceResolver.stringResource(PaymentStrings.payment_error_w2w_info_title001, composer, 0),
                            null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                            composer, 0, 0, 131070
                    )
                    // Under the same check as the start call.
                    if (ComposerKt.J()) {
                        ComposerKt.R()
                    }
                } else {
                    // Skip path for the title.
                    composer.skipToGroupEnd()
                }
            }

    /**
     * Subtitle text for PaymentStrings.payment_error_w2w_info_subtitle001.
     */
    val lambda14: Function2<Composer, Int, Unit> =
            ComposableLambdas.composableLambdaInstance(
                    611538633,
                    false,
            ) { composer: Composer, traceInformation: Int ->
                if ((traceInformation and 0x0000000B) != 2 || !composer.skipping) {
                    // Key 611538633, matching the composableLambdaInstance call.
                    if (ComposerKt.J()) {
                        ComposerKt.traceEventStart(
                                611538633,
                                traceInformation,
                                -1,
                                "com.linecorp.renvizo.feature.mypayment.presentation.form.dialog.ComposableSingletons${'$'}ErrorKt.lambda-14.<anonymous> (Error.kt:125)"
                        )
                    }
                    // Renders the w2w subtitle.
                    Text.render(
                            ResourceResolver.stringResource(PaymentStrings.payment_error_w2w_info_subtitle001, composer, 0),
                            null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                            composer, 0, 0, 131070
                    )
                    // Paired with the start call above.
                    if (ComposerKt.J()) {
                        ComposerKt.R()
                    }
                } else {
                    // No subtitle on this path.
                    composer.skipToGroupEnd()
                }
            }

    /**
     * Thai button row with inner group key -1912651595 and trace key 2042292836, otherwise the
     * same as lambda3. The receiver is not read.
     */
    val lambda15: Function3<ButtonRowScope, Composer, Int, Unit> =
            ComposableLambdas.composableLambdaInstance(
                    2042292836,
                    false,
            ) { buttonRowScope: ButtonRowScope, composer: Composer, traceInformation: Int ->
                if ((traceInformation and 0x00000051) != 16 || !composer.skipping) {
                    // Trace start before the groups open.
                    if (ComposerKt.J()) {
                        ComposerKt.traceEventStart(
                                2042292836,
                                traceInformation,
                                -1,
                                "com.linecorp.renvizo.feature.mypayment.presentation.form.dialog.ComposableSingletons${'$'}ErrorKt.lambda-15.<anonymous> (Error.kt:132)"
                        )
                    }
                    // Outer group, closed after the provider.
                    composer.startReplaceGroup(-1316417313)
                    // The source configuration for the copy.
                    val currentConfiguration = composer.consume(AndroidCompositionLocals_androidKt.f())
                    // Creates the Thai context.
                    val currentContext = composer.consume(AndroidCompositionLocals_androidKt.g())
                    // Remember group, closed after the cast.
                    composer.startReplaceGroup(-164282202)
                    // Remembers a context whose locale is forced to Thai
                    var rememberValue = composer.changed(currentConfiguration)
                    // Stays after changed to keep the slot order fixed.
                    var nextSlot = composer.rememberedValue()
                    // A new context is built only when rememberValue is true or nextSlot equals
                    // Composer.Empty; otherwise the stored value is reused.
                    if (rememberValue || nextSlot == Composer.Empty) {
                        // The copy protects the consumed configuration.
                        val configuration = Configuration(currentConfiguration)
                        // Thai locale on the copy.
                        configuration.setLocale(Language.Thai.toLocale())
                        // New context from the copy.
                        nextSlot = currentContext.createConfigurationContext(configuration)
                        // Stored for later passes.
                        composer.updateRememberedValue(nextSlot)
                    }
                    // Relies on the slot holding a Context.
                    val nextSlotCast = nextSlot as Context
                    // Ends the remember group.
                    composer.endReplaceGroup()

                    // Provides the Thai context for the nested label.
                    CompositionLocalKt.CompositionLocalProvider(
                            AndroidCompositionLocals_androidKt.g().d(nextSlotCast),
                            ComposableLambdas.rememberComposableLambda(
                                    1529304095,
                                    true,
                                    { composer: Composer, traceInformation: Int ->
                                        if ((traceInformation and 0x0000000B) != 2 || !composer.skipping) {
                                            // Nested trace start, shared key 1529304095.
                                            if (ComposerKt.J()) {
                                                ComposerKt.traceEventStart(
                                                        1529304095,
                                                        traceInformation,
                                                        -1,
                                                        "com.linecorp.renvizo.core.ui.LocalizeAsThaiLanguage.<anonymous> (Util.kt:98)"
                                                )
                                            }
                                            // The inner key -1912651595 is unique to this row.
                                            composer.startReplaceGroup(-1912651595)
                                            // Renders PaymentStrings.thai.
                                            Text.render(
                                                    ResourceResolver.stringResource(PaymentStrings.thai, composer, 0),
                                                    null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                                                    null, null, composer, 0, 0, 131070
                                            )
                                            // Closes the nested group.
                                            composer.endReplaceGroup()
                                            // Nested counterpart call.
                                            if (ComposerKt.J()) {
                                                ComposerKt.R()
                                            }
                                        } else {
                                            // Nested skip path.
                                            composer.skipToGroupEnd()
                                        }
                                    },
                                    composer,
                                    54
                            ),
                            composer,
                            ProvidedValue.i or 0x00000030
                    )
                    // Closes the outer group.
                    composer.endReplaceGroup()
                    // Matches the start with key 2042292836.
                    if (ComposerKt.J()) {
                        ComposerKt.R()
                    }
                } else {
                    // Outer skip path.
                    composer.skipToGroupEnd()
                }
            }

    /**
     * Title text for PaymentStrings.payment_error_tlbx_info_title001.
     */
    val lambda16: Function2<Composer, Int, Unit> =
            ComposableLambdas.composableLambdaInstance(
                    52783098,
                    false,
            ) { composer: Composer, traceInformation: Int ->
                if ((traceInformation and 0x0000000B) != 2 || !composer.skipping) {
                    // Key 52783098, matching the composableLambdaInstance call.
                    if (ComposerKt.J()) {
                        ComposerKt.traceEventStart(
                                52783098,
                                traceInformation,
                                -1,
                                "com.linecorp.renvizo.feature.mypayment.presentation.form.dialog.ComposableSingletons${'$'}ErrorKt.lambda-16.<anonymous> (Error.kt:147)"
                        )
                    }
                    // Renders the tlbx title.
                    Text.render(
                            ResourceResolver.stringResource(PaymentStrings.payment_error_tlbx_info_title001, composer, 0),
                            null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                            composer, 0, 0, 131070
                    )
                    // Paired with the start call.
                    if (ComposerKt.J()) {
                        ComposerKt.R()
                    }
                } else {
                    // Skip path for the title.
                    composer.skipToGroupEnd()
                }
            }

    /**
     * Subtitle text for PaymentStrings.payment_error_tlbx_info_subtitle001.
     */
    val lambda17: Function2<Composer, Int, Unit> =
            ComposableLambdas.composableLambdaInstance(
                    -621283687,
                    false,
            ) { composer: Composer, traceInformation: Int ->
                if ((traceInformation and 0x0000000B) != 2 || !composer.skipping) {
                    // Key -621283687, matching the composableLambdaInstance call.
                    if (ComposerKt.J()) {
                        ComposerKt.traceEventStart(
                                -621283687,
                                traceInformation,
                                -1,
                                "com.linecorp.renvizo.feature.mypayment.presentation.form.dialog.ComposableSingletons${'$'}ErrorKt.lambda-17.<anonymous> (Error.kt:150)"
                        )
                    }
                    // Renders the tlbx subtitle.
                    Text.render(
                            ResourceResolver.stringResource(PaymentStrings.payment_error_tlbx_info_subtitle001, composer, 0),
                            null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                            composer, 0, 0, 131070
                    )
                    // Paired with the start call.
                    if (ComposerKt.J()) {
                        ComposerKt.R()
                    }
                } else {
                    // No subtitle on this path.
                    composer.skipToGroupEnd()
                }
            }

    /**
     * Thai button row with inner group key -1819591467 and trace key 443230708, otherwise the same
     * as lambda3. The receiver is not read.
     */
    val lambda18: Function3<ButtonRowScope, Composer, Int, Unit> =
            ComposableLambdas.composableLambdaInstance(
                    443230708,
                    false,
            ) { buttonRowScope: ButtonRowScope, composer: Composer, traceInformation: Int ->
                if ((traceInformation and 0x00000051) != 16 || !composer.skipping) {
                    // Trace start before the groups open.
                    if (ComposerKt.J()) {
                        ComposerKt.traceEventStart(
                                443230708,
                                traceInformation,
                                -1,
                                "com.linecorp.renvizo.feature.mypayment.presentation.form.dialog.ComposableSingletons${'$'}ErrorKt.lambda-18.<anonymous> (Error.kt:157)"
                        )
                    }
                    // Outer group, closed after the provider.
                    composer.startReplaceGroup(-1316417313)
                    // The source configuration for the copy.
                    val currentConfiguration = composer.consume(AndroidCompositionLocals_androidKt.f())
                    // Creates the Thai context.
                    val currentContext = composer.consume(AndroidCompositionLocals_androidKt.g())
                    // Remember group, closed after the cast.
                    composer.startReplaceGroup(-164282202)
                    // Remembers a context whose locale is forced to Thai
                    var rememberValue = composer.changed(currentConfiguration)
                    // Stays after changed to keep the slot order fixed.
                    var nextSlot = composer.rememberedValue()
                    // A new context is built only when rememberValue is true or nextSlot equals
                    // Composer.Empty; otherwise the stored value is reused.
                    if (rememberValue || nextSlot == Composer.Empty) {
                        // The copy protects the consumed configuration.
                        val configuration = Configuration(currentConfiguration)
                        // Thai locale on the copy.
                        configuration.setLocale(Language.Thai.toLocale())
                        // New context from the copy.
                        nextSlot = currentContext.createConfigurationContext(configuration)
                        // Stored for later passes.
                        composer.updateRememberedValue(nextSlot)
                    }
                    // Relies on the slot holding a Context.
                    val nextSlotCast = nextSlot as Context
                    // Ends the remember group.
                    composer.endReplaceGroup()

                    // Provides the Thai context for the nested label.
                    CompositionLocalKt.CompositionLocalProvider(
                            AndroidCompositionLocals_androidKt.g().d(nextSlotCast),
                            ComposableLambdas.rememberComposableLambda(
                                    1529304095,
                                    true,
                                    { composer: Composer, traceInformation: Int ->
                                        if ((traceInformation and 0x0000000B) != 2 || !composer.skipping) {
                                            // Nested trace start, shared key 1529304095.
                                            if (ComposerKt.J()) {
                                                ComposerKt.traceEventStart(
                                                        1529304095,
                                                        traceInformation,
                                                        -1,
                                                        "com.linecorp.renvizo.core.ui.LocalizeAsThaiLanguage.<anonymous> (Util.kt:98)"
                                                )
                                            }
                                            // The inner key -1819591467 is unique to this row.
                                            composer.startReplaceGroup(-1819591467)
                                            // Renders PaymentStrings.thai.
                                            Text.render(
                                                    ResourceResolver.stringResource(PaymentStrings.thai, composer, 0),
                                                    null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                                                    null, null, composer, 0, 0, 131070
                                            )
                                            // Closes the nested group.
                                            composer.endReplaceGroup()
                                            // Nested counterpart call.
                                            if (ComposerKt.J()) {
                                                ComposerKt.R()
                                            }
                                        } else {
                                            // Nested skip path.
                                            composer.skipToGroupEnd()
                                        }
                                    },
                                    composer,
                                    54
                            ),
                            composer,
                            ProvidedValue.i or 0x00000030
                    )
                    // Closes the outer group.
                    composer.endReplaceGroup()
                    // Matches the start with key 443230708.
                    if (ComposerKt.J()) {
                        ComposerKt.R()
                    }
                } else {
                    // Outer skip path.
                    composer.skipToGroupEnd()
                }
            }

    /**
     * Title text for PaymentStrings.payment_error_limit_title003, using the 0x0B mask and skip
     * rule of the other Function2 lambdas.
     */
    val lambda19: Function2<Composer, Int, Unit> =
            ComposableLambdas.composableLambdaInstance(
                    193524761,
                    false,
            ) { composer: Composer, traceInformation: Int ->
                if ((traceInformation and 0x0000000B) != 2 || !composer.skipping) {
                    // Key 193524761, matching the composableLambdaInstance call.
                    if (ComposerKt.J()) {
                        ComposerKt.traceEventStart(
                                193524761,
                                traceInformation,
                                -1,
                                "com.linecorp.renvizo.feature.mypayment.presentation.form.dialog.ComposableSingletons${'$'}ErrorKt.lambda-19.<anonymous> (Error.kt:174)"
                        )
                    }
                    // Renders the limit_title003 string with the shared default arguments.
                    Text.render(
                            ResourceResolver.stringResource(PaymentStrings.payment_error_limit_title003, composer, 0),
                            null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                            composer, 0, 0, 131070
                    )
                    // Paired with the start call above.
                    if (ComposerKt.J()) {
                        ComposerKt.R()
                    }
                } else {
                    // Skip path for the title.
                    composer.skipToGroupEnd()
                }
            }

    /**
     * The only Function3 lambda without the Thai context. It keeps the 0x51 mask of the button
     * rows, opens no replace group and renders PaymentStrings.payment_error_limit_confirm
     * directly, without reading its receiver. Example: traceInformation 17 and 0x51 = 17, so it
     * always renders.
     */
    val lambda20: Function3<ButtonRowScope, Composer, Int, Unit> =
            ComposableLambdas.composableLambdaInstance(
                    -967146349,
                    false,
            ) { buttonRowScope: ButtonRowScope, composer: Composer, traceInformation: Int ->
                if ((traceInformation and 0x00000051) != 16 || !composer.skipping) {
                    // Key -967146349, matching the composableLambdaInstance call.
                    if (ComposerKt.J()) {
                        ComposerKt.traceEventStart(
                                -967146349,
                                traceInformation,
                                -1,
                                "com.linecorp.renvizo.feature.mypayment.presentation.form.dialog.ComposableSingletons${'$'}ErrorKt.lambda-20.<anonymous> (Error.kt:190)"
                        )
                    }
                    // Renders the limit_confirm label straight into the row. No context is
                    // provided around it.
                    Text.render(
                            ResourceResolver.stringResource(PaymentStrings.payment_error_limit_confirm, composer, 0),
                            null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                            composer, 0, 0, 131070
                    )
                    // Paired with the start call above.
                    if (ComposerKt.J()) {
                        ComposerKt.R()
                    }
                } else {
                    // Skip path: the confirm label is not drawn.
                    composer.skipToGroupEnd()
                }
            }
}
