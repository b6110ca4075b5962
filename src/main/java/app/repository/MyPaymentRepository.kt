/*
 * Declares the MyPayment verification operations for a shop: reading and saving forms and drafts,
 * validating them, and submitting individual and CynoRex forms. It also covers document uploads,
 * confirming a phone number by OTP, and observing status and master lists. Nearly every call
 * returns a Result or a Flow of Results, so failures come back as values. Suspend functions return
 * once, while Flow-returning ones can emit repeatedly. Most calls take the channel as a raw
 * String, but getForm and one observeForm overload use ChannelId.
 */
package app.repository

import android.net.Uri
import app.form2.ProductPreviewForm
import app.mypayment.MyPaymentVerificationMetadata
import com.linecorp.renvizo.core.common.result.Result
import com.linecorp.renvizo.core.model.ThailandAddress
import com.linecorp.renvizo.core.model.account.ChannelId
import com.linecorp.renvizo.core.model.mypayment.form.MyPaymentVerificationIndividualForm
import com.linecorp.renvizo.core.model.mypayment.form.MyPaymentVerificationCynoRex
import com.linecorp.renvizo.core.model.mypayment.form.SectionUpdate
import com.linecorp.renvizo.core.model.mypayment.form.shared.Document
import com.linecorp.renvizo.core.model.onboarding.form.draft.FormDraftKey
import form.DocumentUploadResult
import friend.FriendWithMyShopStatus
import kotlinx.coroutines.flow.Flow
import mypayment2.ShopRegistrationStatus
import quavotia.PayoutBank
import quavotia.ShopCategory

interface MyPaymentRepository {

    /**
     * forceRefresh defaults to true, so a caller that omits it asks for fresh data; the emitted
     * metadata may be null.
     */
    suspend fun getForm(
        channelId: ChannelId,
        forceRefresh: Boolean = true,
    ): Flow<Result<MyPaymentVerificationMetadata?>>

    suspend fun getFormSummary(
        channelId: String,
    ): Result<SectionUpdate?>

    suspend fun saveForm(
        channelId: String,
        form: ProductPreviewForm,
    ): Result<Long?>

    suspend fun getVerificationStatus(
        channelId: String,
    ): Result<FriendWithMyShopStatus?>

    suspend fun isVerified(
        channelId: String,
    ): Result<Boolean?>

    suspend fun validateForm(
        channelId: String,
        form: ProductPreviewForm,
    ): Result<Boolean?>

    /**
     * Here the Result itself is nullable inside the Flow, so an emission can be null as well as an
     * error.
     */
    suspend fun getErrors(
        channelId: String,
    ): Flow<Result<List<String>>?>

    suspend fun getDraftForm(
        channelId: String,
    ): Result<ProductPreviewForm?>

    suspend fun saveCynoRex(
        channelId: String,
        form: MyPaymentVerificationCynoRex,
    ): Result<ShopRegistrationStatus?>

    suspend fun updateCynoRex(
        channelId: String,
        form: MyPaymentVerificationCynoRex,
    ): Result<ShopRegistrationStatus?>

    suspend fun validateFormDetails(
        channelId: String,
        form: SectionUpdate,
    ): Result<Boolean?>

    suspend fun getSavedForm(
        channelId: String,
    ): Result<ProductPreviewForm?>

    suspend fun getFileUrl(
        channelId: String,
        url: String,
    ): Result<String?>

    suspend fun checkFormReady(
        channelId: String,
        form: ProductPreviewForm,
    ): Result<Boolean?>

    suspend fun submitJuristicVerification(
        channelId: String,
        form: MyPaymentVerificationCynoRex,
    ): Result<ShopRegistrationStatus?>

    /**
     * Overloaded by parameter type: this String form may emit a null status, while the ChannelId
     * form below declares a non-null one.
     */
    fun observeForm(
        channelId: String
    ): Flow<Result<ShopRegistrationStatus?>>

    /** The shop's status for a channel id of its own type, as the shop-status use case observes it. */
    fun observeForm(channelId: ChannelId): Flow<Result<ShopRegistrationStatus>>

    suspend fun uploadDocument(
        channelId: String,
        fileUri: Uri,
        endpoint: Document.Type,
    ): Result<DocumentUploadResult?>

    /**
     * Returns a nullable string; confirmPhoneVerification separately takes phone number, pin code
     * and ref code, each nullable.
     */
    suspend fun requestOtp(
        channelId: String,
        phoneNumber: String,
    ): Result<String?>

    suspend fun confirmPhoneVerification(
        channelId: String,
        phoneNumber: String?,
        pinCode: String?,
        refCode: String?,
    ): Result<ShopRegistrationStatus?>

    /**
     * Unlike deleteDraftForm, this picks the draft by FormDraftKey, and its Result carries a
     * non-null Boolean.
     */
    suspend fun deleteDraft(
        channelId: String,
        draftKey: FormDraftKey
    ): Result<Boolean>

    /**
     * Both the address list and each address in it may be null.
     */
    suspend fun getAddressesByProvince(
        channelId: String,
        province: String,
    ): Flow<Result<List<ThailandAddress?>?>>

    suspend fun deleteDraftForm(
        channelId: String
    ): Result<Boolean?>

    /**
     * Emits a single nullable ShopCategory, whereas the next two emit nullable lists of
     * ShopCategory and PayoutBank.
     */
    suspend fun observeStatus(
        channelId: String
    ): Flow<Result<ShopCategory?>>

    suspend fun observeDocuments(
        channelId: String
    ): Flow<Result<List<ShopCategory?>?>>

    suspend fun observeAccounts(
        channelId: String
    ): Flow<Result<List<PayoutBank?>?>>

    /**
     * Submit and save below take the same individual form, and both return the resulting
     * registration status.
     */
    suspend fun submitIndividualVerification(
        channelId: String,
        form: MyPaymentVerificationIndividualForm,
    ): Result<ShopRegistrationStatus?>

    suspend fun saveIndividualVerification(
        channelId: String,
        form: MyPaymentVerificationIndividualForm,
    ): Result<ShopRegistrationStatus?>

    /**
     * Only the individual update takes an UpdateMode; updateCynoRex does not.
     */
    suspend fun updateIndividualForm(
        channelId: String,
        mode: MyPaymentVerificationIndividualForm.UpdateMode,
        form: MyPaymentVerificationIndividualForm,
    ): Result<ShopRegistrationStatus?>
}
