/*
 * Ten composable lambdas, each built through c_2.c, hand one text argument to z3_2.b. Seven pass
 * what i_2.c returns for a StringIds entry, and lambda6 and lambda10 pass the literal "%". Seven
 * take only (Composer, Int). lambda6 and lambda10 also take a BoxScope and lambda7 a
 * ButtonRowScope, which they ignore, and these three test a different skip mask. Each lambda's
 * numeric key goes both to c_2.c and to traceEventStart, and no key repeats. Some text does
 * repeat: the price label, the rate label and "%" each appear twice, in separate fields.
 */
package app.welmetia.discount

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import app.ui.component.ButtonRowScope
import androidx.compose.foundation.layout.BoxScope
import app.compose.internal.c_2
import resources.StringIds
import s0.z3_2
import s2.i_2

/**
 * Composable lambdas of the apply-to-all-variants discount editor, created once and reused.
 * Each one skips when its changed flags allow it and the composer is skipping, and reports
 * trace events while tracing is on.
 */
internal object ApplyToAllVariantsComposables {

    @JvmField
    val lambda1: (Composer, Int) -> Unit = c_2.c(
        132882950,
        false,
        { composer: Composer, changed: Int ->
            if (changed and 0b1011 == 0b10 && composer.skipping) {
                // Reached when (changed and 0b1011) == 0b10, since the infix and binds tighter
                // than ==, and composer.skipping is true. With changed = 2, 2 and 11 gives 2, so
                // the body is skipped. With changed = 3 or 10 the masked value is 3 or 10, so the
                // body runs. It also runs whenever the composer is not skipping.
                composer.skipToGroupEnd()
            } else {
                if (isTraceInProgress()) {
                    // The key repeats the one given to c_2.c, and -1 fills the second dirty-flags
                    // slot. The string labels this event in trace output.
                    traceEventStart(
                        132882950,
                        changed,
                        -1,
                        "com.example.merchant.feature.welmetia.presentation.screen.editor.discount.ComposableSingletons\$ApplyToAllVariantsKt.lambda-1.<anonymous> (ApplyToAllVariants.kt:173)",
                    )
                }
                // i_2.c runs first with StringIds.applyToAllDescription, the composer and 0, and
                // its result becomes z3_2.b's first argument. The arguments before composer are
                // null, 0, 0L or false, and the trailing 0, 0, 131070 are the same in every lambda
                // that passes a StringIds value.
                z3_2.b(
                    i_2.c(
                        StringIds.applyToAllDescription,
                        composer,
                        0,
                    ),
                    null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                    composer, 0, 0, 131070,
                )
                // The tracing flag is read again here rather than remembered, so this end call
                // depends on the state after z3_2.b returns.
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            }
        },
    ) as (Composer, Int) -> Unit

    /**
     * lambda2 follows lambda1 step for step and differs only in its key, -1058775288, and its
     * StringIds.applyToAllTitle id. Negative keys are passed unchanged to both c_2.c and
     * traceEventStart.
     */
    @JvmField
    val lambda2: (Composer, Int) -> Unit = c_2.c(
        -1058775288,
        false,
        { composer: Composer, changed: Int ->
            if (changed and 0b1011 == 0b10 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                if (isTraceInProgress()) {
                    traceEventStart(
                        -1058775288,
                        changed,
                        -1,
                        "com.example.merchant.feature.welmetia.presentation.screen.editor.discount.ComposableSingletons\$ApplyToAllVariantsKt" +
                            ".lambda-2.<anonymous> (ApplyToAllVariants.kt:170)",
                    )
                }
                // Same composer and 0 as in lambda1, so applyToAllTitle is the only input that
                // differs from lambda1's call.
                z3_2.b(
                    i_2.c(
                        StringIds.applyToAllTitle,
                        composer,
                        0,
                    ),
                    null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                    composer, 0, 0, 131070,
                )
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            }
        },
    ) as (Composer, Int) -> Unit

    /**
     * lambda3 carries StringIds.discountSectionTitle. Like the other two-argument lambdas, its
     * mask 0b1011 tests bits 0, 1 and 3 of changed.
     */
    @JvmField
    val lambda3: (Composer, Int) -> Unit = c_2.c(
        152490815,
        false,
        { composer: Composer, changed: Int ->
            if (changed and 0b1011 == 0b10 && composer.skipping) {
                // On this path neither i_2.c nor z3_2.b is called for discountSectionTitle, and no
                // trace event is emitted.
                composer.skipToGroupEnd()
            } else {
                if (isTraceInProgress()) {
                    traceEventStart(
                        152490815,
                        changed,
                        -1,
                        "com.example.merchant.feature.welmetia.presentation.screen.editor.discount.ComposableSingletons\$ApplyToAllVariantsKt" +
                            ".lambda-3.<anonymous> (ApplyToAllVariants.kt:206)",
                    )
                }
                z3_2.b(
                    i_2.c(
                        StringIds.discountSectionTitle,
                        composer,
                        0,
                    ),
                    null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                    composer, 0, 0, 131070,
                )
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            }
        },
    ) as (Composer, Int) -> Unit

    /**
     * lambda4 carries StringIds.discountPriceLabel, the same id as lambda8. The two remain
     * separate fields with keys 284860768 and 265888231, so each reports its own trace event.
     */
    @JvmField
    val lambda4: (Composer, Int) -> Unit = c_2.c(
        284860768,
        false,
        { composer: Composer, changed: Int ->
            if (changed and 0b1011 == 0b10 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                if (isTraceInProgress()) {
                    traceEventStart(
                        284860768,
                        changed,
                        -1,
                        "com.example.merchant.feature.welmetia.presentation.screen.editor.discount.ComposableSingletons\$ApplyToAllVariantsKt" +
                            ".lambda-4.<anonymous> (ApplyToAllVariants.kt:276)",
                    )
                }
                z3_2.b(
                    i_2.c(
                        StringIds.discountPriceLabel,
                        composer,
                        0,
                    ),
                    null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                    composer, 0, 0, 131070,
                )
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            }
        },
    ) as (Composer, Int) -> Unit

    /**
     * lambda5 carries StringIds.discountRateLabel, shared with lambda9, in the same two-argument
     * form.
     */
    @JvmField
    val lambda5: (Composer, Int) -> Unit = c_2.c(
        -431210025,
        false,
        { composer: Composer, changed: Int ->
            if (changed and 0b1011 == 0b10 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                if (isTraceInProgress()) {
                    traceEventStart(
                        -431210025,
                        changed,
                        -1,
                        "com.example.merchant.feature.welmetia.presentation.screen.editor.discount.ComposableSingletons\$ApplyToAllVariantsKt" +
                            ".lambda-5.<anonymous> (ApplyToAllVariants.kt:305)",
                    )
                }
                z3_2.b(
                    i_2.c(
                        StringIds.discountRateLabel,
                        composer,
                        0,
                    ),
                    null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                    composer, 0, 0, 131070,
                )
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            }
        },
    ) as (Composer, Int) -> Unit

    /**
     * lambda6 takes a BoxScope first and discards it as _. Callers must still supply one, because
     * the cast fixes the three-parameter type.
     */
    @JvmField
    val lambda6: (BoxScope, Composer, Int) -> Unit = c_2.c(
        -1041837135,
        false,
        { _: BoxScope, composer: Composer, changed: Int ->
            if (changed and 0b0101_0001 == 0b10000 && composer.skipping) {
                // Reached when (changed and 0b0101_0001) == 0b10000, that is, bit 4 set and bits 0
                // and 6 clear. changed = 16 or 48 masks to 16 and skips while composing is
                // skippable. changed = 17 masks to 17 and runs the body.
                composer.skipToGroupEnd()
            } else {
                if (isTraceInProgress()) {
                    traceEventStart(
                        -1041837135,
                        changed,
                        -1,
                        "com.example.merchant.feature.welmetia.presentation.screen.editor.discount.ComposableSingletons\$ApplyToAllVariantsKt" +
                            ".lambda-6.<anonymous> (ApplyToAllVariants.kt:306)",
                    )
                }
                // The literal "%" takes the place of an i_2.c call, and the first trailing int is
                // 6 where the StringIds lambdas pass 0. All other arguments match theirs.
                z3_2.b(
                    "%",
                    null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                    composer, 6, 0, 131070,
                )
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            }
        },
    ) as (BoxScope, Composer, Int) -> Unit

    /**
     * lambda7 takes a ButtonRowScope, which it ignores, and uses the same 0b0101_0001 mask as
     * lambda6 and lambda10.
     */
    @JvmField
    val lambda7: (ButtonRowScope, Composer, Int) -> Unit = c_2.c(
        559477881,
        false,
        { _: ButtonRowScope, composer: Composer, changed: Int ->
            if (changed and 0b0101_0001 == 0b10000 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                if (isTraceInProgress()) {
                    traceEventStart(
                        559477881,
                        changed,
                        -1,
                        "com.example.merchant.feature.welmetia.presentation.screen.editor.discount.ComposableSingletons\$ApplyToAllVariantsKt" +
                            ".lambda-7.<anonymous> (ApplyToAllVariants.kt:337)",
                    )
                }
                // StringIds.applyButtonLabel goes through i_2.c as in the two-argument lambdas.
                // That makes lambda7 the only scoped lambda here whose text comes from a StringIds
                // id.
                z3_2.b(
                    i_2.c(
                        StringIds.applyButtonLabel,
                        composer,
                        0,
                    ),
                    null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                    composer, 0, 0, 131070,
                )
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            }
        },
    ) as (ButtonRowScope, Composer, Int) -> Unit

    /**
     * lambda8 repeats lambda4's StringIds.discountPriceLabel under key 265888231, so editing
     * either call leaves the other unchanged.
     */
    @JvmField
    val lambda8: (Composer, Int) -> Unit = c_2.c(
        265888231,
        false,
        { composer: Composer, changed: Int ->
            if (changed and 0b1011 == 0b10 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                if (isTraceInProgress()) {
                    traceEventStart(
                        265888231,
                        changed,
                        -1,
                        "com.example.merchant.feature.welmetia.presentation.screen.editor.discount.ComposableSingletons\$ApplyToAllVariantsKt" +
                            ".lambda-8.<anonymous> (ApplyToAllVariants.kt:382)",
                    )
                }
                z3_2.b(
                    i_2.c(
                        StringIds.discountPriceLabel,
                        composer,
                        0,
                    ),
                    null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                    composer, 0, 0, 131070,
                )
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            }
        },
    ) as (Composer, Int) -> Unit

    /**
     * lambda9 repeats lambda5's StringIds.discountRateLabel under its own key, -202202928.
     */
    @JvmField
    val lambda9: (Composer, Int) -> Unit = c_2.c(
        -202202928,
        false,
        { composer: Composer, changed: Int ->
            if (changed and 0b1011 == 0b10 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                if (isTraceInProgress()) {
                    traceEventStart(
                        -202202928,
                        changed,
                        -1,
                        "com.example.merchant.feature.welmetia.presentation.screen.editor.discount.ComposableSingletons\$ApplyToAllVariantsKt" +
                            ".lambda-9.<anonymous> (ApplyToAllVariants.kt:416)",
                    )
                }
                z3_2.b(
                    i_2.c(
                        StringIds.discountRateLabel,
                        composer,
                        0,
                    ),
                    null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                    composer, 0, 0, 131070,
                )
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            }
        },
    ) as (Composer, Int) -> Unit

    /**
     * lambda10 matches lambda6 in signature, mask and "%" text. Only its key, -1411750602, and its
     * trace label differ.
     */
    @JvmField
    val lambda10: (BoxScope, Composer, Int) -> Unit = c_2.c(
        -1411750602,
        false,
        { _: BoxScope, composer: Composer, changed: Int ->
            if (changed and 0b0101_0001 == 0b10000 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                if (isTraceInProgress()) {
                    traceEventStart(
                        -1411750602,
                        changed,
                        -1,
                        "com.example.merchant.feature.welmetia.presentation.screen.editor.discount.ComposableSingletons\$ApplyToAllVariantsKt" +
                            ".lambda-10.<anonymous> (ApplyToAllVariants.kt:417)",
                    )
                }
                // The arguments are identical to lambda6's call, including the 6 in place of the
                // usual 0.
                z3_2.b(
                    "%",
                    null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                    composer, 6, 0, 131070,
                )
                // This closes the event opened with key -1411750602, and it runs only if tracing
                // is on at this point too.
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            }
        },
    ) as (BoxScope, Composer, Int) -> Unit
}
