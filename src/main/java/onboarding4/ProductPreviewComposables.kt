/*
 * Holds prebuilt composable lambdas for a product preview screen: a spinner, several
 * resource-backed text labels, a fixed "0.00" amount, a "฿" prefix for a form text field, and a
 * button row with a label, a spacer and a trailing icon. Each lambda is built once by
 * composableLambdaInstance with its own key and cast to a plain function type, so a caller can
 * pass it straight into a content slot. Every body runs the same steps in the same order. It first
 * decides from the masked change flags and composer.skipping whether to run at all. If it runs, it
 * opens a trace event when tracing, emits its UI and closes the event; otherwise it calls
 * skipToGroupEnd. The lambdas share no state beyond the Composer they are handed.
 */
package onboarding4

import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.ui.AppIcons
import app.ui.bodyFontFamily
import app.ui.component.ButtonRowScope
import app.ui.component.CircularProgressIndicator
import res.OnboardingStrings
import scope.FormTextFieldScope

// Composable lambda singletons of the product preview screen; each block skips its body while its inputs are unchanged.
@Suppress("UNCHECKED_CAST")
internal object ProductPreviewComposables {

    /**
     * Loading content that draws CircularProgressIndicator with fixed arguments, so it looks the
     * same at every call site; the key 89598663 is passed again to traceEventStart so the trace
     * event lines up with this lambda's group.
     */
    val slot1 = composableLambdaInstance(
        89598663,
        false,
        { composer: Composer, index: Int ->

            if(index and 11 != 2 || !composer.skipping) {

                // Both trace calls are guarded by the same isTraceInProgress check, so when no
                // trace is being recorded they are skipped together and stay paired.
                if(isTraceInProgress()) {
                    traceEventStart(89598663, index, -1, "com.linecorp.renvizo.feature.onboarding.screen.ComposableSingletons\$ProductPreviewScreenKt.lambda-1.<anonymous> (ProductPreviewScreen.kt:128)")
                }

                CircularProgressIndicator(null, true, composer, 48, 1)

                // The end call comes after the UI is emitted, so the traced span covers the
                // spinner's composition.
                if(isTraceInProgress()) {
                    traceEventEnd()
                }
            } else {

                // Reached only when index and 11 equals 2 and the composer is skipping; for
                // example index 2 gives 2, so a skipping composer jumps past the spinner, while
                // index 0 gives 0 and always runs the body.
                composer.skipToGroupEnd()
            }
        }
    ) as (Composer, Int) -> Unit


    /**
     * Title text looked up from OnboardingStrings.productPreviewTitle through stringResource each
     * time the body runs, so the shown words come from the current resources rather than a stored
     * string.
     */
    val slot2 = composableLambdaInstance(
        -1004691295,
        false,
        { composer: Composer, index: Int ->

            if(index and 11 != 2 || !composer.skipping) {

                if(isTraceInProgress()) {
                    traceEventStart(-1004691295, index, -1, "com.linecorp.renvizo.feature.onboarding.screen.ComposableSingletons\$ProductPreviewScreenKt.lambda-2.<anonymous> (ProductPreviewScreen.kt:144)")
                }

                // Only the text is supplied; the other arguments are left to Text's defaults
                // through the trailing default mask, so color, size and style come from the
                // surrounding theme.
                Text(
                    stringResource(OnboardingStrings.productPreviewTitle, composer, 0),
                    null,
                    0L,
                    0L,
                    null,
                    null,
                    null,
                    0L,
                    null,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    null,
                    composer,
                    0,
                    0,
                    131070
                )

                if(isTraceInProgress()) {
                    traceEventEnd()
                }
            } else {

                // Same skip rule as the spinner: index 2 with a skipping composer leaves the
                // previously emitted title in place.
                composer.skipToGroupEnd()
            }
        }
    ) as (Composer, Int) -> Unit


    /**
     * Description text from OnboardingStrings.productPreviewDescription, built exactly like the
     * title lambda apart from its key and string.
     */
    val slot3 = composableLambdaInstance(
        1989952,
        false,
        { composer: Composer, index: Int ->

            if(index and 11 != 2 || !composer.skipping) {

                if(isTraceInProgress()) {
                    traceEventStart(1989952, index, -1, "com.linecorp.renvizo.feature.onboarding.screen.ComposableSingletons\$ProductPreviewScreenKt.lambda-3.<anonymous> (ProductPreviewScreen.kt:145)")
                }

                Text(
                    stringResource(OnboardingStrings.productPreviewDescription, composer, 0),
                    null,
                    0L,
                    0L,
                    null,
                    null,
                    null,
                    0L,
                    null,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    null,
                    composer,
                    0,
                    0,
                    131070
                )

                if(isTraceInProgress()) {
                    traceEventEnd()
                }
            } else {

                composer.skipToGroupEnd()
            }
        }
    ) as (Composer, Int) -> Unit


    /**
     * Section heading from OnboardingStrings.productPreviewSectionTitle; it follows the same skip,
     * trace and emit order as the other text lambdas.
     */
    val slot4 = composableLambdaInstance(
        1496589043,
        false,
        { composer: Composer, index: Int ->

            if(index and 11 != 2 || !composer.skipping) {

                if(isTraceInProgress()) {
                    traceEventStart(1496589043, index, -1, "com.linecorp.renvizo.feature.onboarding.screen.ComposableSingletons\$ProductPreviewScreenKt.lambda-4.<anonymous> (ProductPreviewScreen.kt:207)")
                }

                Text(
                    stringResource(OnboardingStrings.productPreviewSectionTitle, composer, 0),
                    null,
                    0L,
                    0L,
                    null,
                    null,
                    null,
                    0L,
                    null,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    null,
                    composer,
                    0,
                    0,
                    131070
                )

                if(isTraceInProgress()) {
                    traceEventEnd()
                }
            } else {

                composer.skipToGroupEnd()
            }
        }
    ) as (Composer, Int) -> Unit


    /**
     * Field label from OnboardingStrings.productPreviewFieldLabel, with all styling left to Text's
     * defaults.
     */
    val slot5 = composableLambdaInstance(
        196653604,
        false,
        { composer: Composer, index: Int ->

            if(index and 11 != 2 || !composer.skipping) {

                if(isTraceInProgress()) {
                    traceEventStart(196653604, index, -1, "com.linecorp.renvizo.feature.onboarding.screen.ComposableSingletons\$ProductPreviewScreenKt.lambda-5.<anonymous> (ProductPreviewScreen.kt:244)")
                }

                Text(
                    stringResource(OnboardingStrings.productPreviewFieldLabel, composer, 0),
                    null,
                    0L,
                    0L,
                    null,
                    null,
                    null,
                    0L,
                    null,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    null,
                    composer,
                    0,
                    0,
                    131070
                )

                if(isTraceInProgress()) {
                    traceEventEnd()
                }
            } else {

                composer.skipToGroupEnd()
            }
        }
    ) as (Composer, Int) -> Unit


    /**
     * Shows a literal "0.00" instead of a resource lookup, so the value does not change with the
     * app's language.
     */
    val slot6 = composableLambdaInstance(
        -1346405989,
        false,
        { composer: Composer, index: Int ->

            if(index and 11 != 2 || !composer.skipping) {

                if(isTraceInProgress()) {
                    traceEventStart(-1346405989, index, -1, "com.linecorp.renvizo.feature.onboarding.screen.ComposableSingletons\$ProductPreviewScreenKt.lambda-6.<anonymous> (ProductPreviewScreen.kt:283)")
                }

                Text(
                    "0.00",
                    null,
                    0L,
                    0L,
                    null,
                    null,
                    null,
                    0L,
                    null,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    null,
                    composer,
                    6,
                    0,
                    131070
                )

                if(isTraceInProgress()) {
                    traceEventEnd()
                }
            } else {

                composer.skipToGroupEnd()
            }
        }
    ) as (Composer, Int) -> Unit


    /**
     * Content for a FormTextFieldScope slot that draws the "฿" sign; the scope is accepted but
     * never read, so the body depends only on the change flags and the composer.
     */
    val formTextFieldSlot = composableLambdaInstance(
        -949093259,
        false,
        { scope: FormTextFieldScope, composer: Composer, index: Int ->

            if(index and 81 != 16 || !composer.skipping) {

                if(isTraceInProgress()) {
                    traceEventStart(-949093259, index, -1, "com.linecorp.renvizo.feature.onboarding.screen.ComposableSingletons\$ProductPreviewScreenKt.lambda-7.<anonymous> (ProductPreviewScreen.kt:296)")
                }

                // The default mask here is 131006 rather than 131070, a difference of 64 that
                // covers the font family argument, so bodyFontFamily is applied while every other
                // parameter keeps its default.
                Text(
                    "฿",
                    null,
                    0L,
                    0L,
                    null,
                    null,
                    bodyFontFamily,
                    0L,
                    null,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    null,
                    composer,
                    6,
                    0,
                    131006
                )

                if(isTraceInProgress()) {
                    traceEventEnd()
                }
            } else {

                // With index 16, index and 81 is 16, so a skipping composer lands here and keeps
                // the earlier "฿" text.
                composer.skipToGroupEnd()
            }
        }
    ) as (FormTextFieldScope, Composer, Int) -> Unit


    /**
     * Button row content: a resource label, then the scope's IconSpacer, then a trailing icon, all
     * placed inside the caller's ButtonRowScope.
     */
    val buttonSlot = composableLambdaInstance(
        -1351683897,
        false,
        { buttonScope: ButtonRowScope, composer: Composer, index: Int ->
            var index = index

            // When the caller leaves the bits under 14 at zero, the lambda asks the composer
            // whether buttonScope changed and records 4 for changed or 2 for unchanged.
            if(index and 14 == 0) {

                index = index or (if(composer.changed(buttonScope)) {

                    4
                } else {

                    2
                })
            }

            // For example, caller 16 with an unchanged scope gives 18, and 18 and 91 is 18, so a
            // skipping composer skips; a changed scope gives 20, and 20 and 91 is 16, so the body
            // runs.
            if(index and 91 != 18 || !composer.skipping) {

                if(isTraceInProgress()) {
                    traceEventStart(-1351683897, index, -1, "com.linecorp.renvizo.feature.onboarding.screen.ComposableSingletons\$ProductPreviewScreenKt.lambda-8.<anonymous> (ProductPreviewScreen.kt:319)")
                }

                Text(
                    stringResource(OnboardingStrings.productPreviewButtonLabel, composer, 0),
                    null,
                    0L,
                    0L,
                    null,
                    null,
                    null,
                    0L,
                    null,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    null,
                    composer,
                    0,
                    0,
                    131070
                )

                // IconSpacer receives only the scope's change bits (index and 14), so it can reuse
                // the comparison made above instead of checking the scope again.
                buttonScope.IconSpacer(composer, index and 14)
                // The painter comes from AppIcons.buttonTrailingIcon and the modifier from
                // buttonScope.iconModifier, so size and placement follow the row scope;
                // contentDescription is null, so the label beside it carries the meaning.
                Icon(
                    painterResource(AppIcons.buttonTrailingIcon, composer, 0),
                    null,
                    buttonScope.iconModifier(Modifier.Companion),
                    Color.f(),
                    composer,
                    3120 or 8,
                    0
                )

                if(isTraceInProgress()) {
                    traceEventEnd()
                }
            } else {

                composer.skipToGroupEnd()
            }
        }
    ) as (ButtonRowScope, Composer, Int) -> Unit
}
