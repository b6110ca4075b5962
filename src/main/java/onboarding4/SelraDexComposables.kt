/*
 * Supplies the composable lambdas used by the seller OTP screen: an app bar title, a navigation
 * icon, a field label, a spinner and a text label for the button row. Each lambda is created once
 * by composableLambdaInstance with a fixed key and cast to the function type its slot expects. The
 * lambdas that receive a scope, and no other inputs, take that scope's change state from the
 * caller as given. The navigation icon lambda instead asks the composer about both of its inputs
 * before deciding whether to skip. The two button lambdas share the ButtonRowScope function type,
 * so either can be passed where button content is expected.
 */
package onboarding4

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Icon
import s0.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import app.ui.component.ButtonRowScope
import app.ui.component.CircularProgressIndicator
import app.ui.component.NavIconButtonScope
import app.ui.pageTitleStyle
import app.ui.typography
import res.OnboardingIcons
import res.OnboardingStrings
import scope.AppBarScope

// Composable lambda singletons of the seller OTP screen; each block skips its body while its inputs are unchanged.
@Suppress("UNCHECKED_CAST")
internal object SelraDexComposables {

    /**
     * App bar title from OnboardingStrings.selraDexTitle that stretches across the bar via
     * Modifier.fillMaxWidth and takes pageTitleStyle(typography); the AppBarScope itself is not
     * read.
     */
    val appBarSlot =
        composableLambdaInstance(
            key = 58749078,
            tracked = false,
            block = { appBarScope: AppBarScope, composer: Composer, index: Int ->

            if((index and 81 != 16 || !composer.skipping)) {
                // The skip check uses index and 81: a caller value of 16 gives 16, so a skipping
                // composer goes to skipToGroupEnd and the title is not re-emitted.
                if(isTraceInProgress()) {
                        traceEventStart(58749078, index, -1, "com.linecorp.renvizo.feature.onboarding.screen.ComposableSingletons\$SelraDexScreenKt.lambda-1.<anonymous> (SelraDexScreen.kt:253)")
                }

                    Text(
                        stringResource(OnboardingStrings.selraDexTitle, composer, 0),
                        Modifier.fillMaxWidth(),
                        0L,
                        0L,
                        null,
                        null,
                        null,
                        0L,
                        null,
                        null,
                        0L,

                        TextOverflow.b(),

                        false,
                        1,
                        0,
                        null,

                        pageTitleStyle(typography),

                        composer,
                        48,
                        3120,
                        55292)

                if((isTraceInProgress())) {
                        traceEventEnd()
                }
            } else {
                composer.skipToGroupEnd()
            }
        }
    ) as (AppBarScope, Composer, Int) -> Unit


    /**
     * Navigation icon for a NavIconButtonScope that also takes the icon's content description, so
     * the same lambda can serve different descriptions.
     */
    val navIconSlot =
        composableLambdaInstance(
            key = 153980812,
            tracked = false,
            block = { navScope: NavIconButtonScope, contentDescription: String, composer: Composer, index: Int ->
            var changed = index

            if((index and 14 == 0)) {

                // Bits under 14 track navScope: when the caller left them zero, 4 marks a changed
                // scope and 2 an unchanged one, merged with the caller's flags.
                changed = (if((composer.changed(navScope))) {
                        4
                    } else {
                        2
                    }) or index
            }


            if((index and 112 == 0)) {

                // Bits under 112 track contentDescription in the same way, 32 for changed and 16
                // for unchanged; the test reads the caller's original index, so caller-supplied
                // bits are never overwritten.
                changed = changed or (if((composer.changed(contentDescription))) {
                        32
                    } else {
                        16
                    })
            }


            if((changed and 731 != 146 || !composer.skipping)) {
                if(isTraceInProgress()) {
                        traceEventStart(153980812, changed, -1, "com.linecorp.renvizo.feature.onboarding.screen.ComposableSingletons\$SelraDexScreenKt.lambda-2.<anonymous> (SelraDexScreen.kt:237)")
                }

                    // Only contentDescription's change bits (changed and 112) are forwarded to
                    // Icon, so Icon can compare the description without knowing about the scope.
                    Icon(
                        painterResource(OnboardingIcons.navigationIcon, composer, 0),
                        contentDescription,
                        navScope.iconModifier(Modifier.Companion),
                        0L,
                        composer,
                        changed and 112 or 8,
                        8)

                if((isTraceInProgress())) {
                        traceEventEnd()
                }
            } else {
                // Example: caller 128 with both inputs unchanged gives 128 or 2 or 16 = 146, and
                // 146 and 731 is 146, so a skipping composer lands here; a changed description
                // adds 32 instead of 16 and the icon is redrawn.
                composer.skipToGroupEnd()
            }
        }
    ) as (NavIconButtonScope, String, Composer, Int) -> Unit


    /**
     * Label from OnboardingStrings.selraDexLabel, with no scope and every styling parameter left
     * at its default.
     */
    val otpLabelSlot =
        composableLambdaInstance(
            key = -1509264214,
            tracked = false,
            block = { composer: Composer, index: Int ->

            if((index and 11 != 2 || !composer.skipping)) {
                if(isTraceInProgress()) {
                        traceEventStart(-1509264214, index, -1, "com.linecorp.renvizo.feature.onboarding.screen.ComposableSingletons\$SelraDexScreenKt.lambda-3.<anonymous> (SelraDexScreen.kt:269)")
                }

                    Text(
                        stringResource(OnboardingStrings.selraDexLabel, composer, 0),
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
                        131070)

                if((isTraceInProgress())) {
                        traceEventEnd()
                }
            } else {
                composer.skipToGroupEnd()
            }
        }
    ) as (Composer, Int) -> Unit


    /**
     * Button content that shows only a CircularProgressIndicator, using the same arguments as the
     * product preview spinner; the ButtonRowScope is accepted but not used.
     */
    val buttonSlot =
        composableLambdaInstance(
            key = 1468670056,
            tracked = false,
            block = { buttonScope: ButtonRowScope, composer: Composer, index: Int ->

            if((index and 81 != 16 || !composer.skipping)) {
                if(isTraceInProgress()) {
                        traceEventStart(1468670056, index, -1, "com.linecorp.renvizo.feature.onboarding.screen.ComposableSingletons\$SelraDexScreenKt.lambda-4.<anonymous> (SelraDexScreen.kt:383)")
                }

                    CircularProgressIndicator(
                        null,

                        true,

                        composer,
                        48,
                        1)

                if((isTraceInProgress())) {
                        traceEventEnd()
                }
            } else {
                // Skipped the same way as the title: 16 and 81 is 16 while the composer is
                // skipping.
                composer.skipToGroupEnd()
            }
        }
    ) as (ButtonRowScope, Composer, Int) -> Unit


    /**
     * Button content with the text from OnboardingStrings.selraDexButtonLabel; it has the same
     * function type as the spinner lambda, so a caller can swap one for the other.
     */
    val fallbackButtonSlot =
        composableLambdaInstance(
            key = 1285937201,
            tracked = false,
            block = { buttonScope: ButtonRowScope, composer: Composer, index: Int ->

            if((index and 81 != 16 || !composer.skipping)) {
                if(isTraceInProgress()) {
                        traceEventStart(1285937201, index, -1, "com.linecorp.renvizo.feature.onboarding.screen.ComposableSingletons\$SelraDexScreenKt.lambda-5.<anonymous> (SelraDexScreen.kt:390)")
                }

                    Text(
                        stringResource(OnboardingStrings.selraDexButtonLabel, composer, 0),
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
                        131070)

                if((isTraceInProgress())) {
                        traceEventEnd()
                }
            } else {
                composer.skipToGroupEnd()
            }
        }
    ) as (ButtonRowScope, Composer, Int) -> Unit
}
