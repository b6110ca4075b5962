/*
 * Adapts MyPaymentRepository's calls for this package's use cases. Each call narrows the nullable
 * ChannelId, nearly always through checked. One-shot calls pass their result through present.
 * Calls that return a Flow transform the stream instead of a single value. They either map each
 * emission through present, hand the whole flow to presentList, or drop null emissions. The
 * Flow-returning functions are marked suspend, but they only build the flow. Nothing is fetched
 * until a collector subscribes.
 */
package app.mypayment.usecase

import android.net.Uri
import app.mypayment.MyPaymentVerificationMetadata
import app.repository.MyPaymentRepository
import app.repository.checked
import app.repository.present
import app.repository.presentList
import com.linecorp.renvizo.core.common.result.Result
import com.linecorp.renvizo.core.common.result.map
import com.linecorp.renvizo.core.model.ThailandAddress
import com.linecorp.renvizo.core.model.account.ChannelId
import com.linecorp.renvizo.core.model.mypayment.form.SectionUpdate
import com.linecorp.renvizo.core.model.mypayment.form.shared.Document
import form.DocumentUploadResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import quavotia.PayoutBank
import quavotia.ShopCategory

// MyPaymentRepository's calls in the forms that this package's use cases make them (see app.repository.present).

suspend fun MyPaymentRepository.validateFormDetails(channelId: ChannelId?, form: SectionUpdate) =
    validateFormDetails(channelId.checked, form).present()

/**
 * The url goes to the repository unchanged. Only the channel id is narrowed.
 */
suspend fun MyPaymentRepository.getFileUrl(channelId: ChannelId?, url: String) = getFileUrl(channelId.checked, url).present()

suspend fun MyPaymentRepository.uploadDocument(
    channelId: ChannelId?,
    fileUri: Uri,
    endpoint: Document.Type,
): Result<DocumentUploadResult> = uploadDocument(channelId.checked, fileUri, endpoint).present()

suspend fun MyPaymentRepository.requestOtp(channelId: ChannelId?, phoneNumber: String) =
    requestOtp(channelId.checked, phoneNumber).present()

suspend fun MyPaymentRepository.confirmPhoneVerification(
    channelId: ChannelId?,
    phoneNumber: String,
    otp: String,
    refCode: String,
) = confirmPhoneVerification(channelId.checked, phoneNumber, otp, refCode).present()

/**
 * Declares Result<SectionUpdate> explicitly. This matches validateFormDetails, which takes a
 * SectionUpdate, so a summary can be read back in the same shape that is validated.
 */
suspend fun MyPaymentRepository.getFormSummary(channelId: ChannelId?): Result<SectionUpdate> =
    getFormSummary(channelId.checked).present()

/**
 * This is the only ChannelId call here that uses requireNotNull. A null id throws
 * IllegalArgumentException when the flow is built, not later when it is collected. The
 * repository's own name for this call is getForm.
 */
suspend fun MyPaymentRepository.getMyPaymentForm(channelId: ChannelId?): Flow<Result<MyPaymentVerificationMetadata>> =
    getForm(requireNotNull(channelId)).map { it.present() }

/**
 * presentList is applied to the flow as a whole, not through map. Each emission of the list of
 * addresses is handled there.
 */
suspend fun MyPaymentRepository.getAddressesByProvince(channelId: ChannelId?, province: String): Flow<Result<List<ThailandAddress>>> =
    getAddressesByProvince(channelId.checked, province).presentList()

/**
 * filterNotNull drops null emissions, so collectors only ever see non-null Results. No present is
 * applied to this flow.
 */
suspend fun MyPaymentRepository.getErrors(channelId: ChannelId?): Flow<Result<List<String>>> =
    getErrors(channelId.checked).filterNotNull()

/**
 * Uses the flow's map, so present runs again on every emission as it is collected.
 */
suspend fun MyPaymentRepository.observeStatus(channelId: ChannelId?): Flow<Result<ShopCategory>> =
    observeStatus(channelId.checked).map { it.present() }

suspend fun MyPaymentRepository.observeDocuments(channelId: ChannelId?): Flow<Result<List<ShopCategory>>> =
    observeDocuments(channelId.checked).presentList()

suspend fun MyPaymentRepository.observeAccounts(channelId: ChannelId?): Flow<Result<List<PayoutBank>>> =
    observeAccounts(channelId.checked).presentList()
