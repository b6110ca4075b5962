/*
 * Supplies reusable composable content as function-typed vals on a singleton object, so each
 * lambda is created once and can be passed to slot parameters of other composables. The content
 * covers loading spinners, texts, an icon, button labels and a styled checkbox label, and receiver
 * types limit where some of it can be used. Strings and drawables are resolved during composition
 * through stringResource and painterResource, so they follow the current configuration.
 */
package onboarding4

import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ProvideTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.ui.AppColors
import app.ui.component.ButtonRowScope
import app.ui.component.CircularProgressIndicator
import app.ui.component.IntStateHolder
import app.ui.headingFontFamily
import onboarding4.resources.OnboardingDrawables
import onboarding4.resources.OnboardingStrings

// Shared composable content used by the seller verification screen.
internal object VerificationScreenLambdas {
    /**
     * Full-size spinner; lambda5 is the small variant, made with isSmall = true.
     */
    val lambda1: @Composable () -> Unit = {
        CircularProgressIndicator()
    }

    val lambda2: @Composable () -> Unit = {
        Text(
            text = stringResource(OnboardingStrings.sellerVerificationTitle)
        )
    }

    /**
     * A null contentDescription keeps this icon out of accessibility announcements, and tint
     * recolors it with paletteColor3.
     */
    val lambda3: @Composable () -> Unit = {
        Icon(
            painter = painterResource(OnboardingDrawables.infoIcon),
            contentDescription = null,
            tint = AppColors.paletteColor3
        )
    }

    val lambda4: @Composable () -> Unit = {
        Text(
            text = stringResource(OnboardingStrings.sellerVerificationNotice)
        )
    }

    val lambda5: @Composable () -> Unit = {
        CircularProgressIndicator(isSmall = true)
    }

    /**
     * The ButtonRowScope receiver means this label, like lambda7 and lambda10, can only be passed
     * where that scope is supplied.
     */
    val lambda6: @Composable ButtonRowScope.() -> Unit = {
        Text(
            text = stringResource(OnboardingStrings.secondaryButtonLabel)
        )
    }

    val lambda7: @Composable ButtonRowScope.() -> Unit = {
        Text(
            text = stringResource(OnboardingStrings.primaryButtonLabel)
        )
    }

    val lambda8: @Composable () -> Unit = {
    }

    /**
     * ProvideTextStyle gives the inner Text bodyLarge in paletteColor1 with the heading font, so
     * the Text sets no style itself. onTextLayout runs after each layout, so setCount can be
     * called more than once.
     */
    val lambda9: @Composable IntStateHolder.() -> Unit = {
        ProvideTextStyle(
            value = MaterialTheme.typography.bodyLarge.copy(
                color = AppColors.paletteColor1,
                fontFamily = headingFontFamily,
            )
        ) {
            Text(
                text = stringResource(OnboardingStrings.checkboxLabel),
                // Passes the laid-out text's measurement to the checkbox scope.
                onTextLayout = { newValue ->
                    setCount(newValue.o())
                }
            )
        }
    }

    val lambda10: @Composable ButtonRowScope.() -> Unit = {
        Text(
            text = stringResource(OnboardingStrings.secondaryDialogButtonLabel)
        )
    }
}
