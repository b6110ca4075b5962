package onboarding.handler

import androidx.compose.runtime.Composable
import app.onboarding.wizard.SaveDraftBeforeLeaveBackHandler
import app.onboarding.wizard.SaveFormDraftResultEffect
import app.onboarding.wizard.SellerVerificationBackHandler
import com.linecorp.renvizo.core.common.result.Result
import gq.ShopOnboardingInfo

// The wizard's back handlers and draft-save effect (app.onboarding.wizard's), under the names and call forms of its screen.

/** The steps' save results (no result yet counts as loading): the first success, else the first error. */
@Composable
fun SubmitResultEffect(
    productPreviewResult: Result<*>?,
    myPaymentResult: Result<*>?,
    onSuccess: () -> Unit,
    onError: (Throwable?) -> Unit,
) = SaveFormDraftResultEffect(productPreviewResult ?: Result.Loading, myPaymentResult ?: Result.Loading, onSuccess = onSuccess, onError = onError)

@Composable
fun rememberSellerVerificationBackAction(
    shopInfoResult: Result<ShopOnboardingInfo>,
    onTrackBack: () -> Unit,
    onNavigateToMyShopHome: () -> Unit,
    onNavigateToAccountList: () -> Unit,
): () -> Unit = SellerVerificationBackHandler(shopInfoResult, onBack = onTrackBack, onContinue = onNavigateToMyShopHome, onRejected = onNavigateToAccountList)

@Composable
fun rememberOnboardingBackAction(
    onTrackBack: () -> Unit,
    onSaveDraft: () -> Unit,
    onNavigateToAccountList: () -> Unit,
): () -> Unit = SaveDraftBeforeLeaveBackHandler(onBack = onTrackBack, onSaveDraft = onSaveDraft, onLeave = onNavigateToAccountList)
