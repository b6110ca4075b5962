package onboarding4

import android.content.Context
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.navigation.NavController
import app.analytics.AnalyticsTracker
import app.data.bus.RefreshableStateFlowDataBus
import app.mypayment.precheck.MyPaymentVerificationViewModel
import app.onboarding.OnboardingViewModel
import app.onboarding.ProductPreviewViewModel
import app.onboarding.SellerVerificationViewModel
import app.ui.GenericExceptionHandler
import app.ui.component.AppBarNavScope
import app.ui.component.ColumnScopeWrapper
import app.ui.component.CtaSpacerHolder
import app.ui.component.Severity
import androidx.compose.foundation.layout.ColumnScope
import com.linecorp.renvizo.core.common.result.Result
import com.linecorp.renvizo.feature.onboarding.model.OnboardingViewState
import com.linecorp.renvizo.feature.onboarding.model.OnboardingWizardStep
import gq.ShopOnboardingInfo

// The onboarding screen's pieces under the names that OnboardingScreen calls: the view models' members, the app
// bar's slots and the content (OnboardingScreenContent), and the decompiled content's own call forms.

/** The step to show: the first unfinished one (OnboardingViewModel's). */
internal val OnboardingViewModel.currentStepFlow get() = sellerVerificationFlow

internal fun ProductPreviewViewModel.clearForm() = clearFieldErrors()
internal fun ProductPreviewViewModel.saveDraft() = saveFormDraft()
internal fun MyPaymentVerificationViewModel.clearForm() = resetForm(shouldReset = true)
internal fun MyPaymentVerificationViewModel.saveDraft() = saveFormDraft()

/** Fetched again (the bus's refresh), as the step switch resets the shop info after a step. */
internal fun <T> RefreshableStateFlowDataBus<T>.reset() = refresh()

internal fun MyPaymentVerificationViewModel.prefillShopInfo() = tryPreFillingShopInfo()

/** The step switch (StepContent) for [step], in the content's animated scope. */
@Composable
internal fun StepContent.content(scope: AnimatedContentScope, step: OnboardingWizardStep) = invoke(scope, step, currentComposer, 0)

internal fun GenericExceptionHandler.handleException(throwable: Throwable) = setExceptionState(throwable)

internal fun <T> resultOf(state: State<T>): T = state.value

@Composable
internal fun AppBarNavScope.BackIconButton(onClick: () -> Unit) = BackButton(onClick = onClick)

/** The form steps' menu: "Clear form" empties the step's form; it waits while a submission runs. */
@Composable
internal fun RowScope.OnboardingAppBarActions(
    context: Context,
    tracker: AnalyticsTracker?,
    currentStep: OnboardingWizardStep,
    isSubmitting: Boolean,
    isLoadingShown: Boolean,
    onClearForm: () -> Unit,
) {
    if (currentStep == OnboardingWizardStep.SellerVerification) return
    var expanded by remember { mutableStateOf(false) }
    IconButton(onClick = { expanded = true }, enabled = !isSubmitting && !isLoadingShown) {
        Icon(Icons.Filled.MoreVert, contentDescription = null)
    }
    DropdownMenu(expanded = expanded, onDismissRequest = { expanded = false }) {
        DropdownMenuItem(onClick = { expanded = false; onClearForm() }) {
            OnboardingScreenComposables.composableLambda6(this, currentComposer, 0)
        }
    }
}

/** The MyPayment step's banner under the app bar (MyPaymentBarContent). */
@Composable
internal fun ColumnScopeWrapper.OnboardingAppBarBottom(
    currentStep: OnboardingWizardStep,
    myPaymentVerificationViewModel: MyPaymentVerificationViewModel,
) = MyPaymentBarContent(myPaymentVerificationViewModel, rememberUpdatedState(currentStep))(this, currentComposer, 0)

/** The screen's content (OnboardingScreenContent) for a view state: leaving to the shop's home ends a step, the account list the MyPayment form. */
@Composable
internal fun AnimatedContentScope.OnboardingContent(
    modifier: Modifier,
    paddingValues: PaddingValues,
    viewState: OnboardingViewState,
    shopInfoResult: Result<ShopOnboardingInfo>,
    steps: List<OnboardingWizardStep>,
    completedSteps: List<OnboardingWizardStep>,
    currentStep: OnboardingWizardStep,
    sellerVerificationViewModel: SellerVerificationViewModel,
    navController: NavController,
    navigateToMyShopHome: () -> Unit,
    onboardingViewModel: OnboardingViewModel,
    myPaymentVerificationViewModel: MyPaymentVerificationViewModel,
    productPreviewViewModel: ProductPreviewViewModel,
    navigateToAccountList: () -> Unit,
) = OnboardingScreenContent(
    modifier, paddingValues, rememberUpdatedState(shopInfoResult), rememberUpdatedState(steps), rememberUpdatedState(completedSteps),
    rememberUpdatedState(currentStep), sellerVerificationViewModel, navController, navigateToMyShopHome, onboardingViewModel,
    myPaymentVerificationViewModel, productPreviewViewModel, navigateToAccountList,
).renderContent(this, viewState)

// The MyPayment-only notice's slots (OnboardingScreenComposables): its icon, its message and its title.
internal fun OnboardingScreenComposables.getComposableLambda7() = composableLambda7
internal fun OnboardingScreenComposables.getComposableLambda8() = composableLambda8
internal fun OnboardingScreenComposables.getComposableLambda10() = composableLambda10

/** The notice banner with the decompiled slots: [title] is its icon, [description] its message, [onClick] its title. */
@Composable
internal fun NoticeBanner(
    title: (Composer, Int) -> Unit,
    description: (CtaSpacerHolder, Composer, Int) -> Unit,
    modifier: Modifier,
    onClick: (ColumnScope, Composer, Int) -> Unit,
    severity: Severity,
) {
    val holder = remember { CtaSpacerHolder() }
    app.ui.component.NoticeBanner(
        icon = { title(currentComposer, 0) },
        title = { Column { onClick(this, currentComposer, 0) } },
        modifier = modifier,
        message = { description(holder, currentComposer, 0) },
        type = severity,
    )
}
