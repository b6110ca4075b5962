/*
 * Lays out the onboarding welcome as one centered column of a logo, two centered texts and a
 * button whose click goes straight to the caller's onStartAction; the screen holds no state of its
 * own.
 */
package onboarding.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.resources2.StyleIds
import app.ui.component.Button

/** The onboarding's welcome: the logo, a greeting and the start button. */
@Composable
fun OnboardingWelcomeScreen(onStartAction: () -> Unit) {
    // spacedBy with CenterVertically keeps 16dp between children and centers the group, so spare
    // height goes above and below it.
    Column(
        modifier = Modifier.fillMaxSize().padding(24.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp, Alignment.CenterVertically),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        ComposableSingletons.logoLambda("logo")
        Text(stringResource(StyleIds.onboarding_welcome_title), textAlign = TextAlign.Center)
        Text(stringResource(StyleIds.onboarding_welcome_message), textAlign = TextAlign.Center)
        // fillMaxWidth overrides the column's horizontal centering, so the button spans the padded
        // width.
        Button(onClick = onStartAction, modifier = Modifier.fillMaxWidth(), content = ComposableSingletons.buttonContentLambda)
    }
}
