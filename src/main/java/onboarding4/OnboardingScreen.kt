/*
 * Builds the onboarding wizard screen from four view models. Step, shop-info and form flows are
 * collected, and the shop result plus three form results feed rememberOnboardingViewState, whose
 * value drives the animated content. Submit results from the product preview and payment view
 * models drive a debounced loading flag and SubmitResultEffect. The saveable flag
 * wasBackFromStepWithForm ties the back action to those results, so only a save started from back
 * navigates to the account list. The back handler is chosen per step: seller verification has its
 * own, and every other step gets a draft-saving callback.
 */
package onboarding4

import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.window.Dialog
import androidx.navigation.NavController
import com.linecorp.renvizo.core.common.result.Result
import com.linecorp.renvizo.core.common.result.collectAsResultState
import com.linecorp.renvizo.core.common.result.isLoading
import com.linecorp.renvizo.feature.onboarding.model.OnboardingViewState
import com.linecorp.renvizo.feature.onboarding.model.OnboardingWizardStep
import designsystem.ScreenBackgroundColor
import designsystem.asFormResult
import designsystem.rememberDebouncedState
import designsystem.rememberGenericExceptionHandler
import app.mypayment.precheck.MyPaymentVerificationViewModel
import app.mypayment.verification2.collectAsVerificationFormState
import app.onboarding.OnboardingViewModel
import app.onboarding.ProductPreviewViewModel
import app.onboarding.SellerVerificationViewModel
import app.tracking.compose.LocalTracker
import app.tracking.logClick
import app.ui.component.MyShopAppBar
import feature.onboarding.tracking.toTrackingScreen
import form.FormResult
import formstate.collectAsProductPreviewFormState
import formstate.collectAsSellerVerificationFormState
import onboarding.handler.SubmitResultEffect
import onboarding.handler.rememberOnboardingBackAction
import onboarding.handler.rememberSellerVerificationBackAction
import gq.ShopOnboardingInfo

@Composable
internal fun OnboardingScreen(
    modifier: Modifier = Modifier,
    viewModel: OnboardingViewModel,
    sellerVerificationViewModel: SellerVerificationViewModel,
    productPreviewViewModel: ProductPreviewViewModel,
    myPaymentVerificationViewModel: MyPaymentVerificationViewModel,
    navController: NavController,
    navigateToMyShopHome: () -> Unit,
    navigateToAccountList: () -> Unit
) {
    val context = LocalContext.current
    val tracker = LocalTracker.current
    // These three are collected without an initial value, so they start from the flows' current
    // values and recompose on each change.
    val steps by viewModel.stepsFlow.collectAsState()

    val currentStep by viewModel.currentStepFlow.collectAsState()
    val completedSteps by viewModel.completedStepsFlow.collectAsState()

    // The raw State is kept alongside the delegated value because MyShopAppBarTitle takes the
    // State itself and reads it inside its own composition.
    val shopInfoResultState = viewModel.shopInfoResult.collectAsResultState()
    val shopInfoResult by shopInfoResultState
    // Each form flow is collected and mapped to a FormResult, so the view state can be computed
    // from plain values that restart its effect when they change.
    val sellerVerificationFormResult =
        sellerVerificationViewModel.formState.collectAsSellerVerificationFormState().asFormResult()
    val productPreviewFormResult =
        productPreviewViewModel.formStateFlow.collectAsProductPreviewFormState().asFormResult()
    val myPaymentVerificationFormResult =
        myPaymentVerificationViewModel.formDraftFlow.collectAsVerificationFormState().asFormResult()

    val onboardingViewState by rememberOnboardingViewState(
        shopInfoResult,
        sellerVerificationFormResult,
        productPreviewFormResult,
        myPaymentVerificationFormResult
    )

    // Saved across recreation, this is set only by the draft-saving back callback and cleared on a
    // submit error. It gates both the blocking dialog and the navigation on success.
    var wasBackFromStepWithForm by rememberSaveable { mutableStateOf(false) }

    // Both start as null before their flows emit, so isSubmitting stays false until one of them
    // reports loading.
    val productPreviewSubmitResult by productPreviewViewModel.submitResultsFlow.collectAsState(initial = null)
    val myPaymentSubmitResult by myPaymentVerificationViewModel.consentState.collectAsState(initial = null)

    // True while either submit is loading. For example, product preview loading with payment still
    // null gives true, and both null gives false.
    val isSubmitting by rememberUpdatedState(
        productPreviewSubmitResult?.isLoading() == true || myPaymentSubmitResult?.isLoading() == true
    )
    // showLoadingDialog follows isSubmitting through rememberDebouncedState and is also handed to
    // the app bar actions as isLoadingShown.
    val showLoadingDialog by rememberDebouncedState(isSubmitting)

    // Clears the form of the current step only, and steps without a form here are ignored.
    fun clearStepForm() {
        when (currentStep) {
            OnboardingWizardStep.ProductPreview -> productPreviewViewModel.clearForm()
            OnboardingWizardStep.MyPayment -> myPaymentVerificationViewModel.clearForm()
            else -> Unit
        }
    }

    // Saves the current step's draft through its view model. It is reached only from the
    // non-seller-verification back action, right after the flag is set.
    fun saveStep() {
        when (currentStep) {
            OnboardingWizardStep.ProductPreview -> productPreviewViewModel.saveDraft()
            OnboardingWizardStep.MyPayment -> myPaymentVerificationViewModel.saveDraft()
            else -> TODO("Unimplemented for step: $currentStep")
        }
    }

    // The blocking dialog appears only for a submit started by going back from a form step. Its
    // empty dismiss handler keeps it up until showLoadingDialog turns false.
    if (showLoadingDialog && wasBackFromStepWithForm) {
        Dialog(onDismissRequest = {}) {
            CircularProgressIndicator()
        }
    }

    val exceptionHandler = rememberGenericExceptionHandler()
    // On success, this navigates to the account list only when the submit came from the back
    // action. On error, it reports a non-null throwable and resets the flag, so a later ordinary
    // submit does not navigate away.
    SubmitResultEffect(
        productPreviewSubmitResult,
        myPaymentSubmitResult,
        onSuccess = {
            if (wasBackFromStepWithForm) {
                navigateToAccountList()
            }
        },
        onError = { throwable ->
            if (throwable != null) {
                exceptionHandler.handleException(throwable)
            }
            wasBackFromStepWithForm = false
        },
    )

    // Seller verification gets its own handler, which also receives the shop result and home
    // navigation. Every other step uses the generic handler, whose onSaveDraft sets the flag
    // before saving so the submit result can finish the exit.
    val backAction: () -> Unit = if (currentStep == OnboardingWizardStep.SellerVerification) {
        rememberSellerVerificationBackAction(
            shopInfoResult,
            onTrackBack = {
                tracker?.logClick(currentStep.toTrackingScreen(), "back")
            },
            onNavigateToMyShopHome = { navigateToMyShopHome() },
            onNavigateToAccountList = { navigateToAccountList() },
        )
    } else {
        rememberOnboardingBackAction(
            onTrackBack = {
                tracker?.logClick(currentStep.toTrackingScreen(), "back")
            },
            onSaveDraft = {
                // Remember that the user left a step with a form so a successful save returns to the account list
                wasBackFromStepWithForm = true
                saveStep()
            },
            onNavigateToAccountList = { navigateToAccountList() },
        )
    }

    // The Scaffold pads for the system bars. The title receives the raw shop State, the actions
    // receive both the submitting and the debounced flags plus the clear callback, and the body
    // animates whenever onboardingViewState changes.
    Scaffold(
        modifier = modifier.systemBarsPadding().fillMaxSize(),
        topBar = {
            MyShopAppBar(
                title = {
                    MyShopAppBarTitle(shopInfoResultState).Content()
                },
                navigationIcon = {
                    BackIconButton(onClick = { backAction() })
                },
                actions = {
                    OnboardingAppBarActions(
                        context = context,
                        tracker = tracker,
                        currentStep = currentStep,
                        isSubmitting = isSubmitting,
                        isLoadingShown = showLoadingDialog,
                        onClearForm = { clearStepForm() },
                    )
                },
                bottomContent = {
                    OnboardingAppBarBottom(
                        currentStep = currentStep,
                        myPaymentVerificationViewModel = myPaymentVerificationViewModel,
                    )
                },
            )
        },
        backgroundColor = ScreenBackgroundColor,
    ) { paddingValues ->
        AnimatedContent(
            targetState = onboardingViewState,
            label = "Onboarding content",
        ) { viewState ->
            OnboardingContent(
                modifier = modifier,
                paddingValues = paddingValues,
                viewState = viewState,
                shopInfoResult = shopInfoResult,
                steps = steps,
                completedSteps = completedSteps,
                currentStep = currentStep,
                sellerVerificationViewModel = sellerVerificationViewModel,
                navController = navController,
                navigateToMyShopHome = navigateToMyShopHome,
                onboardingViewModel = viewModel,
                myPaymentVerificationViewModel = myPaymentVerificationViewModel,
                productPreviewViewModel = productPreviewViewModel,
                navigateToAccountList = navigateToAccountList,
            )
        }
    }
}

/**
 * Derives the screen view state from shop info and the three form results, starting at Loading.
 * The effect restarts whenever any input changes and recomputes through
 * OnboardingViewState.viewStateOf. Once the value is Form it is never recomputed, so the screen
 * cannot fall back to an earlier state after the form appears. rememberSaveable keeps the value
 * across recreation.
 */
@Composable
fun rememberOnboardingViewState(
    info: Result<ShopOnboardingInfo>,
    sellerVerificationFormResult: FormResult,
    productPreviewFormResult: FormResult,
    myPaymentFormResult: FormResult,
): State<OnboardingViewState> {
    val viewState = rememberSaveable { mutableStateOf(OnboardingViewState.Loading) }
    LaunchedEffect(info, sellerVerificationFormResult, productPreviewFormResult, myPaymentFormResult) {
        // Once the form is shown it stays, regardless of later changes
        if (viewState.value == OnboardingViewState.Form) {
            return@LaunchedEffect
        }
        viewState.value = OnboardingViewState.viewStateOf(
            info,
            sellerVerificationFormResult,
            productPreviewFormResult,
            myPaymentFormResult
        )
    }
    // The State itself is returned, so a caller using by delegation recomposes on each assignment
    // made inside the effect.
    return viewState
}
