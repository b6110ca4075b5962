/*
 * Loads a product, or a default one when productId is null, and turns it into an editable
 * ProductForm exposed as formState. This ViewModel also drives submission, deletion, image uploads
 * and category search. formState is collected eagerly, so the product fetch starts as soon as the
 * ViewModel is built, even though product itself is lazy. submit runs a fixed chain of checks and
 * writes exactly one outcome into submitResult, while deleteProduct reports through the separate
 * submitEvents channel. Image uploads and their progress callbacks read and change the current
 * form through formState.requireForm(), so they rely on the form having loaded.
 */
package app.product.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.common2.FileUploadScheduler
import app.common2.UploadProgression
import domain.preorder.ValidatePreorderOptionModificationEligibilityUseCase
import app.domain.product.CreateProductUseCase
import app.domain.product.DeleteProductUseCase
import app.domain.product.GetProductCategoryUseCase
import app.domain.product.GetProductUseCase
import app.domain.product.UpdateProductUseCase
import app.domain.product.UploadProductImageUseCase
import app.product.form.ProductImageUploadSlot
import app.product.form2.ProductForm.FormMode
import app.product.form2.ProductForm
import app.product.form2.requireForm
import app.product.form2.hasUploadingSlot
import app.product.form2.toProduct
import app.seller.consent.GetRalnoRioByChannelUseCase
import shopstatus.GetMyPaymentShopStatusUseCase
import com.linecorp.renvizo.core.common.result.Result
import com.linecorp.renvizo.core.common.result.map
import com.linecorp.renvizo.core.model.data.error.CodedApiErrorException
import com.linecorp.renvizo.core.model.data.error.ErrorCode
import com.linecorp.renvizo.core.model.data.product.GiftOption
import com.linecorp.renvizo.core.model.data.product.Product
import com.linecorp.renvizo.core.model.data.product.ProductCategory
import com.linecorp.renvizo.core.model.data.product.form.ProductFieldValidationException
import com.linecorp.renvizo.core.model.data.product.form.groupErrorsByVariant
import com.linecorp.renvizo.core.model.data.ralnorio.RalnoRio
import com.linecorp.renvizo.core.common.result.errorOrNull
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import product.variant.PreconditionCheckResult
import product.variant.ProductCategory as VariantProductCategory
import mypayment2.ShopRegistrationStatus

/**
 * A null productId means a new product is being created; any other value loads that product for
 * editing.
 */
class ProductEditorViewModel(
    private val createProductUseCase: CreateProductUseCase,
    private val updateProductUseCase: UpdateProductUseCase,
    private val getProductCategoryUseCase: GetProductCategoryUseCase,
    private val validatePreorderOptionModificationEligibilityUseCase:
        ValidatePreorderOptionModificationEligibilityUseCase,
    private val deleteProductUseCase: DeleteProductUseCase,
    private val getProductUseCase: GetProductUseCase,
    private val uploadProductImageUseCase: UploadProductImageUseCase,
    private val getRalnoRioByChannelUseCase: GetRalnoRioByChannelUseCase,
    private val getMyPaymentShopStatusUseCase: GetMyPaymentShopStatusUseCase,
    private val productId: Long?
) : ViewModel() {

    /**
     * Emits Loading, then true only when the eligibility check returns
     * PreconditionCheckResult.Eligible; any other check outcome becomes false. Because it is
     * started lazily, the check runs only once something collects this flow.
     */
    val trustedShopEligibility: StateFlow<Result<Boolean>> =
        flow<Result<PreconditionCheckResult>> {
            emit(Result.Loading)
            emit(validatePreorderOptionModificationEligibilityUseCase())
        }.map { result ->
            result.map { it == PreconditionCheckResult.Eligible }
        }
            .stateIn(
                scope = viewModelScope,
                started = SharingStarted.Lazily,
                initialValue = Result.Loading
            )

    /**
     * Fetched once, eagerly at construction, with no retry; it stays Loading until the use case
     * returns.
     */
    val myPaymentShopStatus: StateFlow<Result<ShopRegistrationStatus>> =
        flow<Result<ShopRegistrationStatus>> {
            emit(getMyPaymentShopStatusUseCase())
        }.stateIn(
            scope = viewModelScope,
            started = SharingStarted.Eagerly,
            initialValue = Result.Loading
        )

    /**
     * Jobs are keyed by Long metadata, which matches ProductImageUploadSlot.key. Progress is
     * written straight into the slots of the current form.
     */
    private val productImageUploadScheduler = FileUploadScheduler<Long>(
        scope = viewModelScope,
        uploadBlock = { job -> uploadProductImageUseCase(job.fileUri) },
        progressBlock = { job, progress -> formState.requireForm().updateSlotProgress(job = job, progress = progress) }
    )

    /**
     * Emits Loading first, then every value the product use case emits, so later emissions rebuild
     * the form.
     */
    private val product: StateFlow<Result<Product>> = flow<Result<Product>> {
        emit(Result.Loading)
        if (productId == null) {
            emit(Result.Success(Product.defaultLazy()))
        } else {
            emitAll(getProductUseCase(productId = productId))
        }
    }.stateIn(
        scope = viewModelScope,
        started = SharingStarted.Lazily,
        initialValue = Result.Loading
    )

    /**
     * Search text for filteredProductCategories; the empty default shows everything.
     */
    val productCategoryQuery: MutableStateFlow<String> = MutableStateFlow("")
    /**
     * Requested eagerly, so categories are usually ready before the search screen collects them.
     */
    private val allProductCategories: StateFlow<Result<VariantProductCategory>> =
        flow<Result<VariantProductCategory>> { emitAll(getProductCategoryUseCase()) }.stateIn(
            scope = viewModelScope,
            started = SharingStarted.Eagerly,
            initialValue = Result.Loading
        )

    /**
     * The flat list from categories(), ignoring the query.
     */
    val allProductCategoryList: Flow<Result<List<ProductCategory>>> =
        allProductCategories.map { categoryResult ->
            categoryResult.map { category -> category.categories() }
        }

    val filteredProductCategories: Flow<Result<List<ProductCategory>>> = combine(
        flow = allProductCategories,
        flow2 = productCategoryQuery,
        transform = { categoryResult, query ->
            categoryResult.map { category ->
                when {
                    // A blank query such as "  " returns category.all(). Otherwise only exact,
                    // case-insensitive name matches are kept: "shoes" matches "Shoes" but not
                    // "Shoes & Bags".
                    query.isNotBlank() -> category.categories().filter {
                        it.name.equals(other = query, ignoreCase = true)
                    }
                    else -> category.all()
                }
            }
        }
    )

    /**
     * null means nothing to report, and Loading means a submit is running. Success wraps the
     * outcome, including failures such as Error.
     */
    private val submitResultState = MutableStateFlow<Result<SubmitState>?>(null)
    val submitResult = submitResultState.asStateFlow()

    /**
     * Holds at most one undelivered delete result; a newer one replaces it, and trySend never
     * suspends. receiveAsFlow gives each value to a single collector.
     */
    private val submitChannel = Channel<Result<Unit>>(1, BufferOverflow.DROP_OLDEST)
    val submitEvents: Flow<Result<Unit>> = submitChannel.receiveAsFlow()

    val formState: StateFlow<Result<ProductForm>> =
        product
            .map { productResult ->
                productResult.map { product ->
                    ProductForm(product = product)
                        .also {
                            // If the freshly built form already carries option errors,
                            // FieldValidationError is reported 400 ms later, without any submit
                            // call.
                            if (it.optionValidator.isNotEmpty()) {
                                viewModelScope.launch {
                                    delay(400)
                                    submitResultState.value = Result.Success(SubmitState.FieldValidationError)
                                }
                            }
                        }
                }
            }
            .stateIn(
                scope = viewModelScope,
                started = SharingStarted.Eagerly,
                initialValue = Result.Loading
            )

    /**
     * Call after the UI has handled an outcome, so the same state is not shown again.
     */
    fun clearSubmitResult() {
        submitResultState.value = null
    }

    /**
     * The checks run in this order: image uploads, the preorder disclaimer, gift consent, local
     * validation, then the create or update call. The first check that fails sets its outcome and
     * stops.
     */
    fun submit(preorderEdit: Boolean = false) {
        viewModelScope.launch {
            // Does nothing if the form has not loaded successfully.
            val state = (formState.value as? Result.Success)?.data ?: return@launch
            submitResultState.value = Result.Loading

            if (state.slots.hasUploadingSlot().not()) {
                // Editing a product that is on sale first returns PreorderEditDisclaimer. Calling
                // again with preorderEdit = true skips this step.
                if (preorderEdit.not() && state.productKind == FormMode.Edit && state.isSelling) {
                    submitResultState.value = Result.Success(SubmitState.PreorderEditDisclaimer)
                    return@launch
                }
                // A fetch error gives GiftConsentFetchingFailed, and any non-null consent data
                // gives GiftConsentNotAccepted. Submission continues only when the fetch does not
                // fail and yields no data.
                if (state.giftOption != GiftOption.NoGift) {
                    val consentResult = getRalnoRioByChannelUseCase(RalnoRio.Type.Gifting)
                    if (consentResult is Result.Error) {
                        submitResultState.value = Result.Success(SubmitState.GiftConsentFetchingFailed)
                        return@launch
                    }
                    if ((consentResult as? Result.Success)?.data != null) {
                        submitResultState.value = Result.Success(SubmitState.GiftConsentNotAccepted)
                        return@launch
                    }
                }
            } else {
                // No other check runs while any slot is still uploading.
                submitResultState.value = Result.Success(SubmitState.ImageUploadInProgress)
                return@launch
            }

            val product = state.toProduct()
            // The result is a key and error pair; it counts only when its error collection is
            // non-empty.
            val errors = product.validation.validationErrors()
            if (errors != null && errors.second.isNotEmpty()) {
                // Stores that single pair in the form's option errors, so the UI can show them.
                state.optionValidator.putAll(mapOf(errors))
                submitResultState.value = Result.Success(SubmitState.FieldValidationError)
                return@launch
            }
            // Clears errors from earlier attempts before the server call, so only fresh ones show.
            state.optionValidator.clear()

            // The form's mode chooses between creating and updating the same built product.
            val resultstate = when (val result = when (state.productKind) {
                FormMode.Create -> createProductUseCase(product = product)
                FormMode.Edit -> updateProductUseCase(product = product)
            }) {
                is Result.Error -> when (val throwable = result.throwable) {
                    is ProductFieldValidationException -> {
                        // Server field errors become the form's top-level errors. The variant
                        // errors are then grouped per variant and passed to removeTopLevelErrors.
                        state.optionValidator.putAll(throwable.topLevelFieldErrors)
                        state.optionValidator.removeTopLevelErrors(throwable.variantFieldErrors.groupErrorsByVariant())
                        SubmitState.FieldValidationError
                    }
                    is CodedApiErrorException -> when (throwable.resolveErrorType()) {
                        ErrorCode.ProductTotalProductSkuExceedsLimit -> SubmitState.TotalProductSkuExceeds100
                        ErrorCode.ProductInPromotion -> SubmitState.PromotionInProgress
                        ErrorCode.CODE_1947 -> SubmitState.UntrustedShopCannotModifyPreorderProduct
                        ErrorCode.CODE_1956 -> SubmitState.PreorderCannotEnableDueToInvalidShippingMethods
                        else -> SubmitState.Error
                    }
                    else -> SubmitState.Error
                }
                Result.Loading -> TODO()
                is Result.Success -> SubmitState.Success
            }
            // Each result is wrapped in Success, so observers tell outcomes apart only by
            // SubmitState.
            submitResultState.value = Result.Success(resultstate)
        }
    }

    /**
     * Removes the slot from the loaded form's slots.
     */
    fun deleteImage(slotKey: Long) {
        formState.requireForm().removeSlot(slotKey)
    }

    /**
     * Uses the loaded form's productId and reports through submitEvents instead of submitResult.
     * The result payload is dropped to Unit, so only success or failure matters.
     */
    fun deleteProduct() {
        viewModelScope.launch {
            val state = (formState.value as? Result.Success)?.data ?: return@launch
            val result = deleteProductUseCase(productId = state.productId)
            submitChannel.trySend(result.map { })
        }
    }

    fun enqueueProductImageUpload(job: FileUploadScheduler.Job<Long>) {
        viewModelScope.launch {
            val key = job.metadata
            val state = formState.requireForm()
            // Reuse the slot with the same key if present, otherwise append a new one.
            val index = state.slots.indexOfFirst { it.key == key }
            if (index >= 0 && index < state.slots.size) {
                state.slots[index] = state.slots[index].copy(
                    localImageUri = job.fileUri,
                    progress = UploadProgression.Uploading(0f)
                )
            } else {
                state.slots.add(ProductImageUploadSlot(key = key, localImageUri = job.fileUri))
            }
            // The slot is in place before the job is handed over, so progress reports for this key
            // have a slot to update.
            productImageUploadScheduler.submit(job = job)
        }
    }

    /**
     * Every outcome that submit can publish through submitResult.
     */
    enum class SubmitState {
        Success,
        FieldValidationError,
        PromotionInProgress,
        TotalProductSkuExceeds100,
        GiftConsentFetchingFailed,
        GiftConsentNotAccepted,
        ImageUploadInProgress,
        PreorderEditDisclaimer,
        PreorderCannotEnableDueToInvalidShippingMethods,
        UntrustedShopCannotModifyPreorderProduct,
        Error
    }
}
