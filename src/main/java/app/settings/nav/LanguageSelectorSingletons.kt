/*
 * Holds two composable lambdas for the language selector bottom sheet as properties of one object,
 * so callers read the same instances on every access. One renders the selector label resolved from
 * MainSettingsStrings. The other renders the language icon inside an AnimatedVisibility scope.
 * Both bracket their work with paired trace calls when tracing is active.
 */
package app.settings.nav

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.call
import l1.c_2.c as composableLambdaInstance
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import app.res.PainterResources.painterResource
import app.res.ResourceResolver
import app.settings.MainSettingsIcons
import app.settings.MainSettingsStrings
import app.ui.AppColors
import app.ui.component.Icon
import app.ui.component.Text
import kotlin.jvm.internal.Lambda

/**
 * Singleton Composable lambdas for LanguageSelectorBottomSheetContent.
 *
 * Cached as singleton instances so the same lambda reference is reused
 * across recompositions.
 */
internal object LanguageSelectorSingletons {

    /** lambda-1: language selector text */
    val selectorIconLambda: Function2<Composer, Int, Unit> = composableLambdaInstance(
        key = 1046630440,
        tracked = false,
        block = object : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
            // The body is skipped only when changed masked with 0xb equals 2 and the composer
            // reports it may skip. For example, changed = 2 gives 2 and 0xb = 2, so a skipping
            // composer jumps to the group end. changed = 3 gives 3, so the text is composed.
            override fun invoke(composer: Composer, changed: Int) {
                if ((changed and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Start and end sit behind matching isTraceInProgress checks, so when no trace
                    // is running neither call is made.
                    if (isTraceInProgress()) {
                        traceEventStart(1046630440, changed, -1, "com.example.bizapp.feature.settings.presentation.screen.ComposableSingletons\$LanguageSelectorBottomSheetContentKt.lambda-1.<anonymous> (LanguageSelectorBottomSheetContent.kt:27)")
                    }
                    composer.call { Text(
                        text = ResourceResolver.stringResource(MainSettingsStrings.languageSelectorText, composer, 0),
                    ) }
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
            }
        },
    ) as Function2<Composer, Int, Unit>

    /** lambda-2: AnimatedVisibility content showing the language icon */
    val sheetVisibilityLambda: Function3<AnimatedVisibilityScope, Composer, Int, Unit> = composableLambdaInstance(
        key = 1555089081,
        tracked = false,
        block = object : Lambda<Unit>(3), Function3<AnimatedVisibilityScope, Composer, Int, Unit> {
            // Unlike the text lambda, this body has no skip check, so every invocation resolves
            // the painter and emits the Icon whatever changed holds. The AnimatedVisibilityScope
            // receiver is not read.
            override fun invoke(animatedVisibilityScope: AnimatedVisibilityScope, composer: Composer, changed: Int) {
                if (isTraceInProgress()) {
                    traceEventStart(1555089081, changed, -1, "com.example.bizapp.feature.settings.presentation.screen.ComposableSingletons\$LanguageSelectorBottomSheetContentKt.lambda-2.<anonymous> (LanguageSelectorBottomSheetContent.kt:40)")
                }
                // The painter is resolved with this composer on each run, the icon is tinted with
                // AppColors.paletteColor14, and contentDescription is passed as null.
                composer.call { Icon(
                    painter = painterResource(
                        MainSettingsIcons.languageIcon,
                        composer,
                        0,
                    ),
                    contentDescription = null,
                    tint = AppColors.paletteColor14,
                ) }
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            }
        },
    ) as Function3<AnimatedVisibilityScope, Composer, Int, Unit>
}
