/*
 * Backs the MyPayment verification form screens: it resolves the shop's registration status into a
 * form mode, builds the editable form state from a draft, from defaults or from the backend form,
 * and submits it through the create, resubmit or update use case for individual or juristic shops.
 * The private metadata flow starts eagerly, after the maintenance and role checks finish;
 * formState turns each metadata value into a form state through FormStateFlow and
 * FormStateCollector. Screens then act on that one shared form object, and results reach them as
 * events on shared flows for submit, draft saving, consent and scroll requests. The three pre-fill
 * jobs in init wait on or read formState, so they need it declared first.
 */
package app.mypayment.precheck

import android.app.Application
import androidx.lifecycle.viewModelScope
import app.domain.account.GetAccountUseCase
import common.flow.ChannelSharedFlow
import common.flow.createChannelSharedFlow as channelSharedFlow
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
import com.linecorp.renvizo.core.common.result.dataOrNull
import com.linecorp.renvizo.core.common.result.getOrNull
import com.linecorp.renvizo.core.model.account.Account
import com.linecorp.renvizo.core.model.account.ChannelId
import com.linecorp.renvizo.core.model.data.ralnorio.RalnoRio
import com.linecorp.renvizo.core.model.mypayment.MyPaymentShopType
import com.linecorp.renvizo.core.model.mypayment.form.ConsentNotAcceptedException
import com.linecorp.renvizo.core.model.mypayment.form.ConsentRetrievalFailedException
import com.linecorp.renvizo.core.model.mypayment.form.DocumentUploadInProgressException
import com.linecorp.renvizo.core.model.mypayment.form.FormMode
import com.linecorp.renvizo.core.model.mypayment.form.FormMode.FormAction as FormOperation
import com.linecorp.renvizo.core.model.mypayment.form.MyPaymentFormRetrievalException
import com.linecorp.renvizo.core.model.mypayment.form.MyPaymentFormUnauthorizedUpdateException
import com.linecorp.renvizo.core.model.mypayment.form.MyPaymentFormUnderMaintenanceException
import com.linecorp.renvizo.core.model.mypayment.form.MyPaymentIndividualFieldValidationException
import com.linecorp.renvizo.core.model.mypayment.form.MyPaymentJuristicFieldValidationException
import com.linecorp.renvizo.core.model.mypayment.form.SectionUpdate
import com.linecorp.renvizo.core.model.mypayment.form.MyPaymentVerificationIndividualForm
import com.linecorp.renvizo.core.model.mypayment.form.MyPaymentVerificationCynoRex
import com.linecorp.renvizo.core.model.mypayment.form.toOperationType
import com.linecorp.renvizo.core.model.onboarding.form.draft.FormDraftKey
import app.mypayment.MyPaymentVerificationMetadata
import form.ShopInfo as FormShopInfo
import form.Website
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.collectLatest
import quavotia.ShopCategory
import text.fromString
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

/**
 * Holds one channel's form session: channelId is passed as ChannelId to every use case, and
 * params, when given, selects the section an update targets and goes into every form state built
 * here.
 */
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
    private val params: SectionUpdate.SectionTarget?,
) : BaseVerificationViewModel(
    application,
    channelId,
    getAccountUseCase,
    getMyPaymentFormMaintenanceInfoUseCase,
    getShopCategoryListUseCase,
    getPayoutBankListUseCase,
    uploadVerificationDocumentUseCase,
    getRecommendedShopCategoryUseCase,
    getShopInfoUseCase,
) {
    // Outcomes of a submission that reached a decision, sent to the screen wrapped in
    // Result.Success, while transport and consent failures go out as Result.Error.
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

        /**
         * Sent when the local validate() call on the form state fails, before any consent check or
         * network call is made.
         */
        data object FieldValidationError : SubmitResult
    }

    /**
     * Registration status of the shop paired with the editing mode resolved from it.
     */
    private val metadata: StateFlow<Result<Pair<ShopRegistrationStatus, FormMode>>> =
        flow<Result<Pair<ShopRegistrationStatus, FormMode>>> {
            // Both checks run as child jobs and joinAll suspends until both finish, so the status
            // request below never starts before them.
            listOf(
                viewModelScope.launch { awaitMaintenanceCheck() },
                viewModelScope.launch { awaitRoleCheck() },
            ).joinAll()

            Timber.d("1️⃣ Performing metadata fetch...")
            // Only one value follows Loading: the flow emits a single Error or Success and then
            // completes, and stateIn keeps that last value.
            when (val result = getMyPaymentShopStatusUseCase.getShopStatus(ChannelId(channelId))) {
                Result.Loading -> TODO()

                is Result.Error -> {
                    Timber.e(result.throwable, "❌ Failed to fetch registration status for NPM form")
                    emit(Result.Error(result.throwable))
                }

                is Result.Success -> {
                    val status = result.data
                    Timber.d("✅ Received isActive=${status.isActive} status=${status.registerStatus} with formType=${status.type}")
                    val editingFormMode: FormMode = try {
                        when (status.type) {
                            // For an individual shop the section to update is passed only when
                            // params is an IndividualTarget; any other params, or none, gives
                            // null.
                            MyPaymentShopType.INDIVIDUAL -> FormMode.IndividualFormMode.modeForStatus(
                                result.data.registerStatus,
                                (params as? SectionUpdate.SectionTarget.IndividualTarget)?.intendedSectionToUpdate,
                            )

                            // Any type besides INDIVIDUAL and JURISTIC, such as UNKNOWN, falls to
                            // a fresh individual Create form.
                            MyPaymentShopType.JURISTIC -> FormMode.CynoRexMode.modeForStatus(result.data.registerStatus)

                            else -> FormMode.IndividualFormMode.Create
                        }
                    } catch (e: Exception) {
                        // A registration status that cannot be turned into a mode ends the flow
                        // with MyPaymentFormRetrievalException, so the form screen gets a
                        // retrieval error rather than an unusable mode.
                        Timber.e(e, "❌ Invalid NPM status to continue create/update/resubmit!")
                        emit(Result.Error(MyPaymentFormRetrievalException))
                        return@flow
                    }
                    Timber.d("✅ Resolved EditingFormMode (formType=${status.type}): $editingFormMode")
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
        FormStateFlow(metadata, this)
            .stateIn(
                scope = viewModelScope,
                started = SharingStarted.Lazily,
                initialValue = Result.Loading,
            )

    /** The form's state, under the name that the form's screens and pre-fillers read it by. */
    val formDraftFlow: StateFlow<Result<VerificationFormState2>> get() = formState

    // These jobs touch formState and formDraftFlow, so they must run after both are initialised;
    // the website job also subscribes to formState, which is what starts its lazy sharing.
    init {
        tryPreFillingShopInfo()
        tryPreFillingRecommendedShopCategory()
        tryPreFillingShopWebsiteLink()
    }

    // Each event stream is written only from launched coroutines in this class and exposed
    // read-only to the screen through the paired public property.
    private val _submitResultFlow: ChannelSharedFlow<Result<SubmitResult>> = channelSharedFlow(viewModelScope)
    val submitState: SharedFlow<Result<SubmitResult>> = _submitResultFlow

    private val _scrollToErrorsFlow: ChannelSharedFlow<Unit> = channelSharedFlow(viewModelScope)
    val scrollToErrorsState: SharedFlow<Unit> = _scrollToErrorsFlow

    private val _saveDraftFlow: ChannelSharedFlow<Result<Boolean>> = channelSharedFlow(viewModelScope)
    val saveDraftState: SharedFlow<Result<Boolean>> = _saveDraftFlow

    private val _deleteDraftFlow: ChannelSharedFlow<Result<Boolean>> = channelSharedFlow(viewModelScope)

    private val _consentFlow: ChannelSharedFlow<Result<RalnoRio.Agreement>> = channelSharedFlow(viewModelScope)
    val consentState: SharedFlow<Result<RalnoRio.Agreement>> = _consentFlow

    /**
     * Resets the form state.
     * @param shouldReset When true, it fully resets all shop type & form data entered so far.
     * Otherwise, it resets only section state and form-level error state.
     */
    fun resetForm(shouldReset: Boolean = false) {
        // The same form object stays in formState, so the changes below mutate the live state that
        // the screens observe, with no new value emitted.
        val formState = formState.requireFormForFlow()
        // A full reset returns the shop type to INDIVIDUAL and blanks the names, note, reference,
        // phone input and both error collections; both kinds of reset then clear section and
        // form-level error state.
        if (shouldReset) {
            // Clean fields
            formState.shopType = MyPaymentShopType.INDIVIDUAL
            formState.errorMap.clear()

            formState.validator.firstNameText = "".fromString()
            formState.validator.lastNameText = "".fromString()
            formState.validator.noteText = ""
            formState.validator.referenceText = "".fromString()
            formState.errors.clear()
            formState.inputValue = "".fromString()
        }
        formState.resetForm()
        formState.clearFormErrorState()
    }

    /**
     * Deletes form draft from backend
     */
    fun deleteFormDraft() {
        // Sends Loading and then the use case's result on the delete stream, so several calls give
        // several Loading and result pairs.
        viewModelScope.launch {
            _deleteDraftFlow.emit(Result.Loading)
            val result = deleteFormDraftUseCase.invoke(draftKey = FormDraftKey.MyPaymentRegistration)
            _deleteDraftFlow.emit(result)
        }
    }

    // Toggles the shop type while the form is in create mode: INDIVIDUAL becomes JURISTIC, and
    // JURISTIC or UNKNOWN becomes INDIVIDUAL. The stored draft is then deleted; in any other mode
    // the call only logs a warning.
    fun switchFormType() {
        val formState = formState.requireFormForFlow()
        if (!formState.details.isCreate) {
            Timber.w("Form type switching is not allowed (mode: ${formState.details.mode})")
            return
        }
        formState.shopType = (
            if (formState.shopType == MyPaymentShopType.INDIVIDUAL) {
                MyPaymentShopType.JURISTIC
            } else {
                MyPaymentShopType.INDIVIDUAL
            }
        )
        deleteFormDraft()
    }

    fun requestScrollToErrors() {
        viewModelScope.launch {
            _scrollToErrorsFlow.emit(Unit)
        }
    }

    // Converts the current form with toMyPaymentForm and saves it as a draft, sending Loading and
    // then the result, with errors logged as well as sent.
    fun saveFormDraft() {
        viewModelScope.launch {
            _saveDraftFlow.emit(Result.Loading)
            val formState = formState.requireFormForFlow()
            val result = saveMyPaymentFormDraftUseCase.invoke(
                form = formState.toMyPaymentForm(),
            )
            if (result is Result.Error) {
                Timber.e(result.throwable, "🛑 Failed to save MyPayment form draft")
            }
            _saveDraftFlow.emit(result)
        }
    }

    // Runs the checks in a fixed order (form loaded, known shop type, upload state, field
    // validation, consent) and calls the backend only when all pass, choosing the use case from
    // the shop type and operation type.
    fun submit() {
        viewModelScope.launch {
            val formResult = formState.value
            // While the form is still loading or failed, the call does nothing and sends no event.
            if (formResult !is Result.Success) return@launch
            _submitResultFlow.emit(Result.Loading)
            val formState = formResult.requireForm()
            val shopType = formState.shopType
            if (shopType == MyPaymentShopType.UNKNOWN) return@launch  // Early escape

            // If document upload is in progress, disallow submission
            if (formState.isFormValid()) {
                _submitResultFlow.emit(Result.Error(DocumentUploadInProgressException))
                return@launch
            }

            // Validation failures are sent as a Success carrying FieldValidationError, so the
            // screen can tell them apart from network errors.
            if (!formState.validate()) {
                _submitResultFlow.emit(Result.Success(SubmitResult.FieldValidationError))
                return@launch
            }

            // Consent is fetched for the MyPayment type; a failed fetch stops the submission with
            // ConsentRetrievalFailedException instead of the underlying throwable.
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
            // The mode is reduced to Create, Resubmit or Update, which picks the use case in each
            // branch below.
            val simpleFormMode = formState.details.mode.toOperationType()
            Timber.d("📬 Submission simpleFormMode: $simpleFormMode (${formState.shopType})")

            val submitResult: Result<ShopRegistrationStatus?> = when (shopType) {
                MyPaymentShopType.INDIVIDUAL -> {
                    val ivForm: MyPaymentVerificationIndividualForm = formState
                        .individualState
                        .toIndividualVerificationForm(
                            shopInfoState = formState.validator,
                            phoneNumberState = formState.inputValue
                        )
                    when (simpleFormMode) {
                        FormOperation.Create -> {
                            createIndividualFormUseCase.invoke(
                                channelId = ChannelId(channelId),
                                form = ivForm,
                            )
                        }
                        FormOperation.Resubmit -> {
                            resubmitIndividualFormUseCase.invoke(
                                channelId = ChannelId(channelId),
                                form = ivForm,
                            )
                        }
                        FormOperation.Update -> {
                            // An individual update needs params to be an IndividualTarget with a
                            // section set; the cast throws otherwise, and a missing section raises
                            // IllegalStateException through error().
                            val updateSectionTarget = this@MyPaymentVerificationViewModel.params as SectionUpdate.SectionTarget.IndividualTarget
                            val intendedSection = updateSectionTarget.intendedSectionToUpdate
                                ?: error("⚠️ No intendedSectionToUpdate specified for Individual form update")
                            // The lambda reports whether either the business documents or the
                            // document slots changed, and toUpdateMode uses that to choose the
                            // update mode for the section.
                            val updateMode = intendedSection.toUpdateMode {
                                formState.individualState.businessDocuments.hasChanges || formState.individualState.documentSlots.hasChanges
                            }
                            updateIndividualFormUseCase.invoke(ChannelId(channelId), updateMode, ivForm)
                        }
                    }
                }
                MyPaymentShopType.JURISTIC -> {
                    val jvForm: MyPaymentVerificationCynoRex = formState.juristicState.toJuristicVerificationForm(
                        shopInfoState = formState.validator,
                        phoneNumberState = formState.inputValue
                    )
                    when (simpleFormMode) {
                        FormOperation.Create -> {
                            createCynoRexUseCase.invoke(ChannelId(channelId), jvForm)
                        }
                        FormOperation.Resubmit -> {
                            resubmitCynoRexUseCase.invoke(ChannelId(channelId), jvForm)
                        }
                        FormOperation.Update -> {
                            updateCynoRexUseCase.invoke(ChannelId(channelId), jvForm)
                        }
                    }

                }

                // Cannot be reached here, since an UNKNOWN shop type already returned before the
                // Loading checks.
                MyPaymentShopType.UNKNOWN -> throw IllegalStateException("form.type should not be UNKNOWN.")
            }

            when (submitResult) {
                Result.Loading -> TODO()

                is Result.Error -> {
                    // Backend field errors are written into the form state before the error is
                    // sent, so the screen can show them next to their fields; any other throwable
                    // is sent unchanged.
                    when (val t = submitResult.throwable) {
                        is MyPaymentIndividualFieldValidationException -> {
                            formState.applyShopInfoErrors(t.fieldErrors, t.errorList)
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
                    // After any successful submission the draft is deleted, before the returned
                    // status is mapped to a result.
                    deleteFormDraft()
                    val resultCodeHolder = submitResult.data?.registerStatus
                    // A null status or a status with no branch gives SuccessWithError; for
                    // example, VERIFY_OTP gives RequiredOtpVerification and APPROVED gives
                    // SuccessWithInstantApproval.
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
        // Sends Loading and then the result of fetchConsent for the MyPayment type on the consent
        // stream.
        viewModelScope.launch {
            _consentFlow.emit(Result.Loading)
            _consentFlow.emit(acceptRalnoRioUseCase.fetchConsent(RalnoRio.Type.MyPayment))
        }
    }

    // Gives shop info pre-filling 10 seconds; withTimeoutOrNull returns null on timeout without
    // throwing, so the job then ends normally and nothing is logged.
    fun tryPreFillingShopInfo() {
        viewModelScope.launch {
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

    // Suspends until the first loaded form, then uploads the document state's value text as a link
    // and writes the returned data into its name text.
    private fun tryPreFillingShopWebsiteLink() {
        viewModelScope.launch {
            val formState: VerificationFormState2 =
                formState.filterIsInstance<Result.Success<VerificationFormState2>>().first().data
            val websiteLink = formState.validator.documentState
            // Only fill in the website when the user has not entered one yet
            if (!websiteLink.nameText.isBlank()) return@launch

            Timber.d("✍🏻 Uploading Shop website URL...")
            val uploadLinkResult = uploadDocumentLinkUseCase(url = websiteLink.valueText.text)
            when (uploadLinkResult) {
                // A Loading result would throw NotImplementedError here.
                Result.Loading -> TODO()

                is Result.Success -> {
                    Timber.d("✍🏻 Shop website URL is uploaded successfully! Filling Shop website into the UI state.")
                    websiteLink.nameText = uploadLinkResult.data // Updating UI state
                }

                is Result.Error -> {
                    Timber.e(uploadLinkResult.throwable, "❌ Shop website URL upload has failed!")
                }
            }
        }
    }

    /** The form's state for the current status and mode: a new form from the draft, or the form kept at the backend. */
    private fun formStateOf(form: SectionUpdate, status: RegisterStatus, messageToUser: String? = null) =
        params?.let { VerificationFormState2(form, status, messageToUser, it) } ?: VerificationFormState2(form, status, messageToUser)

    private suspend fun preFillShopInfo() {
        // Hands this view model and its scope to ShopInfoPreFillLauncher and suspends until that
        // call returns.
        ShopInfoPreFillLauncher(this)(viewModelScope)
    }

    private suspend fun preFillRecommendedShopCategory() {
        // Suspends for as long as the recommended category stream keeps being collected, filling
        // the category as values arrive.
        RecommendedCategoryFetcher(this).fetch()
    }

    // Used as the predicate of first(), so the wait stops at the first Error or Success from the
    // form request.
    class ExistingFormCheck() {

        suspend operator fun invoke(action: Result<MyPaymentVerificationMetadata>): Boolean {
            return action !is Result.Loading
        }
    }

    // A cold flow: each collection subscribes to the status and mode flow again and turns every
    // value it gives into a form state.
    class FormStateFlow(
        private val shopRegistrationStatusAndFormModeFlow: Flow<Result<Pair<ShopRegistrationStatus, FormMode>>>,
        private val viewModel: MyPaymentVerificationViewModel,
    ) : Flow<Result<VerificationFormState2>> {

        override suspend fun collect(collector: FlowCollector<Result<VerificationFormState2>>) {
            shopRegistrationStatusAndFormModeFlow.collect(FormStateCollector(collector, viewModel))
        }
    }

    // Builds one form state for each status and mode value and forwards it to the downstream
    // collector in the same order.
    class FormStateCollector(
        private val collector: FlowCollector<Result<VerificationFormState2>>,
        private val viewModel: MyPaymentVerificationViewModel,
    ) : FlowCollector<Result<Pair<ShopRegistrationStatus, FormMode>>> {

        override suspend fun emit(action: Result<Pair<ShopRegistrationStatus, FormMode>>) {
            val formState = action.build()

            collector.emit(formState)
        }

        /**
         * Loading passes straight through; for an Error or Success value, the role and maintenance
         * checks come first, so their errors take precedence over a failed status fetch.
         */
        private suspend fun Result<Pair<ShopRegistrationStatus, FormMode>>.build(): Result<VerificationFormState2> {
            when (this) {
                Result.Loading -> {
                    return Result.Loading
                }

                is Result.Error -> {}

                is Result.Success -> {}
            }

            Timber.i("2️⃣ Performing form initialization... ($this)")

            // The role once it is known. A role that is not data gives null, which fails the
            // Admin check below.
            val role = viewModel.accountRole.first { it !is Result.Loading }.dataOrNull

            if (role != Account.Role.Admin) {
                return Result.Error(throwable = MyPaymentFormUnauthorizedUpdateException)
            }

            // A failed or missing maintenance result gives null, and the form is still allowed to
            // load.
            val paymentServiceAvailabilityState = viewModel.maintenanceState.first { it !is Result.Loading }.dataOrNull

            if (paymentServiceAvailabilityState != null && paymentServiceAvailabilityState.underMaintenance) {
                return Result.Error(throwable = MyPaymentFormUnderMaintenanceException(paymentServiceAvailabilityState))
            }

            return when (this) {
                Result.Loading -> {
                    error("Unreachable code")
                }
                is Result.Error -> {
                    // The status fetch's own throwable is replaced by
                    // MyPaymentFormRetrievalException.
                    Result.Error(throwable = MyPaymentFormRetrievalException)
                }
                is Result.Success -> {
                    val (shopRegistrationStatus, formMode) = this.data
                    val formAction = formMode.toOperationType()

                    when (formAction) {
                        FormOperation.Create -> {
                            getFormViaDraft(shopRegistrationStatus)
                        }

                        // Update and resubmit both load the form held at the backend, waiting for
                        // the first settled result; an error or a missing form gives
                        // MyPaymentFormRetrievalException.
                        FormOperation.Update, FormOperation.Resubmit -> {
                            val myPaymentFormActionStatus: Result<MyPaymentVerificationMetadata> =
                                viewModel.getMyPaymentFormUseCase
                                    .getMyPaymentForm(ChannelId(viewModel.channelId)).first { ExistingFormCheck()(it) }

                            when (myPaymentFormActionStatus) {
                                Result.Loading -> {
                                    TODO()
                                }
                                is Result.Error -> {
                                    Result.Error(throwable = MyPaymentFormRetrievalException)
                                }
                                is Result.Success -> {
                                    val verificationMetadata = myPaymentFormActionStatus.data

                                    val form = verificationMetadata.form

                                    if (form != null) {
                                        Result.Success(
                                            viewModel.formStateOf(
                                                form = form,
                                                status = shopRegistrationStatus.registerStatus,
                                                messageToUser = verificationMetadata.messageToUser.takeIf { !it.isNullOrBlank() },
                                            ),
                                        )
                                    } else {
                                        Result.Error(throwable = MyPaymentFormRetrievalException)
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        /**
         * Create mode restores a draft when one can be fetched, using the current registration
         * status; otherwise it builds a default individual form with status UNVERIFIED.
         */
        private suspend fun getFormViaDraft(shopRegistrationStatus: ShopRegistrationStatus): Result<VerificationFormState2> {
            return when (val formByDraftStatus = viewModel.getMyPaymentFormViaDraftUseCase.getMyPaymentFormViaDraft(ChannelId(viewModel.channelId))) {
                Result.Loading -> {
                    TODO("Never happens")
                }
                is Result.Error -> {
                    Timber.i("✨✍🏻 Cannot retrieve draft, falling back...")

                    // Shop info and the recommended category are read from their current values
                    // without waiting, so data that has not arrived yet leaves those fields empty.
                    val shopInfo = viewModel.shopInfo
                        .value
                        .dataOrNull

                    if (shopInfo != null) {
                        Timber.i("✨ We already retrieved shopInfo!")
                    }

                    val emptyForm = MyPaymentVerificationIndividualForm.default
                    val emptyShopInfo = FormShopInfo.default()

                    val mccCategoryCode = viewModel.recommendedShopCategory
                        .value
                        .dataOrNull
                        ?.let {
                            Timber.i("✨ We already retrieved recommendedShopCategory!")

                            it.code
                        }
                        .orEmpty()

                    val shopName = shopInfo?.name.orEmpty()
                    // The search ID is appended as an encoded path segment, so a search ID such as
                    // abc becomes the last path segment as it stands, without percent-encoding;
                    // with no search ID the URL is empty.
                    val automaticallyFillUrl = shopInfo?.searchId?.let { searchId ->
                        viewModel.resourceUri
                            .buildUpon()
                            .appendEncodedPath(searchId)
                            .toString()
                    }.orEmpty()

                    val formShopInfo = emptyShopInfo.copy(
                        categoryCode = mccCategoryCode,
                        name = shopName,
                        website = Website.instance.copy(
                            url = automaticallyFillUrl,
                        ),
                    )

                    val automaticallyFillPhoneNumber = shopInfo?.admin?.phoneNumber.orEmpty()

                    val formContent = emptyForm.copy(
                        shopInfo = formShopInfo,
                        phoneNumber = automaticallyFillPhoneNumber,
                    )

                    Result.Success(viewModel.formStateOf(form = formContent, status = RegisterStatus.UNVERIFIED))
                }
                is Result.Success -> {
                    Timber.i("✅✍🏻 Restoring draft from API...")

                    Result.Success(viewModel.formStateOf(form = formByDraftStatus.data, status = shopRegistrationStatus.registerStatus))
                }
            }
        }
    }

    // Reports true when either the status info or the form content has changes.
    class FormCompletenessCheck(private val form: VerificationFormState2) : () -> Boolean {

        override fun invoke(): Boolean {
            return form.statusInfo.hasChanges || form.formContent.hasChanges
        }
    }

    class RecommendedCategoryFiller(private val viewModel: MyPaymentVerificationViewModel) {

        /**
         * Reads the form's current value without waiting, so the category is dropped when no form
         * is loaded yet, and a note that already holds text is never overwritten.
         */
        suspend operator fun invoke(recommendedShopCategory: Result.Success<ShopCategory>) {
            val currentForm = viewModel.formDraftFlow.value.dataOrNull

            if (currentForm != null) {
                if (currentForm.validator.noteText.isEmpty()) {
                    Timber.i("✍🏻 Filling Shop recommended category...")
                    currentForm.validator.noteText = recommendedShopCategory.data.code
                }
            }
        }
    }

    // Logs a fixed warning and ignores the cause that was passed in.
    object CategoryWaitCancelLogger : (Throwable) -> Unit {

        override fun invoke(cause: Throwable) {
            Timber.w("🛑 Stopped waiting for recommended shop category to arrive...")
        }
    }

    class RecommendedCategoryFetcher(private val viewModel: MyPaymentVerificationViewModel) {

        suspend fun fetch() {
            val categoryFiller = RecommendedCategoryFiller(viewModel)
            val successfulCategoryFlow = SuccessfulCategoryFlow(viewModel.recommendedShopCategory)

            // With collectLatest, a new category cancels a fill still running for the previous
            // one, so only the latest category is written.
            successfulCategoryFlow.collectLatest { categoryFiller(it) }
        }
    }

    // A cold flow that passes on only the Success values of the category stream, in their original
    // order.
    class SuccessfulCategoryFlow(
        private val shopRecommendedCategories: Flow<Result<ShopCategory>>,
    ) : Flow<Result.Success<ShopCategory>> {
        override suspend fun collect(collector: FlowCollector<Result.Success<ShopCategory>>) {
            shopRecommendedCategories.collect(SuccessfulCategoryCollector(collector))
        }
    }

    class SuccessfulCategoryCollector(
        private val collector: FlowCollector<Result.Success<ShopCategory>>,
    ) : FlowCollector<Result<ShopCategory>> {

        /**
         * Loading and Error values are dropped, so the downstream collector only ever gets
         * category data.
         */
        override suspend fun emit(recommendedShopCategory: Result<ShopCategory>) {
            if (recommendedShopCategory is Result.Success) {
                collector.emit(recommendedShopCategory)
            }
        }
    }
}
