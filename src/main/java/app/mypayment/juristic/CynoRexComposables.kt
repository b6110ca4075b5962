/*
 * Holds twelve content lambdas that pass strings from FormStrings to z3_2 calls. Each one is built
 * once by c_2.c from an int key, the flag false and an anonymous lambda object, then cast to a
 * function type that takes a composer and a changed int; lambda6 and lambda7 also take a RowScope
 * first. Every body follows one path: a mask test on changed, together with composer.skipping,
 * picks between running the body and composer.skipToGroupEnd(). A run is wrapped in o_2.S and
 * o_2.R when o_2.J() is true. Text comes from i_2.c applied to a FormStrings entry and the
 * composer. Plain strings go to z3_2.b, while labels are first built through AnnotatedString.a_2,
 * h, appendMaskChar and q inside a replace group and then go to z3_2.c.
 */
package app.mypayment.juristic

import androidx.compose.foundation.layout.d0_2
import androidx.compose.runtime.l_2
import androidx.compose.runtime.o_2
import androidx.compose.ui.e_2
import app.mypayment.di.FormStrings
import app.ui.appendMaskChar
import androidx.compose.foundation.layout.RowScope
import kotlin.jvm.internal.Lambda
import app.compose.internal.c_2
import s0.z3_2
import s2.i_2
import ui.form.sectionPadding
import androidx.compose.ui.text.AnnotatedString

// Composable lambda singletons used by the juristic payment form screen.
object CynoRexComposables {
    /**
     * All twelve vals are set in declaration order when the object is first accessed, so lambda1
     * is built before lambda2 and so on. The as cast throws ClassCastException at that moment if
     * c_2.c returns something that is not a Function2. The key 1293719993 is also the first
     * argument to o_2.S below, and each lambda here has its own key.
     */
    val lambda1 = c_2.c(
        1293719993,
        false,
        object : Lambda<Unit>(2), Function2<l_2, Int, Unit> {
            override fun invoke(composer: l_2, changed: Int) {
                // The body runs unless changed masked with 0xB is exactly 2 and composer.skipping also
                // returns true. For example, changed = 2 masks to 2 and can fall through to
                // composer.skipToGroupEnd(), while changed = 3 masks to 3 and always runs the body.
                if ((changed and 0xB) != 2 || !composer.skipping) {
                    // o_2.S here and o_2.R after the body are each guarded by their own o_2.J()
                    // test, so a step added between them falls inside the pair whenever both
                    // checks return true.
                    if (o_2.J()) {
                        o_2.S(
                            1293719993,
                            changed,
                            -1,
                            "com.linecorp.renvizo.feature.mypayment.presentation.form.juristic.ComposableSingletons\$MainKt.lambda-1.<anonymous> (Main.kt:450)"
                        )
                    }
                    // The first argument is the resolved titleText, and the second is
                    // d0_2.k(e_2.u_3, sectionPadding, 0.0f, 2, null) rather than the null that the
                    // message lambdas pass. The last int, 131068, is 131070 with bit 1 (value 2)
                    // cleared, and in the shown calls that bit is cleared exactly where a non-null
                    // second argument is supplied, so the two move together.
                    z3_2.b(
                        i_2.c(FormStrings.titleText, composer, 0),
                        d0_2.k(e_2.u_3, sectionPadding, 0.0f, 2, null),
                        0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                        composer, 0, 0, 131068
                    )
                    // Closes the o_2.S call made at the top of the body; it runs only after z3_2.b
                    // returns, so an exception thrown there skips it.
                    if (o_2.J()) {
                        o_2.R()
                    }
                } else {
                    // This branch is reached only when the mask test gives 2 and composer.skipping is
                    // true, so none of the body above runs on this call.
                    composer.skipToGroupEnd()
                }
            }
        }
    ) as Function2<l_2, Int, Unit>
    /**
     * lambda2 has the same two-argument shape as lambda1 but produces a field label instead of
     * plain text, using key 1240489977 in both c_2.c and o_2.S.
     */
    val lambda2 = c_2.c(
        1240489977,
        false,
        object : Lambda<Unit>(2), Function2<l_2, Int, Unit> {
            override fun invoke(composer: l_2, changed: Int) {
                // Bit 2 (value 4) lies outside the 0xB mask, so changed = 6 masks to 2 just like
                // changed = 2 and may skip, whereas changed = 10 masks to 10 and always runs the
                // body.
                if ((changed and 0xB) != 2 || !composer.skipping) {
                    if (o_2.J()) {
                        o_2.S(
                            1240489977,
                            changed,
                            -1,
                            "com.linecorp.renvizo.feature.mypayment.presentation.form.juristic.ComposableSingletons\$MainKt.lambda-2.<anonymous> (Main.kt:715)"
                        )
                    }
                    // The label is built between startReplaceGroup and endReplaceGroup with the
                    // key 245937163, which no other group in this object uses. The end call has to
                    // run on every path that ran the start, so an early return added between them
                    // would leave the group open.
                    composer.startReplaceGroup(245937163)
                    // The builder comes from AnnotatedString.a_2(0, 1, null) on every run, and the
                    // label text is added before appendMaskChar, so the mask character follows the
                    // label.
                    val builder = AnnotatedString.a_2(0, 1, null)
                    builder.h(i_2.c(FormStrings.firstFieldLabel, composer, 0))
                    appendMaskChar(builder)
                    // labelText is taken after both additions and before the group ends, and it is
                    // the only value carried out of the group to z3_2.c.
                    val labelText = builder.q()
                    composer.endReplaceGroup()
                    // z3_2.c receives the built label plus a longer run of null and zero arguments
                    // than z3_2.b gets. Its last int, 524286, sets bits 1 through 18 and leaves
                    // bit 0 clear, whereas 131070 sets bits 1 through 16.
                    z3_2.c(
                        labelText,
                        null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, null, null,
                        composer, 0, 0, 524286
                    )
                    if (o_2.J()) {
                        o_2.R()
                    }
                } else {
                    // Reached only when the 0xB mask gives 2 and composer.skipping is true; on
                    // this path no label is built and the replace group above is never opened.
                    composer.skipToGroupEnd()
                }
            }
        }
    ) as Function2<l_2, Int, Unit>
    /**
     * lambda3 repeats lambda2 step for step, with key -1597588638 and the secondFieldLabel string.
     * A change to how labels are built therefore has to be made in each label lambda: lambda2,
     * lambda3, lambda5, lambda8 and lambda11.
     */
    val lambda3 = c_2.c(
        -1597588638,
        false,
        object : Lambda<Unit>(2), Function2<l_2, Int, Unit> {
            override fun invoke(composer: l_2, changed: Int) {
                if ((changed and 0xB) != 2 || !composer.skipping) {
                    if (o_2.J()) {
                        o_2.S(
                            -1597588638,
                            changed,
                            -1,
                            "com.linecorp.renvizo.feature.mypayment.presentation.form.juristic.ComposableSingletons\$MainKt.lambda-3.<anonymous> (Main.kt:761)"
                        )
                    }
                    // Group key -259619271 differs from every other group key in this object.
                    composer.startReplaceGroup(-259619271)
                    val builder = AnnotatedString.a_2(0, 1, null)
                    builder.h(i_2.c(FormStrings.secondFieldLabel, composer, 0))
                    appendMaskChar(builder)
                    val labelText = builder.q()
                    composer.endReplaceGroup()
                    z3_2.c(
                        labelText,
                        null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, null, null,
                        composer, 0, 0, 524286
                    )
                    if (o_2.J()) {
                        o_2.R()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
    ) as Function2<l_2, Int, Unit>
    /**
     * lambda4 matches lambda1 except for key 904470306 and the sectionTitleText string. It is one
     * of only two bodies here that pass a d0_2.k value as the second argument of z3_2.b.
     */
    val lambda4 = c_2.c(
        904470306,
        false,
        object : Lambda<Unit>(2), Function2<l_2, Int, Unit> {
            override fun invoke(composer: l_2, changed: Int) {
                if ((changed and 0xB) != 2 || !composer.skipping) {
                    if (o_2.J()) {
                        o_2.S(
                            904470306,
                            changed,
                            -1,
                            "com.linecorp.renvizo.feature.mypayment.presentation.form.juristic.ComposableSingletons\$MainKt.lambda-4.<anonymous> (Main.kt:812)"
                        )
                    }
                    // Same argument layout and 131068 mask as in lambda1, with the second argument
                    // built from the same e_2.u_3 and sectionPadding values.
                    z3_2.b(
                        i_2.c(FormStrings.sectionTitleText, composer, 0),
                        d0_2.k(e_2.u_3, sectionPadding, 0.0f, 2, null),
                        0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                        composer, 0, 0, 131068
                    )
                    if (o_2.J()) {
                        o_2.R()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
    ) as Function2<l_2, Int, Unit>
    /**
     * lambda5 and lambda8 both build their label from FormStrings.choiceLabel and differ only in
     * the keys passed to c_2.c, o_2.S and startReplaceGroup. They yield the same label text while
     * remaining two separate objects.
     */
    val lambda5 = c_2.c(
        -928480262,
        false,
        object : Lambda<Unit>(2), Function2<l_2, Int, Unit> {
            override fun invoke(composer: l_2, changed: Int) {
                if ((changed and 0xB) != 2 || !composer.skipping) {
                    if (o_2.J()) {
                        o_2.S(
                            -928480262,
                            changed,
                            -1,
                            "com.linecorp.renvizo.feature.mypayment.presentation.form.juristic.ComposableSingletons\$MainKt.lambda-5.<anonymous> (Main.kt:823)"
                        )
                    }
                    // Group key -1270733731 here and 1507560366 in lambda8 keep the two
                    // choiceLabel builds under different keys.
                    composer.startReplaceGroup(-1270733731)
                    val builder = AnnotatedString.a_2(0, 1, null)
                    builder.h(i_2.c(FormStrings.choiceLabel, composer, 0))
                    appendMaskChar(builder)
                    val labelText = builder.q()
                    composer.endReplaceGroup()
                    // The label built above is the first argument, with the same 524286 mask as in
                    // the other label lambdas.
                    z3_2.c(
                        labelText,
                        null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, null, null,
                        composer, 0, 0, 524286
                    )
                    if (o_2.J()) {
                        o_2.R()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
    ) as Function2<l_2, Int, Unit>
    /**
     * lambda6 is created with Lambda arity 3 and cast to Function3, so a call must pass a RowScope
     * ahead of the composer and changed values.
     */
    val lambda6 = c_2.c(
        1568230257,
        false,
        object : Lambda<Unit>(3), Function3<RowScope, l_2, Int, Unit> {
            // invoke only forwards its three arguments unchanged to render, so the skip test and
            // the body both live in render.
            override fun invoke(radioButtonScope: RowScope, composer: l_2, changed: Int) {
                render(radioButtonScope, composer, changed)
            }

            // Bit 5 (value 32) lies outside 0x51, so changed = 48 masks to 16 and may skip, while
            // changed = 80 masks to 80 and always renders.
            fun render(radioButtonScope: RowScope, composer: l_2, changed: Int) {
                // The three-argument singletons test changed masked with 0x51 against 16, not 0xB
                // against 2. For example, changed = 16 masks to 16 and can reach composer.skipToGroupEnd(),
                // while changed = 17 masks to 17 and always renders.
                if ((changed and 0x51) != 16 || !composer.skipping) {
                    if (o_2.J()) {
                        o_2.S(
                            1568230257,
                            changed,
                            -1,
                            "com.linecorp.renvizo.feature.mypayment.presentation.form.juristic.ComposableSingletons\$MainKt.lambda-6.<anonymous> (Main.kt:836)"
                        )
                    }
                    // The second argument of z3_2.b is null here with mask 131070, unlike the
                    // 131068 calls that pass a d0_2.k value.
                    z3_2.b(
                        i_2.c(FormStrings.firstOptionText, composer, 0),
                        null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                        composer, 0, 0, 131070
                    )
                    if (o_2.J()) {
                        o_2.R()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
    ) as Function3<RowScope, l_2, Int, Unit>
    /**
     * lambda7 repeats lambda6, using key 24605352 and FormStrings.secondOptionText.
     */
    val lambda7 = c_2.c(
        24605352,
        false,
        object : Lambda<Unit>(3), Function3<RowScope, l_2, Int, Unit> {
            override fun invoke(radioButtonScope: RowScope, composer: l_2, changed: Int) {
                render(radioButtonScope, composer, changed)
            }

            fun render(radioButtonScope: RowScope, composer: l_2, changed: Int) {
                // With changed = 1, the mask gives 1, which is not 16, so the body runs for that
                // value no matter what composer.skipping returns.
                if ((changed and 0x51) != 16 || !composer.skipping) {
                    if (o_2.J()) {
                        o_2.S(
                            24605352,
                            changed,
                            -1,
                            "com.linecorp.renvizo.feature.mypayment.presentation.form.juristic.ComposableSingletons\$MainKt.lambda-7.<anonymous> (Main.kt:847)"
                        )
                    }
                    z3_2.b(
                        i_2.c(FormStrings.secondOptionText, composer, 0),
                        null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                        composer, 0, 0, 131070
                    )
                    if (o_2.J()) {
                        o_2.R()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
    ) as Function3<RowScope, l_2, Int, Unit>
    /**
     * lambda8 is the second label built from FormStrings.choiceLabel, with key 291095699 and group
     * key 1507560366.
     */
    val lambda8 = c_2.c(
        291095699,
        false,
        object : Lambda<Unit>(2), Function2<l_2, Int, Unit> {
            override fun invoke(composer: l_2, changed: Int) {
                if ((changed and 0xB) != 2 || !composer.skipping) {
                    if (o_2.J()) {
                        o_2.S(
                            291095699,
                            changed,
                            -1,
                            "com.linecorp.renvizo.feature.mypayment.presentation.form.juristic.ComposableSingletons\$MainKt.lambda-8.<anonymous> (Main.kt:878)"
                        )
                    }
                    composer.startReplaceGroup(1507560366)
                    val builder = AnnotatedString.a_2(0, 1, null)
                    builder.h(i_2.c(FormStrings.choiceLabel, composer, 0))
                    appendMaskChar(builder)
                    val labelText = builder.q()
                    composer.endReplaceGroup()
                    z3_2.c(
                        labelText,
                        null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, null, null,
                        composer, 0, 0, 524286
                    )
                    if (o_2.J()) {
                        o_2.R()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
    ) as Function2<l_2, Int, Unit>
    /**
     * lambda9, lambda10 and lambda12 share one shape: a FormStrings message is passed to z3_2.b
     * with null as the second argument and mask 131070, and they differ only in key and string.
     */
    val lambda9 = c_2.c(
        1491616922,
        false,
        object : Lambda<Unit>(2), Function2<l_2, Int, Unit> {
            override fun invoke(composer: l_2, changed: Int) {
                // With changed = 0, the mask gives 0, which is not 2. Because || stops at the
                // first true test, the body runs without composer.skipping being read.
                if ((changed and 0xB) != 2 || !composer.skipping) {
                    if (o_2.J()) {
                        o_2.S(
                            1491616922,
                            changed,
                            -1,
                            "com.linecorp.renvizo.feature.mypayment.presentation.form.juristic.ComposableSingletons\$MainKt.lambda-9.<anonymous> (Main.kt:918)"
                        )
                    }
                    z3_2.b(
                        i_2.c(FormStrings.firstMessageText, composer, 0),
                        null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                        composer, 0, 0, 131070
                    )
                    if (o_2.J()) {
                        o_2.R()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
    ) as Function2<l_2, Int, Unit>
    /**
     * lambda10 uses key 737592633 and FormStrings.secondMessageText; otherwise its body matches
     * lambda9.
     */
    val lambda10 = c_2.c(
        737592633,
        false,
        object : Lambda<Unit>(2), Function2<l_2, Int, Unit> {
            override fun invoke(composer: l_2, changed: Int) {
                if ((changed and 0xB) != 2 || !composer.skipping) {
                    if (o_2.J()) {
                        o_2.S(
                            737592633,
                            changed,
                            -1,
                            "com.linecorp.renvizo.feature.mypayment.presentation.form.juristic.ComposableSingletons\$MainKt.lambda-10.<anonymous> (Main.kt:921)"
                        )
                    }
                    z3_2.b(
                        i_2.c(FormStrings.secondMessageText, composer, 0),
                        null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                        composer, 0, 0, 131070
                    )
                    if (o_2.J()) {
                        o_2.R()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
    ) as Function2<l_2, Int, Unit>
    /**
     * lambda11 is the last label lambda, using thirdFieldLabel and group key -83677776.
     */
    val lambda11 = c_2.c(
        -703111446,
        false,
        object : Lambda<Unit>(2), Function2<l_2, Int, Unit> {
            override fun invoke(composer: l_2, changed: Int) {
                if ((changed and 0xB) != 2 || !composer.skipping) {
                    if (o_2.J()) {
                        o_2.S(
                            -703111446,
                            changed,
                            -1,
                            "com.linecorp.renvizo.feature.mypayment.presentation.form.juristic.ComposableSingletons\$MainKt.lambda-11.<anonymous> (Main.kt:927)"
                        )
                    }
                    // As in every label lambda, the group opened here is closed right after
                    // labelText is read and before z3_2.c runs, so the z3_2.c call sits outside
                    // the replace group.
                    composer.startReplaceGroup(-83677776)
                    val builder = AnnotatedString.a_2(0, 1, null)
                    builder.h(i_2.c(FormStrings.thirdFieldLabel, composer, 0))
                    appendMaskChar(builder)
                    val labelText = builder.q()
                    composer.endReplaceGroup()
                    z3_2.c(
                        labelText,
                        null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, null, null,
                        composer, 0, 0, 524286
                    )
                    if (o_2.J()) {
                        o_2.R()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
    ) as Function2<l_2, Int, Unit>
    /**
     * lambda12, the last val, is set after the eleven before it during object initialization and
     * follows the lambda9 message shape with thirdMessageText.
     */
    val lambda12 = c_2.c(
        -225378580,
        false,
        object : Lambda<Unit>(2), Function2<l_2, Int, Unit> {
            override fun invoke(composer: l_2, changed: Int) {
                if ((changed and 0xB) != 2 || !composer.skipping) {
                    if (o_2.J()) {
                        o_2.S(
                            -225378580,
                            changed,
                            -1,
                            "com.linecorp.renvizo.feature.mypayment.presentation.form.juristic.ComposableSingletons\$MainKt.lambda-12.<anonymous> (Main.kt:936)"
                        )
                    }
                    z3_2.b(
                        i_2.c(FormStrings.thirdMessageText, composer, 0),
                        null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                        composer, 0, 0, 131070
                    )
                    if (o_2.J()) {
                        o_2.R()
                    }
                } else {
                    // The skip path here, as in each of the twelve bodies, calls only
                    // composer.skipToGroupEnd() and leaves o_2.S and o_2.R uncalled.
                    composer.skipToGroupEnd()
                }
            }
        }
    ) as Function2<l_2, Int, Unit>
}
