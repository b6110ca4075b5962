/*
 * Collects the composable lambdas used by the settings navigation graph as properties of one
 * object, each built once with composableLambdaInstance under its own key with tracking off. They
 * come in three shapes: a four-argument destination body taking an AnimatedContentScope and a
 * NavBackStackEntry, scoped bodies receiving an AppBarScope or a ButtonRowScope, and plain
 * composer-only bodies. Each body that renders something either resolves a string from
 * MainSettingsStrings through ResourceResolver or emits a progress indicator. Each brackets its
 * work with paired trace calls when tracing is active.
 */
package app.settings.nav

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.call
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.navigation.NavBackStackEntry
import app.res.ResourceResolver
import app.settings.MainSettingsStrings
import app.ui.AppBarScope
import app.ui.component.ButtonRowScope
import app.ui.component.CircularProgressIndicator
import app.ui.component.Text
import kotlin.jvm.internal.Lambda

/**
 * Singleton Composable lambdas for NavGraph.
 *
 * Cached as singleton instances so the same lambda reference is reused
 * across recompositions.
 */
internal object NavGraphSingletons {

    /** lambda-1: empty content of a composable destination (only emits trace events) */
    val navigationContent: Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit> = composableLambdaInstance(
        key = 2071614746,
        tracked = false,
        block = object : Lambda<Unit>(4), Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit> {
            // Takes the destination's AnimatedContentScope and NavBackStackEntry but reads
            // neither, and has no skip check. The key 2071614746 is given both to
            // composableLambdaInstance and to traceEventStart, so trace events can be matched to
            // this lambda.
            override fun invoke(
                composableScope: AnimatedContentScope,
                backStackEntry: NavBackStackEntry,
                composer: Composer,
                changed: Int,
            ) {
                // Start and end are each guarded by their own isTraceInProgress check, so without
                // an active trace the body does no work.
                if (isTraceInProgress()) {
                    traceEventStart(2071614746, changed, -1, "com.example.bizapp.feature.settings.presentation.screen.ComposableSingletons\$NavGraphKt.lambda-1.<anonymous> (NavGraph.kt:102)")
                }
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            }
        },
    ) as Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit>

    /** lambda-2: TermsScreen content showing the first terms text */
    val termsFirstLambda: Function3<AppBarScope, Composer, Int, Unit> = composableLambdaInstance(
        key = 360150432,
        tracked = false,
        block = object : Lambda<Unit>(3), Function3<AppBarScope, Composer, Int, Unit> {
            override fun invoke(
                termsScreenScope: AppBarScope,
                composer: Composer,
                changed: Int,
            ) {
                // Scoped bodies mask changed with 0x51 instead of 0xb. For example, changed = 16
                // gives 16 and 0x51 = 16, so a skipping composer jumps to the group end, while
                // changed = 17 gives 17 and the body runs. The AppBarScope receiver is never read.
                if ((changed and 0x51) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (isTraceInProgress()) {
                        traceEventStart(360150432, changed, -1, "com.example.bizapp.feature.settings.presentation.screen.ComposableSingletons\$NavGraphKt.lambda-2.<anonymous> (NavGraph.kt:120)")
                    }
                    // The text is looked up on every run through ResourceResolver.stringResource
                    // with this composer, so it follows whatever
                    // MainSettingsStrings.termsFirstText resolves to at composition time rather
                    // than a value fixed when the object was created.
                    composer.call { Text(
                        text = ResourceResolver.stringResource(MainSettingsStrings.termsFirstText, composer, 0),
                    ) }
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
            }
        },
    ) as Function3<AppBarScope, Composer, Int, Unit>

    /** lambda-3: TermsScreen content showing the second terms text */
    val termsSecondLambda: Function3<AppBarScope, Composer, Int, Unit> = composableLambdaInstance(
        key = -676859969,
        tracked = false,
        block = object : Lambda<Unit>(3), Function3<AppBarScope, Composer, Int, Unit> {
            // Same structure and 0x51 skip rule as termsFirstLambda; only the key, the trace label
            // and the string resource differ. The key given to traceEventStart is the same one
            // passed to composableLambdaInstance, keeping traces aligned with this lambda.
            override fun invoke(
                termsScreenScope: AppBarScope,
                composer: Composer,
                changed: Int,
            ) {
                if ((changed and 0x51) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (isTraceInProgress()) {
                        traceEventStart(-676859969, changed, -1, "com.example.bizapp.feature.settings.presentation.screen.ComposableSingletons\$NavGraphKt.lambda-3.<anonymous> (NavGraph.kt:135)")
                    }
                    composer.call { Text(
                        text = ResourceResolver.stringResource(MainSettingsStrings.termsSecondText, composer, 0),
                    ) }
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
            }
        },
    ) as Function3<AppBarScope, Composer, Int, Unit>

    /** lambda-4: TermsScreen content showing the third terms text */
    val termsThirdLambda: Function3<AppBarScope, Composer, Int, Unit> = composableLambdaInstance(
        key = -1713870370,
        tracked = false,
        block = object : Lambda<Unit>(3), Function3<AppBarScope, Composer, Int, Unit> {
            // Third terms body, identical in shape to the previous two, and the only one of the
            // three that reads MainSettingsStrings.termsThirdText.
            override fun invoke(
                termsScreenScope: AppBarScope,
                composer: Composer,
                changed: Int,
            ) {
                if ((changed and 0x51) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (isTraceInProgress()) {
                        traceEventStart(-1713870370, changed, -1, "com.example.bizapp.feature.settings.presentation.screen.ComposableSingletons\$NavGraphKt.lambda-4.<anonymous> (NavGraph.kt:150)")
                    }
                    composer.call { Text(
                        text = ResourceResolver.stringResource(MainSettingsStrings.termsThirdText, composer, 0),
                    ) }
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
            }
        },
    ) as Function3<AppBarScope, Composer, Int, Unit>

    /** lambda-5: settings title text */
    val settingsTitleLambda: Function2<Composer, Int, Unit> = composableLambdaInstance(
        key = -1226789022,
        tracked = false,
        block = object : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
            // Composer-only bodies mask changed with 0xb. For example, changed = 2 gives 2,
            // letting a skipping composer jump to the group end, while changed = 0 gives 0 and the
            // title is composed. There is no receiver, so only the composer and changed drive the
            // body.
            override fun invoke(composer: Composer, changed: Int) {
                if ((changed and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (isTraceInProgress()) {
                        traceEventStart(-1226789022, changed, -1, "com.example.bizapp.feature.settings.presentation.screen.ComposableSingletons\$NavGraphKt.lambda-5.<anonymous> (NavGraph.kt:161)")
                    }
                    composer.call { Text(
                        text = ResourceResolver.stringResource(MainSettingsStrings.settingsTitleText, composer, 0),
                    ) }
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
            }
        },
    ) as Function2<Composer, Int, Unit>

    /** lambda-6: settings subtitle text */
    val settingsSubtitleLambda: Function2<Composer, Int, Unit> = composableLambdaInstance(
        key = 1424229505,
        tracked = false,
        block = object : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
            // Same 0xb skip rule as settingsTitleLambda; the subtitle and title lambdas are
            // separate instances with distinct keys, so trace events tell them apart.
            override fun invoke(composer: Composer, changed: Int) {
                if ((changed and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (isTraceInProgress()) {
                        traceEventStart(1424229505, changed, -1, "com.example.bizapp.feature.settings.presentation.screen.ComposableSingletons\$NavGraphKt.lambda-6.<anonymous> (NavGraph.kt:162)")
                    }
                    composer.call { Text(
                        text = ResourceResolver.stringResource(MainSettingsStrings.settingsSubtitleText, composer, 0),
                    ) }
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
            }
        },
    ) as Function2<Composer, Int, Unit>

    /** lambda-7: Button label content */
    val buttonLabelLambda: Function3<ButtonRowScope, Composer, Int, Unit> = composableLambdaInstance(
        key = -1392215972,
        tracked = false,
        block = object : Lambda<Unit>(3), Function3<ButtonRowScope, Composer, Int, Unit> {
            // Receives the ButtonRowScope of the button it labels but uses only the composer.
            // Skipping follows the 0x51 rule: changed = 18 also yields 16, because its bit of
            // value 2 lies outside the mask, so it may skip just like changed = 16.
            override fun invoke(
                buttonScope: ButtonRowScope,
                composer: Composer,
                changed: Int,
            ) {
                if ((changed and 0x51) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (isTraceInProgress()) {
                        traceEventStart(-1392215972, changed, -1, "com.example.bizapp.feature.settings.presentation.screen.ComposableSingletons\$NavGraphKt.lambda-7.<anonymous> (NavGraph.kt:172)")
                    }
                    composer.call { Text(
                        text = ResourceResolver.stringResource(MainSettingsStrings.buttonLabelText, composer, 0),
                    ) }
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
            }
        },
    ) as Function3<ButtonRowScope, Composer, Int, Unit>

    /** lambda-8: OutlinedButton label content */
    val outlinedButtonLabelLambda: Function3<ButtonRowScope, Composer, Int, Unit> = composableLambdaInstance(
        key = -909795235,
        tracked = false,
        block = object : Lambda<Unit>(3), Function3<ButtonRowScope, Composer, Int, Unit> {
            // Counterpart of buttonLabelLambda for the outlined button, with the same receiver
            // type and skip rule, but it resolves MainSettingsStrings.outlinedButtonLabelText.
            override fun invoke(
                outlinedButtonScope: ButtonRowScope,
                composer: Composer,
                changed: Int,
            ) {
                if ((changed and 0x51) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (isTraceInProgress()) {
                        traceEventStart(-909795235, changed, -1, "com.example.bizapp.feature.settings.presentation.screen.ComposableSingletons\$NavGraphKt.lambda-8.<anonymous> (NavGraph.kt:179)")
                    }
                    composer.call { Text(
                        text = ResourceResolver.stringResource(MainSettingsStrings.outlinedButtonLabelText, composer, 0),
                    ) }
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
            }
        },
    ) as Function3<ButtonRowScope, Composer, Int, Unit>

    /** lambda-9: progress indicator with default arguments */
    val dialogLambda: Function2<Composer, Int, Unit> = composableLambdaInstance(
        key = -1298005610,
        tracked = false,
        block = object : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
            // The body emits only a CircularProgressIndicator and follows the composer-only 0xb
            // rule. For example, changed = 10 gives 10 and 0xb = 10, not 2, so the indicator is
            // composed.
            override fun invoke(composer: Composer, changed: Int) {
                if ((changed and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (isTraceInProgress()) {
                        traceEventStart(-1298005610, changed, -1, "com.example.bizapp.feature.settings.presentation.screen.ComposableSingletons\$NavGraphKt.lambda-9.<anonymous> (NavGraph.kt:230)")
                    }
                    // Called with all default arguments, so unlike the other bodies no string or
                    // color lookup happens here.
                    composer.call { CircularProgressIndicator() }
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
            }
        },
    ) as Function2<Composer, Int, Unit>
}
