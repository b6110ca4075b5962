/*
 * Holds nine fixed composable lambdas for a submission dialog. Each one is built once by passing
 * an int key, false and a singleton function object to l1.c_2.c, and the cast result is stored in
 * a mutable @JvmField. Every body starts with the same skip test on composer.skipping and the
 * changed bits. Otherwise it runs between a ComposerKt.S and a ComposerKt.R call, and each of
 * those runs only when ComposerKt.J() returns true. Three bodies emit a layout node by hand
 * through startReusableNode, an Updater and endNode, and put an indicator or CircleCheckedIcon
 * plus a text inside it. lambda2 pulls its text from lambda1 through getLambda1() each time it
 * runs.
 */
package app.payment.errordialog

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.k_2
import androidx.compose.runtime.Applier
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import androidx.compose.runtime.Updater
import androidx.compose.runtime.call
import androidx.compose.ui.Alignment
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import app.mypayment.di.ResourceIds
import app.ui.headingFontFamily
import androidx.compose.ui.text.font.FontWeight
import app.ui.component.ButtonRowScope
import components.CircularProgressIndicator
import k3.h_2
import kotlin.jvm.internal.Lambda
import p2.g_2
import s0.t1_2
import s0.z3_2
import s2.i_2
import androidx.compose.ui.graphics.Color

object ComposableSingletons {

    /**
     * Built when the object initializes, from key -293164653 and IconTextLambda.
     * ColumnContentLambda reads this field again each time its body runs past the skip test, so
     * assigning a new function here also changes what that body shows.
     */
    @JvmField
    var lambda1: Function2<Composer, Int, Unit> =
        l1.c_2.c(
            -293_164_653,
            false,
            IconTextLambda,
        ) as Function2<Composer, Int, Unit>

    /**
     * Arity 2 matches the (Composer, Int) shape cast for lambda1. The body emits only the
     * graySubmissionMessage string through z3_2.b, and every other argument is null or zero.
     */
    private object IconTextLambda : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
        override fun invoke(composer: Composer, changed: Int) {
            // 11 is 0b1011, so this test passes only when bit 1 of changed is set and bits 0 and 3
            // are clear. For example, changed = 2 passes, while 3, 6 and 10 do not. When it passes
            // and composer.skipping returns true, only composer.skipToGroupEnd() runs and none of the content below
            // is emitted.
            if ((changed and 11) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                // ComposerKt.S here and ComposerKt.R at the end each check ComposerKt.J() on their
                // own. Any new early exit in this branch would leave the first call without its
                // partner.
                if (ComposerKt.J()) {
                    ComposerKt.S(
                        -293164653,
                        changed, -1,
                        "com.linecorp.renvizo.feature.mypayment.presentation.form.dialog.ComposableSingletons${'$'}SubmissionKt.lambda-1.<anonymous> (Submission.kt:48)",
                    )
                }
                // The value returned by i_2.c for ResourceIds.graySubmissionMessage is the only
                // argument besides composer that is not null, zero or false. The three trailing
                // ints end with 131070.
                z3_2.b(
                    i_2.c(
                        ResourceIds.graySubmissionMessage,
                        composer, 0,
                    ),
                    null, 0L, 0L, null, null, null,
                    0L, null, null, 0L, 0, false, 0, 0, null, null, composer,
                    0, 0, 131070,
                )
                if (ComposerKt.J()) {
                    ComposerKt.R()
                }
            }
        }
    }

    /**
     * Key -1092704660 and ColumnContentLambda. Unlike lambda1, this body emits a node of its own
     * and nests lambda1 inside it.
     */
    @JvmField
    var lambda2: Function2<Composer, Int, Unit> =
        l1.c_2.c(
            -1_092_704_660,
            false,
            ColumnContentLambda,
        ) as Function2<Composer, Int, Unit>

    private object ColumnContentLambda : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
        override fun invoke(composer: Composer, changed: Int) {
            // Same mask as in IconTextLambda. changed = 6 also allows skipping, because 6 and 11
            // gives 2 (bit 2 is not in the mask), while 3 gives 3 and 10 gives 10, so those two
            // never skip.
            if ((changed and 11) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                if (ComposerKt.J()) {
                    ComposerKt.S(
                        -1092704660,
                        changed, -1,
                        "com.linecorp.renvizo.feature.mypayment.presentation.form.dialog.ComposableSingletons${'$'}SubmissionKt.lambda-2.<anonymous> (Submission.kt:36)",
                    )
                }
                val centerHorizontally =
                    Alignment.CenterHorizontally
                // The value from h_2.g(24) is the only size input in this body. IconLambda and
                // RowContentLambda repeat the same 24 and the same alignment, so the three nodes
                // only stay alike if they are edited together.
                val spacedBy = Arrangement.a.o(
                    h_2.g(24),
                )
                val modifier: Modifier.Companion =
                    Modifier.Companion
                // measurePolicy depends only on spacedBy, centerHorizontally and the int 54. It is
                // computed before the node is opened and written into it later through the
                // Updater.
                val measurePolicy =
                    k_2.a(spacedBy, centerHorizontally, composer, 54)
                // This hash is read before the node exists. It is later compared with updater.C()
                // to decide whether the key hash is written at all.
                val compositeKeyHash = ComposablesKt.a(composer, 0)
                val compositionLocalMap =
                    composer.currentCompositionLocalMap
                // Built from the plain Modifier.Companion, so this body adds no modifier elements
                // to the node. It is the last value written, after the key hash.
                val materialized =
                    ComposedModifierKt.c(composer, modifier)
                // nodeCompanion supplies the factory through a(), plus the four targets e(), g(),
                // b() and f(). These pair in that order with measurePolicy, compositionLocalMap,
                // compositeKeyHash and materialized.
                val nodeCompanion = g_2.m0
                val nodeFactory =
                    nodeCompanion.a()
                // Emits the layout node and sets its measure policy, locals, key hash and modifier
                if (composer.applier !is Applier<*>) {
                    ComposablesKt.c()
                }
                // endNode closes this node near the end of the body. Every child emitted in
                // between, here the indicator and the z3_2.a content, belongs to it, so nothing
                // may return between the two calls.
                composer.startReusableNode()
                // composer.inserting chooses between creating the node from nodeFactory with n and
                // calling r instead. Both paths then apply the same updater writes.
                if (composer.inserting) {
                    // On the first composition the factory builds a fresh node. On later runs
                    // useNode keeps the existing one, so the writes below reach a node that may
                    // already hold older values.
                    composer.createNode(nodeFactory)
                } else {
                    composer.useNode()
                }
                val updater = Updater.a(composer)
                Updater.c(updater, measurePolicy, nodeCompanion.e())
                Updater.c(updater, compositionLocalMap, nodeCompanion.g())
                val setCompositeKeyHash =
                    nodeCompanion.b()
                // The key hash is written when updater.g() is true or the stored hash differs. For
                // example, if a later run produces the same hash and updater.g() returns false,
                // updater.s and updater.D are both skipped and the node keeps its stored hash.
                if (updater.g() || updater.C() != compositeKeyHash) {
                    updater.s(compositeKeyHash)
                    updater.D(compositeKeyHash, setCompositeKeyHash)
                }
                Updater.c(updater, materialized, nodeCompanion.f())
                val scope =
                    c0.g_2.a
                // Emitted before the text, so it is the first child inside the node opened above.
                // It receives null, true, composer, 48 and 1.
                CircularProgressIndicator(null, true, composer, 48, 1)
                // textStyle comes from t1_2 with the composer. It is only the base that copy is
                // built from and is not passed anywhere else.
                val textStyle = t1_2
                    .a.c(
                        composer,
                        t1_2.b
                    )
                    .a()
                val fontFamily =
                    headingFontFamily
                // Despite its name, alignmentCenter holds FontWeight.Medium. It is used only as an
                // argument to TextStyle.e, next to Color.White and fontFamily, and plays no part
                // in the node's alignment.
                val alignmentCenter = FontWeight.Medium
                // copy is the only custom style in this file. The other texts go through z3_2.b
                // with null and zero arguments instead. Apart from textStyle, Color.White,
                // alignmentCenter and fontFamily, every argument is null or zero except the int
                // 16777178.
                val copy = TextStyle
                    .e(
                        textStyle,
                        Color.White,
                        0L,
                        alignmentCenter,
                        null,
                        null,
                        fontFamily,
                        null,
                        0L,
                        null,
                        null,
                        null,
                        0L,
                        null,
                        null,
                        null,
                        0,
                        0,
                        0L,
                        null,
                        null,
                        null,
                        0,
                        0,
                        null,
                        16777178,
                        null
                    )
                // z3_2.a receives copy together with lambda1, so the graySubmissionMessage text
                // from IconTextLambda is handed over here as the second child, after the
                // indicator.
                z3_2.a(
                    copy,
                    ComposableSingletons.getLambda1(),
                    composer,
                    48
                )
                // Closes the node opened by startReusableNode. It must run on both the inserting
                // and the reusing path, which is why it sits after the shared children.
                composer.endNode()
                if (ComposerKt.J()) {
                    ComposerKt.R()
                }
            }
        }
    }

    /**
     * Key -520844470. The node it emits has the same layout inputs as lambda2 but holds
     * CircleCheckedIcon and the greenFormSubmissionSuccessTitle text.
     */
    @JvmField
    var lambda3: Function2<Composer, Int, Unit> =
        l1.c_2.c(
            -520_844_470,
            false,
            IconLambda,
        ) as Function2<Composer, Int, Unit>

    private object IconLambda : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
        override fun invoke(composer: Composer, changed: Int) {
            // Same mask of 11 against 2 as the other two-argument bodies, so changed = 2 or 6 with
            // composer.skipping true emits nothing.
            if ((changed and 11) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                if (ComposerKt.J()) {
                    ComposerKt.S(
                        -520844470,
                        changed, -1,
                        "com.linecorp.renvizo.feature.mypayment.presentation.form.dialog.ComposableSingletons${'$'}SubmissionKt.lambda-3.<anonymous> (Submission.kt:62)",
                    )
                }
                val centerHorizontally =
                    Alignment.CenterHorizontally
                val spacedBy = Arrangement.a.o(
                    h_2.g(24),
                )
                val modifier: Modifier.Companion =
                    Modifier.Companion
                val measurePolicy =
                    k_2.a(spacedBy, centerHorizontally, composer, 54)
                val compositeKeyHash = ComposablesKt.a(composer, 0)
                val compositionLocalMap =
                    composer.currentCompositionLocalMap
                val materialized =
                    ComposedModifierKt.c(composer, modifier)
                val nodeCompanion = g_2.m0
                val nodeFactory =
                    nodeCompanion.a()
                // Emits the layout node and sets its measure policy, locals, key hash and modifier
                if (composer.applier !is Applier<*>) {
                    ComposablesKt.c()
                }
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(nodeFactory)
                } else {
                    composer.useNode()
                }
                val updater = Updater.a(composer)
                Updater.c(updater, measurePolicy, nodeCompanion.e())
                Updater.c(updater, compositionLocalMap, nodeCompanion.g())
                val setCompositeKeyHash =
                    nodeCompanion.b()
                if (updater.g() || updater.C() != compositeKeyHash) {
                    updater.s(compositeKeyHash)
                    updater.D(compositeKeyHash, setCompositeKeyHash)
                }
                Updater.c(updater, materialized, nodeCompanion.f())
                val scope =
                    c0.g_2.a
                // CircleCheckedIcon is passed through composer.call as the first child, with null,
                // 0 and 1 as its other arguments. The title text follows it inside the same node.
                composer.call { CircleCheckedIcon(null, composer, 0, 1) }
                // Title text taken from ResourceIds.greenFormSubmissionSuccessTitle, with every
                // other z3_2.b argument null or zero.
                z3_2.b(
                    i_2.c(
                        ResourceIds.greenFormSubmissionSuccessTitle,
                        composer, 0,
                    ),
                    null, 0L, 0L, null, null, null,
                    0L, null, null, 0L, 0, false, 0, 0, null, null, composer,
                    0, 0, 131070,
                )
                // Pairs with startReusableNode in this body, so both the icon and the title stay
                // inside this node.
                composer.endNode()
                if (ComposerKt.J()) {
                    ComposerKt.R()
                }
            }
        }
    }

    /**
     * Key -1789514549. A plain text body with no node of its own, showing
     * greenFormSubmissionSuccessMessage.
     */
    @JvmField
    var lambda4: Function2<Composer, Int, Unit> =
        l1.c_2.c(
            -1_789_514_549,
            false,
            TextLambda,
        ) as Function2<Composer, Int, Unit>

    private object TextLambda : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
        override fun invoke(composer: Composer, changed: Int) {
            if ((changed and 11) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                if (ComposerKt.J()) {
                    ComposerKt.S(
                        -1789514549,
                        changed, -1,
                        "com.linecorp.renvizo.feature.mypayment.presentation.form.dialog.ComposableSingletons${'$'}SubmissionKt.lambda-4.<anonymous> (Submission.kt:70)",
                    )
                }
                // The same z3_2.b argument list as the other plain texts; only the resource id
                // differs.
                z3_2.b(
                    i_2.c(
                        ResourceIds.greenFormSubmissionSuccessMessage,
                        composer, 0,
                    ),
                    null, 0L, 0L, null, null, null,
                    0L, null, null, 0L, 0, false, 0, 0, null, null, composer,
                    0, 0, 131070,
                )
                if (ComposerKt.J()) {
                    ComposerKt.R()
                }
            }
        }
    }

    /**
     * The function type takes a ButtonRowScope first, so this body is a Lambda of arity 3 and is
     * cast to Function3 rather than Function2.
     */
    @JvmField
    var lambda5: Function3<ButtonRowScope, Composer, Int, Unit> =
        l1.c_2.c(
            1_431_413_264,
            false,
            ButtonTextLambda,
        ) as Function3<ButtonRowScope, Composer, Int, Unit>

    private object ButtonTextLambda : Lambda<Unit>(3),
        Function3<ButtonRowScope, Composer, Int, Unit> {
        override operator fun invoke(
            buttonRowScope: ButtonRowScope,
            composer: Composer,
            changed: Int,
        ) {
            // 81 is 0b1010001, so the test needs bit 4 set and bits 0 and 6 clear. For example,
            // changed = 16 or 18 allows skipping, while 17 gives 17 and 80 gives 80, so neither
            // skips.
            if ((changed and 81) == 16 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                if (ComposerKt.J()) {
                    ComposerKt.S(
                        1431413264,
                        changed, -1,
                        "com.linecorp.renvizo.feature.mypayment.presentation.form.dialog.ComposableSingletons${'$'}SubmissionKt.lambda-5.<anonymous> (Submission.kt:78)",
                    )
                }
                // Shows ResourceIds.close through the same z3_2.b call pattern as the two-argument
                // texts.
                z3_2.b(
                    i_2.c(
                        ResourceIds.close,
                        composer, 0,
                    ),
                    null, 0L, 0L, null, null, null,
                    0L, null, null, 0L, 0, false, 0, 0, null, null, composer,
                    0, 0, 131070,
                )
                if (ComposerKt.J()) {
                    ComposerKt.R()
                }
            }
        }
    }

    /**
     * RowContentLambda differs from IconLambda only in its key and in using
     * greenFormSubmissionSuccessWithInstantApproval in place of greenFormSubmissionSuccessTitle.
     */
    @JvmField
    var lambda6: Function2<Composer, Int, Unit> =
        l1.c_2.c(
            -361_425_954,
            false,
            RowContentLambda,
        ) as Function2<Composer, Int, Unit>

    private object RowContentLambda : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
        override fun invoke(composer: Composer, changed: Int) {
            if ((changed and 11) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                if (ComposerKt.J()) {
                    ComposerKt.S(
                        -361425954,
                        changed, -1,
                        "com.linecorp.renvizo.feature.mypayment.presentation.form.dialog.ComposableSingletons${'$'}SubmissionKt.lambda-6.<anonymous> (Submission.kt:92)",
                    )
                }
                val centerHorizontally =
                    Alignment.CenterHorizontally
                val spacedBy = Arrangement.a.o(
                    h_2.g(24),
                )
                val modifier: Modifier.Companion =
                    Modifier.Companion
                val measurePolicy =
                    k_2.a(spacedBy, centerHorizontally, composer, 54)
                val compositeKeyHash = ComposablesKt.a(composer, 0)
                val compositionLocalMap =
                    composer.currentCompositionLocalMap
                val materialized =
                    ComposedModifierKt.c(composer, modifier)
                val nodeCompanion = g_2.m0
                val nodeFactory =
                    nodeCompanion.a()
                // Emits the layout node and sets its measure policy, locals, key hash and modifier
                if (composer.applier !is Applier<*>) {
                    ComposablesKt.c()
                }
                // Opens the node that endNode closes after the icon and text. The same
                // insert-or-reuse choice and Updater writes follow as in the other two
                // node-building bodies.
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(nodeFactory)
                } else {
                    composer.useNode()
                }
                val updater = Updater.a(composer)
                Updater.c(updater, measurePolicy, nodeCompanion.e())
                Updater.c(updater, compositionLocalMap, nodeCompanion.g())
                val setCompositeKeyHash =
                    nodeCompanion.b()
                if (updater.g() || updater.C() != compositeKeyHash) {
                    updater.s(compositeKeyHash)
                    updater.D(compositeKeyHash, setCompositeKeyHash)
                }
                Updater.c(updater, materialized, nodeCompanion.f())
                val scope =
                    c0.g_2.a
                // Icon first, then the instant-approval text, both inside the node opened above.
                composer.call { CircleCheckedIcon(null, composer, 0, 1) }
                z3_2.b(
                    i_2.c(
                        ResourceIds.greenFormSubmissionSuccessWithInstantApproval,
                        composer, 0,
                    ),
                    null, 0L, 0L, null, null, null,
                    0L, null, null, 0L, 0, false, 0, 0, null, null, composer,
                    0, 0, 131070,
                )
                composer.endNode()
                if (ComposerKt.J()) {
                    ComposerKt.R()
                }
            }
        }
    }

    /**
     * Same body as lambda5, the close text under a ButtonRowScope, but with its own key and
     * object. Editing one leaves the other unchanged.
     */
    @JvmField
    var lambda7: Function3<ButtonRowScope, Composer, Int, Unit> =
        l1.c_2.c(
            -426_767_528,
            false,
            ButtonIconLambda,
        ) as Function3<ButtonRowScope, Composer, Int, Unit>

    private object ButtonIconLambda : Lambda<Unit>(3),
        Function3<ButtonRowScope, Composer, Int, Unit> {
        override operator fun invoke(
            buttonRowScope: ButtonRowScope,
            composer: Composer,
            changed: Int,
        ) {
            // Same 81 mask as ButtonTextLambda, so changed = 16 with composer.skipping true skips
            // the close text.
            if ((changed and 81) == 16 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                if (ComposerKt.J()) {
                    ComposerKt.S(
                        -426767528,
                        changed, -1,
                        "com.linecorp.renvizo.feature.mypayment.presentation.form.dialog.ComposableSingletons${'$'}SubmissionKt.lambda-7.<anonymous> (Submission.kt:106)",
                    )
                }
                z3_2.b(
                    i_2.c(
                        ResourceIds.close,
                        composer, 0,
                    ),
                    null, 0L, 0L, null, null, null,
                    0L, null, null, 0L, 0, false, 0, 0, null, null, composer,
                    0, 0, 131070,
                )
                if (ComposerKt.J()) {
                    ComposerKt.R()
                }
            }
        }
    }

    /**
     * No getter is defined for lambda8 or lambda9, so they are reached only through their fields.
     */
    @JvmField
    var lambda8: Function2<Composer, Int, Unit> =
        l1.c_2.c(
            2_118_105_261,
            false,
            EmptyBoxLambda,
        ) as Function2<Composer, Int, Unit>

    private object EmptyBoxLambda : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
        // Empty action of arity 0 passed as the handler. Any call
        // FormSubmissionSuccessDialogContent makes to it returns without effect.
        private object NoOpAction : Lambda<Unit>(0), Function0<Unit> {
            override fun invoke() {}
        }

        override fun invoke(composer: Composer, changed: Int) {
            if ((changed and 11) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                if (ComposerKt.J()) {
                    ComposerKt.S(
                        2118105261,
                        changed, -1,
                        "com.linecorp.renvizo.feature.mypayment.presentation.form.dialog.ComposableSingletons${'$'}SubmissionKt.lambda-8.<anonymous> (Submission.kt:133)",
                    )
                }
                val handler = NoOpAction
                // Passes null, the empty handler, composer, 48 and 1 through composer.call. The
                // dialog content therefore runs with an action that ignores every call.
                composer.call { FormSubmissionSuccessDialogContent(
                    null, handler,
                    composer, 48, 1,
                ) }
                if (ComposerKt.J()) {
                    ComposerKt.R()
                }
            }
        }
    }

    @JvmField
    var lambda9: Function2<Composer, Int, Unit> =
        l1.c_2.c(
            1_653_501_705,
            false,
            EmptyColumnLambda,
        ) as Function2<Composer, Int, Unit>

    private object EmptyColumnLambda : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
        // A separate object with the same empty body as NoOpAction, used only by
        // EmptyColumnLambda.
        private object NoOpActionAlt : Lambda<Unit>(0), Function0<Unit> {
            override fun invoke() {}
        }

        override fun invoke(composer: Composer, changed: Int) {
            if ((changed and 11) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                if (ComposerKt.J()) {
                    ComposerKt.S(
                        1653501705,
                        changed, -1,
                        "com.linecorp.renvizo.feature.mypayment.presentation.form.dialog.ComposableSingletons${'$'}SubmissionKt.lambda-9.<anonymous> (Submission.kt:139)",
                    )
                }
                val handler = NoOpActionAlt
                // Same argument pattern as EmptyBoxLambda, but for the instant-approval dialog
                // content and with NoOpActionAlt as its handler.
                composer.call { FormSubmissionSuccessWithInstantApprovalDialogContent(
                    null, handler,
                    composer, 48, 1,
                ) }
                if (ComposerKt.J()) {
                    ComposerKt.R()
                }
            }
        }
    }

    /**
     * The only getter used inside this object, by ColumnContentLambda. It returns the field's
     * current value, so a reassigned lambda1 is picked up on that body's next run.
     */
    fun getLambda1():
        Function2<Composer, Int, Unit> {
        return lambda1
    }

    /**
     * Returns whatever lambda2 holds at call time, which may differ from the value set at
     * initialization since the field is a var.
     */
    fun getLambda2():
        Function2<Composer, Int, Unit> {
        return lambda2
    }

    fun getLambda3():
        Function2<Composer, Int, Unit> {
        return lambda3
    }

    fun getLambda4():
        Function2<Composer, Int, Unit> {
        return lambda4
    }

    /**
     * Returns the three-parameter type because lambda5 takes a ButtonRowScope before the composer
     * and the changed bits.
     */
    fun getLambda5():
        Function3<ButtonRowScope, Composer, Int, Unit> {
        return lambda5
    }

    fun getLambda6():
        Function2<Composer, Int, Unit> {
        return lambda6
    }

    /**
     * Like getLambda5, returns the Function3 type, matching the ButtonRowScope parameter of
     * lambda7.
     */
    fun getLambda7():
        Function3<ButtonRowScope, Composer, Int, Unit> {
        return lambda7
    }
}
