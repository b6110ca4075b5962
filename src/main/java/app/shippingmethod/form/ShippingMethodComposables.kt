/*
 * Holds five composable lambda singletons, each built once by composableLambdaInstance under its
 * own fixed key and then reused rather than recreated by callers. Four of them each show one Text
 * whose string comes from ShippingFormStrings through stringResource. iconLambda instead wraps
 * labelLambda in ProvideTextStyle, so the same label is drawn with a restyled theme style. Every
 * body runs the same steps in order: skip if allowed, open a trace section while tracing is on,
 * emit the content, then close the trace section. The RowScope given to the three-argument lambdas
 * goes unused.
 */
package app.shippingmethod.form

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ProvideTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import app.ui.AppColors
import geolocation.picker.ShippingFormStrings

// Composable lambda singletons used by the shipping method screen.
@Suppress("UNCHECKED_CAST")
internal object ShippingMethodComposables {

    /**
     * Shows ShippingFormStrings.labelText as plain Text, and iconLambda uses this same lambda as
     * its styled content.
     */
    val labelLambda: Function2<Composer, Int, Unit> =
        composableLambdaInstance(
            1339173547,
            false,
            { composer: Composer, uiScope: Int ->
                if ((uiScope and 11) == 2 && composer.skipping) {
                    // This branch runs only when the masked flag check matches and the composer
                    // reports skipping, so the Text already emitted is kept and the string is not
                    // resolved again.
                    composer.skipToGroupEnd()
                } else {
                    // The end event below has the same guard, so a start and an end are only
                    // written as a pair inside one call.
                    if (isTraceInProgress()) {
                        traceEventStart(1339173547, uiScope, -1, "com.linecorp.renvizo.feature.settings.shop.shipping_method.screen.ComposableSingletons\$ShippingMethodScreenKt.lambda-2.<anonymous> (ShippingMethodScreen.kt:499)")
                    }
                    // Only the resolved string and the composer carry real values, and every other
                    // Text argument is passed as zero, null or false.
                    Text(stringResource(ShippingFormStrings.labelText, composer, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070)
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
            }
        ) as Function2<Composer, Int, Unit>

    /**
     * Draws labelLambda's text with the style from MaterialTheme.typography.i(), recoloured with
     * AppColors.paletteColor1 and given the weight from FontWeight.Companion.a().
     */
    val iconLambda: Function2<Composer, Int, Unit> =
        composableLambdaInstance(
            1145315770,
            false,
            { composer: Composer, uiScope: Int ->
                if ((uiScope and 11) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (isTraceInProgress()) {
                        traceEventStart(1145315770, uiScope, -1, "com.linecorp.renvizo.feature.settings.shop.shipping_method.screen.ComposableSingletons\$ShippingMethodScreenKt.lambda-3.<anonymous> (ShippingMethodScreen.kt:493)")
                    }
                    val textStyle = MaterialTheme.typography.i()
                    val fontWeight = FontWeight.Companion.a()
                    // copy leaves textStyle unchanged and returns a new style that differs only in
                    // color and fontWeight. labelLambda gets that style through ProvideTextStyle
                    // instead of setting one itself, so changing labelLambda's string also changes
                    // what this lambda shows.
                    ProvideTextStyle(textStyle.copy(color = AppColors.paletteColor1, fontWeight = fontWeight), labelLambda, composer, 48)
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
            }
        ) as Function2<Composer, Int, Unit>

    /**
     * Has the same shape as labelLambda but shows ShippingFormStrings.helperText.
     */
    val helperIconLambda: Function2<Composer, Int, Unit> =
        composableLambdaInstance(
            408770548,
            false,
            { composer: Composer, uiScope: Int ->
                if ((uiScope and 11) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (isTraceInProgress()) {
                        traceEventStart(408770548, uiScope, -1, "com.linecorp.renvizo.feature.settings.shop.shipping_method.screen.ComposableSingletons\$ShippingMethodScreenKt.lambda-4.<anonymous> (ShippingMethodScreen.kt:522)")
                    }
                    Text(stringResource(ShippingFormStrings.helperText, composer, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070)
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
            }
        ) as Function2<Composer, Int, Unit>

    /**
     * Row-scoped content that shows ShippingFormStrings.buttonLabel.
     */
    val buttonLambda: Function3<RowScope, Composer, Int, Unit> =
        composableLambdaInstance(
            1212915445,
            false,
            { rowScope: RowScope, composer: Composer, uiScope: Int ->
                if ((uiScope and 81) == 16 && composer.skipping) {
                    // Here the skip test masks with 81 and expects 16, while the two-argument
                    // lambdas use 11 and 2. Both forms skip only when composer.skipping is also
                    // true.
                    composer.skipToGroupEnd()
                } else {
                    if (isTraceInProgress()) {
                        traceEventStart(1212915445, uiScope, -1, "com.linecorp.renvizo.feature.settings.shop.shipping_method.screen.ComposableSingletons\$ShippingMethodScreenKt.lambda-1.<anonymous> (ShippingMethodScreen.kt:379)")
                    }
                    Text(stringResource(ShippingFormStrings.buttonLabel, composer, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070)
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
            }
        ) as Function3<RowScope, Composer, Int, Unit>

    /**
     * Has the same shape as buttonLambda but shows ShippingFormStrings.textButtonLabel.
     */
    val textButtonLambda: Function3<RowScope, Composer, Int, Unit> =
        composableLambdaInstance(
            1339767179,
            false,
            { rowScope: RowScope, composer: Composer, uiScope: Int ->
                if ((uiScope and 81) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (isTraceInProgress()) {
                        traceEventStart(1339767179, uiScope, -1, "com.linecorp.renvizo.feature.settings.shop.shipping_method.screen.ComposableSingletons\$ShippingMethodScreenKt.lambda-5.<anonymous> (ShippingMethodScreen.kt:537)")
                    }
                    // stringResource resolves the text on each pass that is not skipped, so the
                    // label follows the current resources.
                    Text(stringResource(ShippingFormStrings.textButtonLabel, composer, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070)
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
            }
        ) as Function3<RowScope, Composer, Int, Unit>
}
