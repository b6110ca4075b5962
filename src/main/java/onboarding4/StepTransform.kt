/*
 * Gives the enter and exit animation between wizard steps. It passes the transition scope straight
 * to wizardStepTransition, so each step change uses that single transform.
 */
package onboarding4

import androidx.compose.animation.AnimatedContentTransitionScope
import app.onboarding.wizard.wizardStepTransition
import com.linecorp.renvizo.feature.onboarding.model.OnboardingWizardStep
import t.ContentTransform

internal object StepTransform : Function1<AnimatedContentTransitionScope<OnboardingWizardStep>, ContentTransform> { override fun invoke(p1: AnimatedContentTransitionScope<OnboardingWizardStep>): ContentTransform {
return wizardStepTransition(spec = p1)
}}
