package app.mypayment.precheck

import android.app.Application
import androidx.lifecycle.viewModelScope
import app.domain.account.GetAccountUseCase
import common.flow.ChannelSharedFlow
import app.flow.channelSharedFlow
import app.cynorex.CreateIndividualFormUseCase
import app.cynorex.CreateCynoRexUseCase
import app.cynorex.CynoRexSubmitter
import app.cynorex.ResubmitIndividualFormUseCase
import app.cynorex.ResubmitCynoRexUseCase
import app.cynorex.UpdateIndividualFormUseCase
import app.mypayment.form.toIndividualVerificationForm
import app.mypayment.form.toJuristicVerificationForm
import app.mypayment.form.toMyPaymentForm
import app.mypayment.onboarding.DeleteFormDraftUseCase
import shopstatus.GetMyPaymentShopStatusUseCase
import app.mypayment.text.toRawURLEncodedStringAllowEmpty
import app.mypayment.usecase.GetMyPaymentFormMaintenanceInfoUseCase
import app.mypayment.usecase.GetMyPaymentFormUseCase
import app.mypayment.usecase.GetMyPaymentFormViaDraftUseCase
import app.mypayment.usecase.GetPayoutBankListUseCase
import app.mypayment.usecase.GetRecommendedShopCategoryUseCase
import app.mypayment.usecase.GetShopCategoryListUseCase
import app.mypayment.usecase.SaveMyPaymentFormDraftUseCase
import app.mypayment.usecase.UploadDocumentLinkUseCase
import app.mypayment.usecase.UploadVerificationDocumentUseCase
import app.mypayment.verification2.VerificationFormState2
import app.mypayment.verification2.requireForm
import app.mypayment.verification2.requireFormForFlow
import app.seller.consent.RalnoRioFetcher
import app.seller.consent.RalnoRioRemover
import app.shop.GetShopInfoUseCase
import mypayment2.RegisterStatus
import mypayment2.ShopRegistrationStatus
import com.linecorp.renvizo.core.common.result.Result
import com.linecorp.renvizo.core.common.result.getOrNull
import com.linecorp.renvizo.core.model.data.ralnorio.RalnoRio
import com.linecorp.renvizo.core.model.mypayment.MyPaymentShopType
import com.linecorp.renvizo.core.model.mypayment.form.ConsentNotAcceptedException
import com.linecorp.renvizo.core.model.mypayment.form.ConsentRetrievalFailedException
import com.linecorp.renvizo.core.model.mypayment.form.DocumentUploadInProgressException
import com.linecorp.renvizo.core.model.mypayment.form.EditingFormMode
import com.linecorp.renvizo.core.model.mypayment.form.EditingFormMode.FormOperation
import com.linecorp.renvizo.core.model.mypayment.form.MyPaymentFormRetrievalException
import com.linecorp.renvizo.core.model.mypayment.form.MyPaymentIndividualFieldValidationException
import com.linecorp.renvizo.core.model.mypayment.form.MyPaymentJuristicFieldValidationException
import com.linecorp.renvizo.core.model.mypayment.form.MyPaymentVerificationForm
import com.linecorp.renvizo.core.model.mypayment.form.MyPaymentVerificationIndividualForm
import com.linecorp.renvizo.core.model.mypayment.form.MyPaymentVerificationCynoRex
import com.linecorp.renvizo.core.model.mypayment.form.toOperationType
import com.linecorp.renvizo.core.model.onboarding.form.draft.FormDraftKey
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull
import timber.log.Timber
import kotlin.time.Duration.Companion.seconds

class MyPaymentVerificationViewModel(
    application: Application,
    getAccountUseCase: GetAccountUseCase,
    private val getMyPaymentFormUseCase: GetMyPaymentFormUseCase,
    private val getMyPaymentShopStatusUseCase: GetMyPaymentShopStatusUseCase,
    getMyPaymentFormMaintenanceInfoUseCase: GetMyPaymentFormMaintenanceInfoUseCase,
    getShopCategoryListUseCase: GetShopCategoryListUseCase,
    getPayoutBankListUseCase: GetPayoutBankListUseCase,
    getRecommendedShopCategoryUseCase: GetRecommendedShopCategoryUseCase,
    getShopInfoUseCase: GetShopInfoUseCase,
    uploadVerificationDocumentUseCase: UploadVerificationDocumentUseCase,
    private val getRalnoRioByChannelUseCase: RalnoRioRemover,
    private val acceptRalnoRioUseCase: RalnoRioFetcher,
    private val createIndividualFormUseCase: CreateIndividualFormUseCase,
    private val createCynoRexUseCase: CreateCynoRexUseCase,
    private val resubmitIndividualFormUseCase: ResubmitIndividualFormUseCase,
    private val resubmitCynoRexUseCase: ResubmitCynoRexUseCase,
    private val updateIndividualFormUseCase: UpdateIndividualFormUseCase,
    private val updateCynoRexUseCase: CynoRexSubmitter,
    private val saveMyPaymentFormDraftUseCase: SaveMyPaymentFormDraftUseCase,
    private val getMyPaymentFormViaDraftUseCase: GetMyPaymentFormViaDraftUseCase,
    private val deleteFormDraftUseCase: DeleteFormDraftUseCase,
    private val uploadDocumentLinkUseCase: UploadDocumentLinkUseCase,
    val channelId: String,
    private val params: MyPaymentVerificationForm.Params?,
) : BaseVerificationViewModel(
    application = application,
    channelId = channelId,
    accountUseCase = getAccountUseCase,
    formMaintenanceInfoUseCase = getMyPaymentFormMaintenanceInfoUseCase,
    recommendedShopCategoryUseCase = getRecommendedShopCategoryUseCase,
    shopCategoriesUseCase = getShopCategoryListUseCase,
    shopInfoUseCase = getShopInfoUseCase,
    bankCodesUseCase = getPayoutBankListUseCase,
    uploadDocUseCase = uploadVerificationDocumentUseCase,
) {
    sealed interface SubmitResult {
        /**
         * Simply confirmed. Maps to [RegisterStatus.REVIEW_DOCUMENT] status
         */
        data object Success : SubmitResult

        /**
         * Submission succeeded, but there is an additional error. Maps to
         * [RegisterStatus.BANNED_DOPA], [RegisterStatus.BANNED_BANK_ACCOUNT],
         * [RegisterStatus.RESTRICTED_UPDATE] and any unhandled status.
         */
        data object SuccessWithError : SubmitResult

        /**
         * Submitted and was instantly approved. Maps to [RegisterStatus.APPROVED] status
         */
        data object SuccessWithInstantApproval : SubmitResult

        /**
         * User has confirmed, and needs to verify OTP.
         * Maps to [RegisterStatus.VERIFY_OTP]
         */
        data object RequiredOtpVerification : SubmitResult

        data object FieldValidationError : SubmitResult
    }

    /**
     * Registration status of the shop paired with the editing mode resolved from it.
     */
    private val metadata: StateFlow<Result<Pair<ShopRegistrationStatus, EditingFormMode>>> =
        flow<Result<Pair<ShopRegistrationStatus, EditingFormMode>>> {
            // Both checks run at the same time in viewModelScope, and the status fetch starts only
            // after both jobs have finished.
            listOf(
                viewModelScope.launch { awaitMaintenanceCheck() },
                viewModelScope.launch { awaitRoleCheck() },
            ).joinAll()

            Timber.d("1️⃣ Performing metadata fetch...")
            when (val result = getMyPaymentShopStatusUseCase(channelId)) {
                Result.Loading -> TODO()

                is Result.Error -> {
                    Timber.e(result.throwable, "❌ Failed to fetch registration status for NPM form")
                    emit(Result.Error(result.throwable))
                }

                is Result.Success -> {
                    val status = result.data
                    Timber.d("✅ Received isActive=${status.isActive} status=${status.shopRegisterStatus} with formType=${status.formType}")
                    // Any exception while resolving the mode becomes
                    // MyPaymentFormRetrievalException, and the flow ends without a Success, so
                    // formState stays on that error.
                    val editingFormMode: EditingFormMode = try {
                        when (status.formType) {
                            MyPaymentShopType.INDIVIDUAL -> EditingFormMode.Individual.from(
                                result.data.shopRegisterStatus,
                                (params as? MyPaymentVerificationForm.Params.Individual)?.intendedSection,
                            )

                            MyPaymentShopType.JURISTIC -> EditingFormMode.Juristic.from(result.data.shopRegisterStatus)

                            else -> EditingFormMode.Individual.Create
                        }
                    } catch (e: Exception) {
                        Timber.e(e, "❌ Invalid NPM status to continue create/update/resubmit!")
                        emit(Result.Error(MyPaymentFormRetrievalException))
                        return@flow
                    }
                    Timber.d("✅ Resolved EditingFormMode (formType=${status.formType}): $editingFormMode")
                    emit(Result.Success(result.data to editingFormMode))
                }
            }
        }.stateIn(
            scope = viewModelScope,
            started = SharingStarted.Eagerly,
            initialValue = Result.Loading,
        )

    /**
     * A live flow on current form state. Simply reflects the latest form state:
     * [Result.Success] for form data.
     * [Result.Error] For loading error of data.
     * [Result.Loading] when data is not yet available.
     */
    val formState: StateFlow<Result<VerificationFormState2>> =
        metadata
            .map { result ->
                when (result) {
                    Result.Loading -> Result.Loading
                    is Result.Error -> Result.Error(result.throwable)
                    is Result.Success -> {
                        val (shopStatus, editingFormMode) = result.data
                        // The draft is loaded once for each Success emitted by metadata, using the
                        // resolved editing mode.
                        getMyPaymentFormViaDraftUseCase(channelId, shopStatus, editingFormMode)
                    }
                }
            }
            .stateIn(
                scope = viewModelScope,
                started = SharingStarted.Lazily,
                initialValue = Result.Loading,
            )

    // This block runs before the properties declared below it are initialized, so nothing it
    // starts may touch the submit, scroll, draft or consent flows until those declarations have
    // run.
    init {
        tryPreFillingShopInfo()
        tryPreFillingRecommendedShopCategory()
        tryPreFillingShopWebsiteLink()
    }

    private val _submitResultFlow: ChannelSharedFlow<Result<SubmitResult>> = channelSharedFlow(viewModelScope)
    val submitState: SharedFlow<Result<SubmitResult>> = _submitResultFlow

    private val _scrollToErrorsFlow: ChannelSharedFlow<Unit> = channelSharedFlow(viewModelScope)
    val scrollToErrorsState: SharedFlow<Unit> = _scrollToErrorsFlow

    private val _saveDraftFlow: ChannelSharedFlow<Result<Boolean>> = channelSharedFlow(viewModelScope)
    val saveDraftState: SharedFlow<Result<Boolean>> = _saveDraftFlow

    private val _deleteDraftFlow: ChannelSharedFlow<Result<Boolean>> = channelSharedFlow(viewModelScope)

    private val _consentFlow: ChannelSharedFlow<Result<RalnoRio.Acceptance>> = channelSharedFlow(viewModelScope)
    val consentState: SharedFlow<Result<RalnoRio.Acceptance>> = _consentFlow

    /**
     * Resets the form state.
     * @param shouldReset When true, it fully resets all shop type & form data entered so far.
     * Otherwise, it resets only section state and form-level error state.
     */
    fun resetForm(shouldReset: Boolean = false) {
        val formState = formState.requireFormForFlow()
        // A full reset sets the shop type back to INDIVIDUAL and blanks the name, note, reference
        // and input values. Section and form-level error state are reset in both cases.
        if (shouldReset) {
            // Clean fields
            formState.setShopType(MyPaymentShopType.INDIVIDUAL)
            formState.errorMap.clear()

            formState.validator.setFirstNameText("".toRawURLEncodedStringAllowEmpty())
            formState.validator.setLastNameText("".toRawURLEncodedStringAllowEmpty())
            formState.validator.setNoteText("")
            formState.validator.setReferenceText("".toRawURLEncodedStringAllowEmpty())
            formState.errors.clear()
            formState.setInputValue("".toRawURLEncodedStringAllowEmpty())
        }
        formState.resetForm()
        formState.clearFormErrorState()
    }

    /**
     * Deletes form draft from backend
     */
    fun deleteFormDraft() {
        viewModelScope.launch {
            _deleteDraftFlow.emit(Result.Loading)
            // Only the MyPaymentRegistration draft key is deleted. The result is emitted to a flow
            // that nothing outside this class reads.
            val result = deleteFormDraftUseCase.invoke(key = FormDraftKey.MyPaymentRegistration)
            _deleteDraftFlow.emit(result)
        }
    }

    fun switchFormType() {
        val formState = formState.requireFormForFlow()
        // Switching is refused while details.isFormValid() is false, and the attempt is only
        // logged.
        if (!formState.details.isFormValid()) {
            Timber.w("Form type switching is not allowed (mode: ${formState.details.sectionTarget})")
            return
        }
        formState.setShopType(
            if (formState.shopType == MyPaymentShopType.INDIVIDUAL) {
                MyPaymentShopType.JURISTIC
            } else {
                MyPaymentShopType.INDIVIDUAL
            }
        )
        // The stored draft holds data for the type in use before the switch, so it is removed
        // after switching.
        deleteFormDraft()
    }

    fun requestScrollToErrors() {
        viewModelScope.launch {
            _scrollToErrorsFlow.emit(Unit)
        }
    }

    fun saveFormDraft() {
        viewModelScope.launch {
            _saveDraftFlow.emit(Result.Loading)
            // The form is read only after Loading is emitted, so a failure in requireFormForFlow
            // happens after observers already see Loading.
            val formState = formState.requireFormForFlow()
            // The draft saves the current form state as it stands, without validating it first.
            val result = saveMyPaymentFormDraftUseCase.invoke(
                form = formState.toMyPaymentForm(),
            )
            if (result is Result.Error) {
                Timber.e(result.throwable, "🛑 Failed to save MyPayment form draft")
            }
            _saveDraftFlow.emit(result)
        }
    }

    fun submit() {
        viewModelScope.launch {
            // This reads a snapshot; if the form is not loaded yet, the call returns without
            // emitting anything, not even Loading.
            val formResult = formState.value
            if (formResult !is Result.Success) return@launch
            _submitResultFlow.emit(Result.Loading)
            val formState = formResult.requireForm()
            val shopType = formState.shopType
            if (shopType == MyPaymentShopType.UNKNOWN) return@launch  // Early escape

            // If document upload is in progress, disallow submission
            if (formState.isDocumentUploadInProgress) {
                _submitResultFlow.emit(Result.Error(DocumentUploadInProgressException))
                return@launch
            }

            if (!formState.validate()) {
                // Local validation failure is reported as a Success carrying FieldValidationError,
                // not as an Error.
                _submitResultFlow.emit(Result.Success(SubmitResult.FieldValidationError))
                return@launch
            }

            val consentResult = getRalnoRioByChannelUseCase(RalnoRio.Type.MyPayment)
            if (consentResult is Result.Error) {
                Timber.e(consentResult.throwable, "📬 Submission: failed to retrieve consent")
                _submitResultFlow.emit(Result.Error(ConsentRetrievalFailedException))
                return@launch
            }
            // A pending consent means it has not been accepted yet
            val hasAcceptedConsent = consentResult.getOrNull() == null
            Timber.d("📬 Submission hasAcceptedConsent: $hasAcceptedConsent")
            if (!hasAcceptedConsent) {
                _submitResultFlow.emit(
                    Result.Error(ConsentNotAcceptedException)
                )
                return@launch
            }
            // The operation comes from the current section target in the form, not from the
            // editing mode resolved in metadata.
            val simpleFormMode = formState.details.sectionTarget.toOperationType()
            Timber.d("📬 Submission simpleFormMode: $simpleFormMode (${formState.shopType})")

            val submitResult: Result<ShopRegistrationStatus?> = when (shopType) {
                MyPaymentShopType.INDIVIDUAL -> {
                    val ivForm: MyPaymentVerificationIndividualForm = formState
                        .individualState
                        .toIndividualVerificationForm(
                            shopInfoErrorMap = formState.validator,
                            originWebsiteLink = formState.inputValue
                        )
                    when (simpleFormMode) {
                        FormOperation.Create -> {
                            createIndividualFormUseCase.invoke(
                                channelId = channelId,
                                form = ivForm,
                            )
                        }
                        FormOperation.Resubmit -> {
                            resubmitIndividualFormUseCase.invoke(
                                channelId = channelId,
                                form = ivForm,
                            )
                        }
                        FormOperation.Update -> {
                            // An Individual update needs params to be Params.Individual with
                            // intendedSection set. A null or Juristic params makes the cast throw,
                            // and a missing section throws through error().
                            val updateSectionTarget = this@MyPaymentVerificationViewModel.params as MyPaymentVerificationForm.Params.Individual
                            val intendedSection = updateSectionTarget.intendedSection
                                ?: error("⚠️ No intendedSectionToUpdate specified for Individual form update")
                            val updateMode = intendedSection.toUpdateMode { formState }
                            updateIndividualFormUseCase.invoke(channelId, updateMode, ivForm)
                        }
                    }
                }
                MyPaymentShopType.JURISTIC -> {
                    val jvForm: MyPaymentVerificationCynoRex = formState.juristicState.toJuristicVerificationForm(
                        shopInfoErrorMap = formState.validator,
                        originWebsiteLink = formState.inputValue
                    )
                    when (simpleFormMode) {
                        FormOperation.Create -> {
                            createCynoRexUseCase.invoke(channelId, jvForm)
                        }
                        FormOperation.Resubmit -> {
                            resubmitCynoRexUseCase.invoke(channelId, jvForm)
                        }
                        FormOperation.Update -> {
                            updateCynoRexUseCase.submit(channelId, jvForm)
                        }
                    }

                }

                // This branch is reached only if shopType changes between the UNKNOWN check above
                // and this point.
                MyPaymentShopType.UNKNOWN -> throw IllegalStateException("form.type should not be UNKNOWN.")
            }

            when (submitResult) {
                Result.Loading -> TODO()

                is Result.Error -> {
                    // Server-side field errors are copied into the form state before the error is
                    // emitted, so the UI can mark the fields. Any other throwable is emitted
                    // without changing the form.
                    when (val t = submitResult.throwable) {
                        is MyPaymentIndividualFieldValidationException -> {
                            formState.applyShopInfoErrors(t.shopInfoErrors, t.phoneNumberErrors)
                            formState.individualState.applyFormHolder(t)
                        }

                        is MyPaymentJuristicFieldValidationException -> {
                            formState.applyShopInfoErrors(t.shopInfoErrors, t.phoneNumberErrors)
                            formState.juristicState.applyShopInfoHolder(t)
                        }
                    }
                    _submitResultFlow.emit(Result.Error(submitResult.throwable))
                }

                is Result.Success -> {
                    // The draft is deleted on every successful submission, whatever registration
                    // status comes back.
                    deleteFormDraft()
                    // A null status has no shopRegisterStatus and falls through to the fallback,
                    // which gives SuccessWithError.
                    val resultCodeHolder = submitResult.data?.shopRegisterStatus
                    when (resultCodeHolder) {
                        RegisterStatus.APPROVED -> {
                            _submitResultFlow.emit(Result.Success(SubmitResult.SuccessWithInstantApproval))
                        }

                        // Some non-critical errors
                        RegisterStatus.BANNED_DOPA,
                        RegisterStatus.BANNED_BANK_ACCOUNT,
                        RegisterStatus.RESTRICTED_UPDATE,
                            -> {
                            _submitResultFlow.emit(Result.Success(SubmitResult.SuccessWithError))
                        }

                        RegisterStatus.REVIEW_DOCUMENT -> {
                            _submitResultFlow.emit(Result.Success(SubmitResult.Success))
                        }

                        RegisterStatus.VERIFY_OTP -> {
                            _submitResultFlow.emit(Result.Success(SubmitResult.RequiredOtpVerification))
                        }

                        // Fallback case
                        else -> {
                            _submitResultFlow.emit(Result.Success(SubmitResult.SuccessWithError))
                        }
                    }
                }
            }
        }
    }

    /**
     * Sends a request to accept MyPayment consent.
     */
    fun acceptConsent() {
        viewModelScope.launch {
            _consentFlow.emit(Result.Loading)
            // Loading is emitted first, then the result of the MyPayment consent call, whether it
            // succeeds or fails.
            _consentFlow.emit(acceptRalnoRioUseCase.fetchConsent(RalnoRio.Type.MyPayment))
        }
    }

    // This is public, so it can be called again to retry the prefill.
    fun tryPreFillingShopInfo() {
        viewModelScope.launch {
            // After 10 seconds the prefill is abandoned and withTimeoutOrNull returns null. The
            // job then completes normally and nothing is logged.
            withTimeoutOrNull(10.seconds) {
                preFillShopInfo()
            }
        }.invokeOnCompletion { cause ->
            if (cause != null) Timber.w(cause)
        }
    }

    private fun tryPreFillingRecommendedShopCategory() {
        viewModelScope.launch {
            withTimeoutOrNull(10.seconds) {
                preFillRecommendedShopCategory()
            }
        }.invokeOnCompletion { cause ->
            if (cause != null) Timber.w(cause)
        }
    }

    private fun tryPreFillingShopWebsiteLink() {
        viewModelScope.launch {
            val formState: VerificationFormState2 =
                formState.filterIsInstance<Result.Success<VerificationFormState2>>().first().data
            val websiteLink = formState.validator.websiteLink
            // Only fill in the website when the user has not entered one yet
            if (!websiteLink.text.isBlank()) return@launch

            Timber.d("✍🏻 Uploading Shop website URL...")
            // The upload uses the link source URL, not the text typed into the field.
            val uploadLinkResult = uploadDocumentLinkUseCase(link = websiteLink.source.url)
            when (uploadLinkResult) {
                Result.Loading -> TODO()

                is Result.Success -> {
                    Timber.d("✍🏻 Shop website URL is uploaded successfully! Filling Shop website into the UI state.")
                    // On success, the field text is replaced with the value returned by the
                    // upload. On error, the field is left blank.
                    websiteLink.text = uploadLinkResult.data // Updating UI state
                }

                is Result.Error -> {
                    Timber.e(uploadLinkResult.throwable, "❌ Shop website URL upload has failed!")
                }
            }
        }
    }
}
