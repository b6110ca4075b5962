package app.onboarding.wizard

import androidx.compose.animation.D
import androidx.compose.animation.I
import androidx.compose.animation.d_2
import androidx.compose.animation.e
import androidx.compose.animation.o
import androidx.compose.animation.q
import com.linecorp.renvizo.feature.onboarding.model.OnboardingWizardStep
import t.ButtonStyle

// Forward and backward moves between steps use mirrored offsets.
fun d_2<OnboardingWizardStep>.wizardStepTransition(): ButtonStyle =
    when {
        // These three pairs take the positive offset first and the negated one second; the pairs
        // below use the opposite signs.
        d() == OnboardingWizardStep.SellerVerification &&
            b() == OnboardingWizardStep.ProductPreview ||
        d() == OnboardingWizardStep.ProductPreview &&
            b() == OnboardingWizardStep.MyPayment ||
        d() == OnboardingWizardStep.SellerVerification &&
            b() == OnboardingWizardStep.MyPayment
        ->
            D { it }.e(
                I { -it })

        // This mirrors the pairs above, but there is no entry for MyPayment to SellerVerification,
        // so that move falls to the else branch.
        d() == OnboardingWizardStep.ProductPreview &&
            b() == OnboardingWizardStep.SellerVerification ||
        d() == OnboardingWizardStep.MyPayment &&
            b() == OnboardingWizardStep.ProductPreview
        ->
            D { -it }.e(
                I { it })

        else ->
            o().e(q())
    }

/** The steps' transition in the call form that the wizard's content passes it (the scope named). */
@JvmName("wizardStepTransitionOf")
fun wizardStepTransition(spec: d_2<OnboardingWizardStep>): ButtonStyle = spec.wizardStepTransition()

// The transition scope's initial and target states under the short names that the transition reads.
private fun <S> d_2<S>.d(): S = initialState
private fun <S> d_2<S>.b(): S = targetState
