/*
 * Drives the onboarding product preview screen. Shop onboarding info decides whether an existing
 * onboarding product is loaded, a saved draft is loaded if that product is not requested or fails,
 * and an empty default form is used last, all merged into formState. The form state object inside
 * formState is shared and changed in place by submit, image uploads and clearFieldErrors, so those
 * actions rely on formState having produced a form first. Submission validates locally, then
 * creates or updates the product and reports through submitResultsFlow. Draft saving, image upload
 * scheduling and a searchable category list run alongside it.
 */
package app.onboarding

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.common2.FileUploadScheduler
import app.common2.UploadProgression
import app.data.bus.RefreshableStateFlowDataBus
import app.domain.product.GetProductCategoryUseCase
import app.domain.product.UploadProductImageUseCase
import logging.Logger
import app.form2.ProductField
import app.form2.ProductPreviewForm
import app.mapping.toUploadSubmission as toProductForm
import app.mypayment.onboarding.CreateOnboardingProductUseCase
import app.mypayment.onboarding.DeleteFormDraftUseCase
import app.mypayment.onboarding.GetOnboardingProductUseCase
import app.mypayment.onboarding.GetProductPreviewFormViaDraftUseCase
import app.mypayment.onboarding.SaveExampleProductFormDraftUseCase
import app.mypayment.onboarding.UpdateOnboardingProductUseCase
import app.product.category.ProductCategoryTree
import app.product.form.ProductImageUploadSlot
import shop.onboarding.GetShopOnboardingInfoUseCase
import app.ui.state.ErrorMap
import formstate.ProductPreviewFormState
import gq.ShopOnboardingInfo
import gq.hasOnlyMyPaymentRevampStepLeft
import formstate.requireFormState
import com.linecorp.renvizo.core.common.result.Result
import com.linecorp.renvizo.core.common.result.getOrNull
import com.linecorp.renvizo.core.common.result.isError
import com.linecorp.renvizo.core.common.result.isLoading
import com.linecorp.renvizo.core.common.result.isSuccess
import com.linecorp.renvizo.core.common.result.map
import com.linecorp.renvizo.core.model.data.error.ErrorCode
import com.linecorp.renvizo.core.model.data.product.ProductCategory
import com.linecorp.renvizo.core.model.onboarding.form.ProductPreviewFieldValidationException
import com.linecorp.renvizo.core.model.onboarding.form.draft.FormDraftKey
import common.flow.ChannelSharedFlow
import common.flow.createChannelSharedFlow
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

@OptIn(ExperimentalCoroutinesApi::class)
internal class ProductPreviewViewModel(
    private val getOnboardingProductUseCase: GetOnboardingProductUseCase,
    private val getProductPreviewFormViaDraftUseCase: GetProductPreviewFormViaDraftUseCase,
    private val uploadProductImageUseCase: UploadProductImageUseCase,
    private val getProductCategoryUseCase: GetProductCategoryUseCase,
    private val createOnboardingProductUseCase: CreateOnboardingProductUseCase,
    private val updateOnboardingProductUseCase: UpdateOnboardingProductUseCase,
    private val saveExampleProductFormDraftUseCase: SaveExampleProductFormDraftUseCase,
    private val deleteFormDraftUseCase: DeleteFormDraftUseCase,
    private val getShopOnboardingInfoUseCase: GetShopOnboardingInfoUseCase,
) : ViewModel() {

    /**
     * Starts as Loading so the form chain waits for real shop info. It is lazy, but formState
     * collects it eagerly through form, so it loads as soon as the view model exists.
     */
    private val shopOnboardingInfo: StateFlow<Result<ShopOnboardingInfo>> = flow {
        emit(Result.Loading)
        emitAll(getShopOnboardingInfoUseCase(null))
    }.stateIn(viewModelScope, SharingStarted.Lazily, Result.Loading)

    /**
     * flatMapLatest cancels a pending product load if shop info changes, and only the newest shop
     * info result decides what is loaded.
     */
    private val form: StateFlow<Result<ProductPreviewForm>?> = shopOnboardingInfo
        .flatMapLatest { shopInfoResult ->
            flow<Result<ProductPreviewForm>?> {
                // If the shop info result does not report that only the payment revamp step is
                // left, null is emitted to mean that no product form was requested.
                if (!shopInfoResult.hasOnlyMyPaymentRevampStepLeft) {
                    emit(null)
                    return@flow
                }
                emit(Result.Loading)
                emit(getOnboardingProductUseCase())
            }
        }
        .stateIn(viewModelScope, SharingStarted.Lazily, Result.Loading)

    // The draft is only loaded when no product form was requested or loading it failed.
    private val formViaDraft: StateFlow<Result<ProductPreviewForm>?> = form
        .flatMapLatest { formResult ->
            flow<Result<ProductPreviewForm>?> {
                // Null or Error from form triggers the draft load. Loading or Success emits null,
                // so while form is still Loading the draft is not fetched.
                if (formResult != null && !formResult.isError()) {
                    emit(null)
                    return@flow
                }
                emit(Result.Loading)
                emit(getProductPreviewFormViaDraftUseCase())
            }
        }
        .stateIn(viewModelScope, SharingStarted.Lazily, Result.Loading)

    // Prefers the loaded product form, then the draft, and falls back to an empty form.
    val formState: StateFlow<Result<ProductPreviewFormState>> =
        combine(form, formViaDraft) { formResult, draftResult ->
            when {
                // Either source loading keeps the whole state Loading. For example, form Success
                // with draft null gives the product form, while form null with draft Error falls
                // through to the default form.
                formResult?.isLoading() == true || draftResult?.isLoading() == true -> Result.Loading
                // getOrNull() is non-null here because isSuccess() was checked just before.
                formResult != null && formResult.isSuccess() ->
                    Result.Success(ProductPreviewFormState(formResult.getOrNull()!!))
                draftResult != null && draftResult.isSuccess() ->
                    Result.Success(ProductPreviewFormState(draftResult.getOrNull()!!))
                else -> Result.Success(ProductPreviewFormState(ProductPreviewForm.default))
            }
        }.stateIn(viewModelScope, SharingStarted.Eagerly, Result.Loading)

    /** The same form state, under the name that the wizard's screen reads it by. */
    val formStateFlow: StateFlow<Result<ProductPreviewFormState>> get() = formState

    /**
     * Filled by isFormValid and by server validation errors in submit, and emptied by
     * clearFieldErrors and at the start of each isFormValid.
     */
    val fieldErrors: ErrorMap = ErrorMap()

    /**
     * Channel-backed one-shot events. Each submit emits Loading and then exactly one outcome.
     */
    private val submitResults: ChannelSharedFlow<Result<ProductPreviewAction>> = createChannelSharedFlow(viewModelScope)

    val submitResultsFlow: SharedFlow<Result<ProductPreviewAction>> = submitResults

    private val saveResults: ChannelSharedFlow<Result<Boolean>> = createChannelSharedFlow(viewModelScope)

    /**
     * Despite its name, this carries the Loading and final results of saveFormDraft.
     */
    val submitResultsFlowTwo: SharedFlow<Result<Boolean>> = saveResults

    /**
     * Receives deletion progress and results from deleteFormDraft.
     */
    private val draftFlag = MutableStateFlow<Result<Boolean>?>(null)

    /**
     * Each job uploads its file URI through uploadProductImageUseCase. The progress callback finds
     * the image slot whose key matches the job and replaces it with a copy carrying the new
     * progression.
     */
    private val productImageUploadScheduler = FileUploadScheduler<Long>(
        coroutineScope = viewModelScope,
        onUpload = { job -> uploadProductImageUseCase(job.fileUri) },
    ) { job, progression ->
        val jobKey = job.key
        val productImages = formState.requireFormState().productImages
        val index = productImages.indexOfFirst { it.key == jobKey }
        // Replacing the element in the form's own list is how upload progress reaches the state
        // the screen reads.
        productImages[index] = productImages[index].copy(progression = progression)
    }

    /**
     * The search query starts empty, so searchedCategories first shows the top categories.
     */
    private val searchQuery = MutableStateFlow("")

    val searchQueryFlow: StateFlow<String> = searchQuery.asStateFlow()

    /**
     * The category tree is fetched eagerly once and shared by the three category flows below.
     */
    private val _categories: RefreshableStateFlowDataBus<ProductCategoryTree> =
        RefreshableStateFlowDataBus(viewModelScope, SharingStarted.Eagerly) {
            getProductCategoryUseCase()
        }

    /**
     * Exposes only the top-level categories of the tree.
     */
    val productsFlow: StateFlow<Result<List<ProductCategory>>> = _categories
        .map { result -> result.map { tree -> tree.topCategories } }
        .stateIn(viewModelScope, SharingStarted.Lazily, Result.Loading)

    /**
     * Exposes every category in the tree.
     */
    val productsFlowTwo: StateFlow<Result<List<ProductCategory>>> = _categories
        .map { result -> result.map { tree -> tree.allCategories } }
        .stateIn(viewModelScope, SharingStarted.Lazily, Result.Loading)

    val searchedCategories: StateFlow<Result<List<ProductCategory>>> = _categories
        .combine(searchQuery) { result, query ->
            result.map { tree ->
                if (query.isNotBlank()) {
                    // Matching is case-insensitive on the whole name, so the query "shoe" matches
                    // a wholeName containing "Shoes".
                    tree.allCategories.filter {
                        it.wholeName.contains(query, ignoreCase = true)
                    }
                } else {
                    // Blank queries, including whitespace-only ones such as "  ", show the top
                    // categories instead of filtering.
                    tree.topCategories
                }
            }
        }
        .stateIn(viewModelScope, SharingStarted.Lazily, Result.Loading)

    /** The searched categories under the name the category list reads them by. */
    val searchedProductsFlow: StateFlow<Result<List<ProductCategory>>> get() = searchedCategories

    /**
     * Validates the form and collects its field errors.
     */
    private fun isFormValid(): Boolean {
        val state = formState.requireFormState()
        // Converts the state into the submission form whose validate() returns errors keyed by
        // field.
        val productForm = state.toProductForm()
        // Clearing before adding means errors from an earlier run do not linger after the user
        // fixes them.
        fieldErrors.clear()
        fieldErrors.putAll(productForm.validate())

        // Failed image uploads are not covered by validate(), so they are added here and replace
        // any other Images error.
        if (state.productImages.any { it.progression is UploadProgression.Error }) {
            fieldErrors[ProductField.Images] = listOf(ErrorCode.FileUploadError)
        }
        return fieldErrors.isEmpty()
    }

    /**
     * Saves the form data as a draft.
     *
     * This function saves the current state of the form as a draft. It can be used to save progress
     * even if the form is not yet complete or valid.
     */
    fun saveFormDraft() {
        viewModelScope.launch {
            // Loading is emitted first, and the result follows whether or not it succeeded.
            // Failures are also logged.
            saveResults.emit(Result.Loading)
            val result = saveExampleProductFormDraftUseCase(
                form = formState.requireFormState().toProductForm()
            )
            if (result is Result.Error) {
                Logger.error(result.error, "\uD83D\uDED1 Failed to save Preview Product draft")
            }
            saveResults.emit(result)
        }
    }

    fun submit() {
        viewModelScope.launch {
            submitResults.emit(Result.Loading)
            // The state is read once, and that same object is validated, submitted and, on create,
            // given its new id.
            val state = formState.requireFormState()
            // Validate the form
            if (isFormValid()) {
                val productId = state.selectedId
                // Updating needs both a selected product id and shop info that currently reports
                // only the revamp step left, the same condition under which form loads the
                // existing product. Otherwise a new product is created.
                if (productId != null && shopOnboardingInfo.value.hasOnlyMyPaymentRevampStepLeft) {
                    when (val result = updateOnboardingProductUseCase(form = state.toProductForm())) {
                        is Result.Success -> {
                            // Draft deletion runs in its own coroutine and is not awaited before
                            // the success event is emitted.
                            deleteFormDraft()
                            submitResults.emit(Result.Success(ProductPreviewAction.Success(productId)))
                        }

                        is Result.Error -> {
                            val error = result.error
                            // Server-side field errors are merged into fieldErrors so they show on
                            // the fields, in addition to the emitted Error.
                            if (error is ProductPreviewFieldValidationException) {
                                fieldErrors.putAll(error.errors)
                            }
                            submitResults.emit(Result.Error(error))
                        }

                        Result.Loading -> throw NotImplementedError()
                    }
                } else {
                    when (val result = createOnboardingProductUseCase(form = state.toProductForm())) {
                        is Result.Success -> {
                            // Storing the created id lets a later submit take the update branch,
                            // as long as the shop info condition also holds.
                            state.selectedId = result.data
                            deleteFormDraft()
                            submitResults.emit(Result.Success(ProductPreviewAction.Success(result.data)))
                        }

                        is Result.Error -> {
                            val error = result.error
                            if (error is ProductPreviewFieldValidationException) {
                                fieldErrors.putAll(error.errors)
                            }
                            submitResults.emit(Result.Error(error))
                        }

                        Result.Loading -> throw NotImplementedError()
                    }
                }
            } else {
                // A local validation failure is reported as Success carrying FieldValidationError
                // rather than as Error, which keeps it apart from request failures.
                submitResults.emit(Result.Success(ProductPreviewAction.FieldValidationError))
            }
        }
    }

    fun updateSearchQuery(newQuery: String) {
        // Setting the value makes searchedCategories recompute its filter.
        searchQuery.value = newQuery
    }

    fun clearFieldErrors() {
        fieldErrors.clear()
        // Besides removing the errors, this also calls reset on the shared form state.
        formState.requireFormState().reset()
    }

    /**
     * Deletes the saved example product form draft.
     * The progress and the result of the deletion are published to [draftFlag].
     */
    fun deleteFormDraft() {
        viewModelScope.launch {
            // Loading is published before the call, and the use case's result replaces it when it
            // returns.
            draftFlag.value = Result.Loading
            val result = deleteFormDraftUseCase(draftKey = FormDraftKey.ExampleProduct)
            draftFlag.value = result
        }
    }

    fun enqueueProductImageUpload(job: FileUploadScheduler.Job<Long>) {
        viewModelScope.launch {
            val jobKey = job.key
            val items = formState.requireFormState().productImages
            // Yields -1 when no slot has this job's key.
            val selectedId = items.indexOfFirst { it.key == jobKey }
            // An existing slot is reused: its URI is replaced and its progression is reset to
            // Loading at 0. Otherwise a new slot is appended.
            if (selectedId >= 0 && selectedId < items.size) {
                val item = items[selectedId]
                items[selectedId] = item.copy(
                    localImageUri = job.fileUri,
                    progression = UploadProgression.Loading(progress = 0F)
                )
            } else {
                items.add(
                    ProductImageUploadSlot(
                        key = jobKey,
                        localImageUri = job.fileUri
                    )
                )
            }

            // The job is submitted only after its slot exists, so the progress callback can find
            // it by key.
            productImageUploadScheduler.submit(job)
        }
    }

    /**
     * The outcomes that submit reports, carrying either the product id or a local validation
     * failure.
     */
    sealed interface ProductPreviewAction {
        data class Success(val productId: Long) : ProductPreviewAction
        data object FieldValidationError : ProductPreviewAction
    }
}
