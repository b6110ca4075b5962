/*
 * Adapts MyPaymentRepository's calls for the onboarding use cases by narrowing a nullable channel
 * id before each call. Calls taking a ChannelId narrow it through checked, and calls taking a
 * String narrow it through requireNotNull. Every call's result then passes through present, except
 * deleteDraft's.
 */
package app.mypayment.onboarding

import app.form2.ProductPreviewForm
import app.repository.MyPaymentRepository
import app.repository.checked
import app.repository.present
import com.linecorp.renvizo.core.common.result.Result
import com.linecorp.renvizo.core.model.account.ChannelId
import com.linecorp.renvizo.core.model.onboarding.form.draft.FormDraftKey
import friend.FriendWithMyShopStatus

// MyPaymentRepository's calls in the forms that this package's use cases make them (see app.repository.present).

suspend fun MyPaymentRepository.isVerified(channelId: ChannelId?) = isVerified(channelId.checked).present()

suspend fun MyPaymentRepository.deleteDraftForm(channelId: ChannelId?) = deleteDraftForm(channelId.checked).present()

suspend fun MyPaymentRepository.checkFormReady(channelId: ChannelId?, form: ProductPreviewForm) =
    checkFormReady(channelId.checked, form).present()

suspend fun MyPaymentRepository.validateForm(channelId: ChannelId?, form: ProductPreviewForm) =
    validateForm(channelId.checked, form).present()

/**
 * requireNotNull throws IllegalArgumentException when channelId is null, before the repository is
 * reached. The same holds for every String-taking call below.
 */
suspend fun MyPaymentRepository.saveForm(channelId: String?, form: ProductPreviewForm): Result<Long> =
    saveForm(requireNotNull(channelId), form).present()

/**
 * This is the only call here without present: the repository's Result<Boolean> is handed back
 * unchanged.
 */
suspend fun MyPaymentRepository.deleteDraft(channelId: String?, draftKey: FormDraftKey): Result<Boolean> =
    deleteDraft(requireNotNull(channelId), draftKey)

suspend fun MyPaymentRepository.getSavedForm(channelId: String?): Result<ProductPreviewForm> =
    getSavedForm(requireNotNull(channelId)).present()

/**
 * Mirrors getSavedForm but reads the draft. Both hand back a Result<ProductPreviewForm>, so
 * callers can treat saved and draft forms alike.
 */
suspend fun MyPaymentRepository.getDraftForm(channelId: String?): Result<ProductPreviewForm> =
    getDraftForm(requireNotNull(channelId)).present()

suspend fun MyPaymentRepository.getVerificationStatus(channelId: String?): Result<FriendWithMyShopStatus> =
    getVerificationStatus(requireNotNull(channelId)).present()
