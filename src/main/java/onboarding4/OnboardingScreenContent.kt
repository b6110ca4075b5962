/*
 * Renders the onboarding screen body. While the view state is Loading it shows a centered spinner.
 * Otherwise it shows a scrolling column with an optional progress stepper, an optional error
 * banner and the animated form for the current step. All state arrives as Compose State objects
 * and view models through the constructor, and renderContent reads them on each composition.
 */
package onboarding4

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import app.onboarding.OnboardingViewModel
import app.onboarding.ProductPreviewViewModel
import app.onboarding.SellerVerificationViewModel
import app.mypayment.precheck.MyPaymentVerificationViewModel
import app.ui.component.CircularProgressIndicator
import app.ui.component.NoticeBanner
import app.ui.component.Severity
import com.linecorp.renvizo.core.common.result.Result
import com.linecorp.renvizo.feature.onboarding.model.OnboardingViewState
import com.linecorp.renvizo.feature.onboarding.model.OnboardingWizardStep
import gq.ShopOnboardingInfo
import shoponboarding.hasFirstOrderAndOnlyMyPaymentRevampStepLeft
import shoponboarding.hasOnlyOtpRevampStepLeft
import ui.form.FormDensity
import ui.form.ProgressStepper

/**
 * The step states feed the stepper, and currentStepState also picks the animated form. The view
 * models, navController and callbacks go only to StepContent.
 */
internal class OnboardingScreenContent(
    private val modifier: Modifier,
    private val paddingValues: PaddingValues,
    private val resultState: State<Result<ShopOnboardingInfo>>,
    private val stepsState: State<List<OnboardingWizardStep>>,
    private val stepListState: State<List<OnboardingWizardStep>>,
    private val currentStepState: State<OnboardingWizardStep>,
    private val sellerVerificationViewModel: SellerVerificationViewModel,
    private val navController: NavController,
    private val onExit: () -> Unit,
    private val onboardingViewModel: OnboardingViewModel,
    private val myPaymentVerificationViewModel: MyPaymentVerificationViewModel,
    private val productPreviewViewModel: ProductPreviewViewModel,
    private val onOpenChat: () -> Unit,
) {
    /**
     * Must be called from a composable context. viewState is passed in rather than read from a
     * field, so the caller decides when the spinner replaces the form.
     */
    @Composable
    fun renderContent(animatedScope: AnimatedContentScope, viewState: OnboardingViewState) {
        // Box returns Unit, so this returns right after drawing the spinner, and nothing below is
        // composed while loading.
        if (viewState == OnboardingViewState.Loading) return Box(
            modifier = modifier.fillMaxSize(),
            contentAlignment = Alignment.Center,
            content = { CircularProgressIndicator() }
        )

        // One density value is shared by ProgressStepper and StepperContent, so the stepper frame
        // and its steps are laid out at the same size.
        val density = FormDensity.Compact
        Column(
            modifier = Modifier
                .padding(paddingValues)
                .verticalScroll(rememberScrollState()),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The stepper is hidden in two cases: the result shows only the OTP step left, or it
            // shows a first order with only the MyPayment step left. In every other case it is
            // shown.
            if (!hasOnlyOtpRevampStepLeft(resultOf(resultState)) &&
                !hasFirstOrderAndOnlyMyPaymentRevampStepLeft(resultOf(resultState))
            ) {
                ProgressStepper(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(vertical = 16.dp),
                    density = density
                ) {
                    // StepperContent is built from the step states and invoked directly inside the
                    // stepper's scope with the current composer.
                    StepperContent(
                        stepsState,
                        density,
                        stepListState,
                        currentStepState
                    )(this, currentComposer, 0)
                }
            }
            // This repeats the second condition from the stepper check, so in that case the error
            // banner takes the stepper's place above the form.
            if (hasFirstOrderAndOnlyMyPaymentRevampStepLeft(resultOf(resultState))) NoticeBanner(
                title = OnboardingScreenComposables.getComposableLambda7(),
                description = OnboardingScreenComposables.getComposableLambda8(),
                modifier,
                onClick = OnboardingScreenComposables.getComposableLambda10(),
                severity = Severity.Error
            )
            // Each change of the current step animates with StepTransform, and the incoming step
            // is composed through StepContent with this animated scope.
            AnimatedContent(
                targetState = currentStepOf(currentStepState),
                transitionSpec = StepTransform,
                label = "Onboarding form content",
            ) { step ->
                StepContent(
                    sellerVerificationViewModel,
                    navController,
                    resultState,
                    onExit,
                    onboardingViewModel,
                    myPaymentVerificationViewModel,
                    productPreviewViewModel,
                    onOpenChat
                )
                    .content(this, step)
            }
        }
    }
}
