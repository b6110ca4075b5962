/*
 * Picks the screen for one onboarding wizard step and draws it as the animated content body. The
 * steps are seller verification, product preview and the MyPayment form, and any other step draws
 * nothing. Each screen gets the shared nav controller. The completion callbacks given at
 * construction decide where the wizard moves next. The shop info result and the MyPayment view
 * model are shared across steps, which is why the seller step's OTP retry and the preview's back
 * action both reset them.
 */
package onboarding4

import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.State
import androidx.compose.runtime.call
import androidx.navigation.NavController
import app.mypayment.precheck.MyPaymentVerificationViewModel
import app.onboarding.OnboardingViewModel
import app.onboarding.ProductPreviewViewModel
import app.onboarding.SellerVerificationViewModel
import app.tracking.compose.LocalScreenName
import app.tracking.compose.screenViewingEffect
import com.linecorp.renvizo.core.common.result.Result
import com.linecorp.renvizo.feature.mypayment.presentation.form.MyPaymentVerificationForm
import com.linecorp.renvizo.feature.onboarding.model.OnboardingWizardStep
import feature.onboarding.tracking.screenTrackingValue
import onboarding3.createOnboardingActions
import gq.ShopOnboardingInfo
import shop.hasOnlyOtpRevampStepLeft
import t.AnimatedContentScope

internal class StepContent(private val sellerVerificationViewModel: SellerVerificationViewModel, private val navController: NavController, private val shopInfoResult: State<Result<ShopOnboardingInfo>>, private val onStepComplete: () -> Unit, private val onboardingViewModel: OnboardingViewModel, private val myPaymentViewModel: MyPaymentVerificationViewModel, private val productPreviewViewModel: ProductPreviewViewModel, private val onMyPaymentComplete: () -> Unit) : Function4<AnimatedContentScope, OnboardingWizardStep, Composer, Int, Unit> { override fun invoke(
                receiver: AnimatedContentScope,
                step: OnboardingWizardStep,
                p2: Composer,
                p3: Int,
            ) {
when (step) {
                OnboardingWizardStep.SellerVerification -> {
                    // On OTP retry, the step is completed if the latest shop info shows that only
                    // the OTP revamp step is left. Otherwise the shared state is reset so the flow
                    // can be redone. Seller registration finishing always completes the step.
                    p2.call { SellerVerificationScreen(
                        viewModel = sellerVerificationViewModel,
                        navController = navController,
                        onOtpRetry = {
                            if (hasOnlyOtpRevampStepLeft(resultOf(shopInfoResult))) {
                                onStepComplete()
                            } else {
                                // The shop info result is cleared first. Then resetForm runs
                                // before prefillShopInfo, so the MyPayment form is emptied and
                                // then refilled, not the other way round.
                                onboardingViewModel.shopInfoResult.reset()
                                myPaymentViewModel.resetForm()
                                myPaymentViewModel.prefillShopInfo()
                            }
                        },
                        onSellerRegistrationComplete = onStepComplete,
                    ) }
                }
                OnboardingWizardStep.ProductPreview -> {
                    // Popping back from the preview resets the shared shop info result. This is
                    // the same reset that the seller step's OTP retry uses.
                    p2.call { ProductPreviewRoute(
                        viewModel = productPreviewViewModel,
                        navController = navController,
                        onPopBack = { onboardingViewModel.shopInfoResult.reset() },
                    ) }
                }
                OnboardingWizardStep.MyPayment -> {
                    // One tracking value is used twice: it is reported as a screen view and
                    // provided as LocalScreenName. Anything inside the form that reads that local
                    // therefore sees the MyPayment screen name.
                    val screenName = screenTrackingValue(step = OnboardingWizardStep.MyPayment)
                    p2.call { screenViewingEffect(screen = screenName) }
                    p2.call { CompositionLocalProvider(LocalScreenName provides screenName) {
                        // The form's two actions map onto the constructor callbacks. Going to shop
                        // home completes the step, and going to the account list calls
                        // onMyPaymentComplete.
                        MyPaymentVerificationForm(
                            viewModel = myPaymentViewModel,
                            navEntry = navController,
                            actions = createOnboardingActions(
                                navigateToMyShopHome = onStepComplete,
                                navigateToAccountList = onMyPaymentComplete,
                            ),
                        )
                    } }
                }
                else -> Unit
            }
}}
