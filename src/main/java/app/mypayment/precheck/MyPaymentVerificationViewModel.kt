package app.mypayment.precheck

import app.mypayment.MyPaymentVerificationMetadata
import app.mypayment.verification2.VerificationFormState
import com.linecorp.renvizo.core.common.result.Result
import com.linecorp.renvizo.core.common.result.dataOrNull
import com.linecorp.renvizo.core.model.account.Account
import com.linecorp.renvizo.core.model.mypayment.form.FormMode
import com.linecorp.renvizo.core.model.mypayment.form.MyPaymentFormRetrievalException
import com.linecorp.renvizo.core.model.mypayment.form.MyPaymentFormUnauthorizedUpdateException
import com.linecorp.renvizo.core.model.mypayment.form.MyPaymentFormUnderMaintenanceException
import com.linecorp.renvizo.core.model.mypayment.form.MyPaymentVerificationIndividualForm
import com.linecorp.renvizo.core.model.mypayment.form.toOperationType
import form.ShopInfo as FormShopInfo
import form.Website
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.first
import mypayment2.RegisterStatus
import mypayment2.ShopRegistrationStatus
import quavotia.ShopCategory
import wf0.Logger

class MyPaymentVerificationViewModel() : BaseVerificationViewModel() {

    class ExistingFormCheck() {

        suspend operator fun invoke(action: Result<MyPaymentVerificationMetadata>): Boolean {
            return action !is Result.Loading
        }
    }

    class FormStateFlow(
        private val shopRegistrationStatusAndFormModeFlow: Flow<Result<Pair<ShopRegistrationStatus, FormMode>>>,
        private val viewModel: MyPaymentVerificationViewModel,
    ) : Flow<Result<VerificationFormState>> {

        override suspend fun collect(collector: FlowCollector<Result<VerificationFormState>>) {
            shopRegistrationStatusAndFormModeFlow.collect(FormStateCollector(collector, viewModel))
        }
    }

    class FormStateCollector(
        private val collector: FlowCollector<Result<VerificationFormState>>,
        private val viewModel: MyPaymentVerificationViewModel,
    ) : FlowCollector<Result<Pair<ShopRegistrationStatus, FormMode>>> {

        override suspend fun emit(action: Result<Pair<ShopRegistrationStatus, FormMode>>) {
            val formState = action.build()

            collector.emit(formState)
        }

        private suspend fun Result<Pair<ShopRegistrationStatus, FormMode>>.build(): Result<VerificationFormState> {
            // Loading passes straight through. Error and Success both continue so the permission
            // and maintenance checks run before the upstream outcome is looked at.
            when (this) {
                Result.Loading -> {
                    return Result.Loading
                }

                is Result.Error -> {}

                is Result.Success -> {}
            }

            Logger.info("2️⃣ Performing form initialization... ($this)")

            // Only the first value of refreshBus is read. A role that is not yet data gives null,
            // which fails the Admin check below.
            val role = viewModel.refreshBus().first().dataOrNull

            // This check comes before the maintenance check, so a non-admin gets the unauthorized
            // error even while the service is under maintenance.
            if (role != Account.Role.Admin) {
                return Result.Error(throwable = MyPaymentFormUnauthorizedUpdateException)
            }

            val paymentServiceAvailabilityState = viewModel.maintenanceState.first().dataOrNull

            // A missing availability state is treated as available; only an explicit maintenance
            // flag blocks the form.
            if (paymentServiceAvailabilityState != null && paymentServiceAvailabilityState.isUnderMaintenance) {
                return Result.Error(throwable = MyPaymentFormUnderMaintenanceException(paymentServiceAvailabilityState))
            }

            // Loading already returned above, so only Error and Success can reach this point.
            return when (this) {
                Result.Loading -> {
                    error("Unreachable code")
                }
                is Result.Error -> {
                    // Any upstream failure becomes the same retrieval error, but only after the
                    // role and maintenance checks have passed.
                    Result.Error(throwable = MyPaymentFormRetrievalException)
                }
                is Result.Success -> {
                    val (shopRegistrationStatus, formMode) = this.data
                    val formAction = formMode.toOperationType()

                    when (formAction) {
                        FormMode.FormAction.Create -> {
                            getFormViaDraft(shopRegistrationStatus)
                        }

                        FormMode.FormAction.Update, FormMode.FormAction.Resubmit -> {
                            val myPaymentFormActionStatus: Result<MyPaymentVerificationMetadata> =
                                viewModel.myPaymentFormUseCase
                                    .getMyPaymentForm(viewModel.channelId).first { ExistingFormCheck()(it) }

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

                                    // A successful response without a form is still reported as a
                                    // retrieval error.
                                    if (form != null) {
                                        Result.Success(
                                            VerificationFormState(
                                                formContent = form,
                                                registrationStatus = shopRegistrationStatus.registerStatus,
                                                messageToUser = verificationMetadata.messageToUser.takeIf { !it.isNullOrBlank() },
                                                params = viewModel.params,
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

        private suspend fun getFormViaDraft(shopRegistrationStatus: ShopRegistrationStatus): Result<VerificationFormState> {
            return when (val formByDraftStatus = viewModel.formViaDraftUseCase.getMyPaymentFormViaDraft()) {
                Result.Loading -> {
                    TODO("Never happens")
                }
                is Result.Error -> {
                    // When the draft cannot be fetched, a blank form is prefilled from values
                    // already cached on the view model. Nothing waits for them to load.
                    Logger.info("✨✍🏻 Cannot retrieve draft, falling back...")

                    val shopInfo = viewModel.shopInfo
                        .value
                        .dataOrNull

                    if (shopInfo != null) {
                        Logger.info("✨ We already retrieved shopInfo!")
                    }

                    val emptyForm = MyPaymentVerificationIndividualForm.default()
                    val emptyShopInfo = FormShopInfo.default()

                    // This is empty if the recommended category has not arrived yet.
                    // RecommendedCategoryFiller can fill it in later.
                    val mccCategoryCode = viewModel.recommendedShopCategory
                        .value
                        .dataOrNull
                        ?.let {
                            Logger.info("✨ We already retrieved recommendedShopCategory!")

                            it.code
                        }
                        .orEmpty()

                    val address = shopInfo?.address.orEmpty()
                    // The search id is appended as an already encoded path segment.
                    val automaticallyFillUrl = viewModel.resourceUri
                        .buildUpon()
                        .appendEncodedPath(shopInfo?.searchId)
                        .toString()

                    val formShopInfo = emptyShopInfo.copy(
                        mccCategoryCode = mccCategoryCode,
                        address = address,
                        website = Website.default().copy(
                            url = automaticallyFillUrl,
                        ),
                    )

                    val automaticallyFillPhoneNumber = shopInfo?.admin?.phoneNumber.orEmpty()

                    val formContent = emptyForm.copy(
                        shopInfo = formShopInfo,
                        phoneNumber = automaticallyFillPhoneNumber,
                    )

                    // The fallback form is always UNVERIFIED, whatever registration status came
                    // from upstream.
                    Result.Success(
                        VerificationFormState(
                            formContent = formContent,
                            registrationStatus = RegisterStatus.UNVERIFIED,
                        ),
                    )
                }
                is Result.Success -> {
                    Logger.info("✅✍🏻 Restoring draft from API...")

                    // A restored draft keeps the registration status reported upstream.
                    Result.Success(
                        VerificationFormState(
                            formContent = formByDraftStatus.data,
                            registrationStatus = shopRegistrationStatus.registerStatus,
                        ),
                    )
                }
            }
        }
    }

    class FormCompletenessCheck(private val form: VerificationFormState) : () -> Boolean {

        override fun invoke(): Boolean {
            return form.statusInfo.validate() || form.formContent.validate()
        }
    }

    class RecommendedCategoryFiller(private val viewModel: MyPaymentVerificationViewModel) {

        suspend operator fun invoke(recommendedShopCategory: Result.Success<ShopCategory>) {
            // If no draft form exists yet, this category value is dropped. Only a later emission
            // can fill it.
            val currentForm = viewModel.formDraftFlow.value.dataOrNull

            if (currentForm != null) {
                // The category is filled only while the field is empty, so a value the user
                // entered is never overwritten.
                if (currentForm.validator.categoryField().text.isEmpty()) {
                    Logger.info("✍🏻 Filling Shop recommended category...")
                    currentForm.validator.fillCategoryCode(recommendedShopCategory.data.code)
                }
            }
        }
    }

    object CategoryWaitCancelLogger : (Throwable) -> Unit {

        override fun invoke(cause: Throwable) {
            Logger.warn("🛑 Stopped waiting for recommended shop category to arrive...")
        }
    }

    class RecommendedCategoryFetcher(private val viewModel: MyPaymentVerificationViewModel) {

        suspend fun fetch() {
            val categoryFiller = RecommendedCategoryFiller(viewModel)
            val successfulCategoryFlow = SuccessfulCategoryFlow(viewModel.recommendedShopCategory)

            // collectLatest cancels a fill still in progress when a newer category arrives.
            successfulCategoryFlow.collectLatest { categoryFiller(it) }
        }
    }

    /**
     * This exposes only the successful categories of the source flow, so collectors never handle
     * Loading or Error.
     */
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

        override suspend fun emit(recommendedShopCategory: Result<ShopCategory>) {
            // Loading and Error values are discarded here rather than forwarded.
            if (recommendedShopCategory is Result.Success) {
                collector.emit(recommendedShopCategory)
            }
        }
    }
}
