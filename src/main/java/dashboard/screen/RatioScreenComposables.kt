/*
 * Holds three reusable composable lambdas for the customer ratio screen: a fixed label, a percent
 * value, and a change value shown in parentheses. The last two take an animated content scope and
 * a Float, so they can serve as the content of an animated change of that number. Each one wraps
 * its drawing in optional trace events and renders through material Text.
 */
package dashboard.screen

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.call
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.res.stringResource
import app.common.format.integerFormat
import app.common.format.percentFormat
import app.ui.AppColors
import dashboard.R
import material.Text

object RatioScreenComposables {
    /**
     * Takes no inputs, so it can be skipped outright when recomposition reports nothing new.
     */
    val labelContent: Function2<Composer, Int, Unit> =
        composableLambdaInstance(
            -1_269_764_886,
            false,
            { composer: Composer, changed: Int ->
                if ((changed and 11) == 2 &&
                    composer.skipping
                ) {
                    composer.skipToGroupEnd()
                } else {
                    // Trace events are emitted only while a trace is being recorded, and each
                    // start is paired with the end after the Text.
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -1_269_764_886,
                            changed,
                            -1,
                            "com.linecorp.renvizo.dashboard.presentation.screen.ComposableSingletons\$NewOrReturningCustomerRatioScreenKt.lambda-1.<anonymous> (NewOrReturningCustomerRatioScreen.kt:239)"
                        )
                    }
                    // Shows the localized customer ratio label.
                    composer.call { Text(stringResource(R.string.customer_ratio_label)) }
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
            }
        ) as Function2<Composer, Int, Unit>

    /**
     * Unlike labelContent, it has no skip branch, so each call draws the text for the percent it
     * is given.
     */
    val percentContent: Function4<AnimatedContentScope, Float, Composer, Int, Unit> =
        composableLambdaInstance(
            519_435_927,
            false,
            { _: AnimatedContentScope, percent: Float, composer: Composer, changed: Int ->
                if (isTraceInProgress()) {
                    traceEventStart(
                        519_435_927,
                        changed,
                        -1,
                        "com.linecorp.renvizo.dashboard.presentation.screen.ComposableSingletons\$NewOrReturningCustomerRatioScreenKt.lambda-2.<anonymous> (NewOrReturningCustomerRatioScreen.kt:325)"
                    )
                }
                // The percent goes through integerFormat and stays on one unwrapped line, so the
                // number never breaks.
                composer.call { Text(integerFormat.format(percent), softWrap = false, maxLines = 1) }
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            }
        ) as Function4<AnimatedContentScope, Float, Composer, Int, Unit>

    /**
     * Unlike labelContent, it has no skip branch, so each call draws the text for the ratio it is
     * given.
     */
    val changeContent: Function4<AnimatedContentScope, Float, Composer, Int, Unit> =
        composableLambdaInstance(
            -26_198_962,
            false,
            { _: AnimatedContentScope, ratio: Float, composer: Composer, changed: Int ->
                if (isTraceInProgress()) {
                    traceEventStart(
                        -26_198_962,
                        changed,
                        -1,
                        "com.linecorp.renvizo.dashboard.presentation.screen.ComposableSingletons\$NewOrReturningCustomerRatioScreenKt.lambda-3.<anonymous> (NewOrReturningCustomerRatioScreen.kt:337)"
                    )
                }
                // A formatted ratio X shows as (X) in the secondary text color, on one line
                // without wrapping.
                composer.call { Text(
                    text = "(${percentFormat.format(ratio)})",
                    color = AppColors.secondaryTextColor,
                    softWrap = false,
                    maxLines = 1
                ) }
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            }
        ) as Function4<AnimatedContentScope, Float, Composer, Int, Unit>
}
