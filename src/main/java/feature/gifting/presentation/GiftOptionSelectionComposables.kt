/*
 * Holds three composable lambdas for the gift option selection screen: a header text, an item
 * built with navigation bar padding, and a blank text under a placeholder. Each one is created
 * once with composableLambdaInstance under a fixed key and kept in this object, so every caller
 * gets the same instance. Each body checks its change flags and skips if it can, or else runs its
 * content inside a trace section that is opened only while tracing is on.
 */
package feature.gifting.presentation

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.AppColors
import app.ui.placeholder
import c0.n0_2
import androidx.compose.foundation.layout.navigationBarsPadding
import feature.gifting.R
import s0.t1_2
import s0.z3_2
import s2.i_2

// Composable lambdas shared by the gift option selection screen.
object GiftOptionSelectionComposables {
    /**
     * This lambda and the next take a LazyItemScope, so they can serve as lazy list item content,
     * but the scope itself is ignored.
     */
    val optionTitleLambda = composableLambdaInstance(-2120905930, false) { _: LazyItemScope, composer: Composer, changed: Int ->
        if ((changed and 81) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                // The trace key is the same as the lambda key, and this start is paired with the
                // traceEventEnd call below.
                traceEventStart(-2120905930, changed, -1, "com.linecorp.renvizo.feature.gifting.presentation.ComposableSingletons\$GiftOptionSelectionScreenKt.lambda-1.<anonymous> (GiftOptionSelectionScreen.kt:74)")
            }
            // The header gets 8 dp of bottom padding and AppColors.paletteColor3 as its color.
            z3_2.b(i_2.c(R.string.gift_option_selection_header, composer, 0), Modifier.padding(bottom = 8.dp), AppColors.paletteColor3, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, t1_2.a.c(composer, t1_2.b).b(), composer, 48, 0, 65528)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    } as Function3<LazyItemScope, Composer, Int, Unit>

    val optionSpacerLambda = composableLambdaInstance(1287199486, false) { _: LazyItemScope, composer: Composer, changed: Int ->
        if ((changed and 81) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(1287199486, changed, -1, "com.linecorp.renvizo.feature.gifting.presentation.ComposableSingletons\$GiftOptionSelectionScreenKt.lambda-2.<anonymous> (GiftOptionSelectionScreen.kt:104)")
            }
            // navigationBarsPadding pads this element by the navigation bar insets.
            n0_2.a(Modifier.navigationBarsPadding(), composer, 0)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    } as Function3<LazyItemScope, Composer, Int, Unit>

    // Blank text shown under a loading placeholder.
    val optionSpaceTextLambda = composableLambdaInstance(1990788940, false) { composer: Composer, changed: Int ->
        if ((changed and 11) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(1990788940, changed, -1, "com.linecorp.renvizo.feature.gifting.presentation.ComposableSingletons\$GiftOptionSelectionScreenKt.lambda-3.<anonymous> (GiftOptionSelectionScreen.kt:231)")
            }
            // The thirty spaces give the text characters but nothing visible, and
            // placeholder(true) is drawn over it.
            z3_2.b(" ".repeat(30), Modifier.placeholder(true), 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131068)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    } as Function2<Composer, Int, Unit>
}
