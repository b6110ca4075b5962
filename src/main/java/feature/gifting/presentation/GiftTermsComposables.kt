/*
 * Holds three composable lambdas for the gift terms block: a title inside a ColumnScope, a second
 * text built from the same title string, and a label that writes text layout data into an
 * IntStateHolder. Each one is a fixed-key composableLambdaInstance kept in this object. Each body
 * has a skip check and a trace section that is opened only while tracing is active. Only the label
 * lambda reads its argument, so it is also the only one that adds that argument's change state to
 * its flags before it decides whether to skip.
 */
package feature.gifting.presentation

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import app.ui.component.IntStateHolder
import androidx.compose.foundation.layout.ColumnScope
import feature.gifting.R
import s0.z3_2
import s2.i_2
import androidx.compose.ui.text.TextLayoutResult

// Composable lambdas shared by the gift terms and conditions.
object GiftTermsComposables {
    /**
     * The ColumnScope argument is unused. Only the composer and change flags affect this body.
     */
    val termsTitleLambda = composableLambdaInstance(-1468885012, false) { _: ColumnScope, composer: Composer, changed: Int ->
        if ((changed and 81) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(-1468885012, changed, -1, "com.linecorp.renvizo.feature.gifting.presentation.ComposableSingletons\$GiftTermsAndConditionsKt.lambda-1.<anonymous> (GiftTermsAndConditions.kt:29)")
            }
            z3_2.b(i_2.c(R.string.gift_terms_title, composer, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    } as Function3<ColumnScope, Composer, Int, Unit>

    /**
     * This lambda follows the same skip pattern with mask 11 and value 2. With changed = 2 it can
     * skip; with changed = 0, 0 and 11 = 0, so the body always runs.
     */
    val termsTextLambda = composableLambdaInstance(-842812337, false) { composer: Composer, changed: Int ->
        if ((changed and 11) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(-842812337, changed, -1, "com.linecorp.renvizo.feature.gifting.presentation.ComposableSingletons\$GiftTermsAndConditionsKt.lambda-2.<anonymous> (GiftTermsAndConditions.kt:43)")
            }
            z3_2.b(i_2.c(R.string.gift_terms_title, composer, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    } as Function2<Composer, Int, Unit>

    val termsCheckboxLambda = composableLambdaInstance(-1281226885, false) { state: IntStateHolder, composer: Composer, changed: Int ->
        var dirty = changed
        // When the bits under mask 14 are zero, the caller has said nothing about state. The
        // composer then compares state itself and records 4 if it changed or 2 if it is the same.
        if ((dirty and 14) == 0) {
            val changedBits: Int
            if (composer.changed(state)) {
                changedBits = 4
            } else {
                changedBits = 2
            }
            dirty = dirty or changedBits
        }

        // Take changed = 16 with an unchanged state: dirty becomes 18, and 18 and 91 = 18, so the
        // group can skip. If state changed, dirty is 20, and 20 and 91 = 16, so the body runs.
        if ((dirty and 91) == 18 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                // Tracing receives dirty rather than changed, so the trace shows the state bits
                // that were folded in above.
                traceEventStart(-1281226885, dirty, -1, "com.linecorp.renvizo.feature.gifting.presentation.ComposableSingletons\$GiftTermsAndConditionsKt.lambda-3.<anonymous> (GiftTermsAndConditions.kt:60)")
            }
            // Every TextLayoutResult given to this lambda pushes its o() value into state, so readers of state
            // see the latest one.
            z3_2.b(i_2.c(R.string.gift_terms_checkbox_label, composer, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, { layoutResult: TextLayoutResult -> state.update(layoutResult.o()) }, null, composer, 0, 0, 98302)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    } as Function3<IntStateHolder, Composer, Int, Unit>
}
