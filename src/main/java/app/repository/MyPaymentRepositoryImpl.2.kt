/*
 * Wraps the remote onboarding API behind the MyPaymentRepository contract and turns every outcome
 * into a Result of Loading, Success or Error. One-shot calls run inside try/catch, so any thrown
 * exception is logged and returned as Result.Error rather than propagated. Calls whose API returns
 * a NetworkResult are inspected branch by branch, and 400 error codes are turned into typed
 * exceptions. Address, shop category, payout bank, province, form and shop status data come
 * through networkBoundResource. These cached flows use JSON entries in myPaymentDataStore, a
 * one-hour age check (a rate limiter for shop status) and a write-back of each fresh response.
 */
package app.repository

import android.content.Context
import android.net.Uri
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import app.onboarding.api.OnboardingApi
import com.linecorp.renvizo.core.common.result.Result
import com.linecorp.renvizo.core.common.result.map
import com.linecorp.renvizo.core.data.model.CacheEntry
import com.linecorp.renvizo.core.model.ThailandAddress
import com.linecorp.renvizo.core.model.data.error.CodedApiErrorFactory
import com.linecorp.renvizo.core.model.mypayment.form.MyPaymentDocumentFileSizeExceededException
import com.linecorp.renvizo.core.model.mypayment.form.MyPaymentFormSubmissionException
import com.linecorp.renvizo.core.model.mypayment.form.MyPaymentIllegalDocumentFileTypeException
import com.linecorp.renvizo.core.model.mypayment.form.MyPaymentIllegalDocumentImageFileTypeException
import com.linecorp.renvizo.core.model.mypayment.form.MyPaymentVerificationIndividualForm
import com.linecorp.renvizo.core.model.mypayment.form.MyPaymentVerificationCynoRex
import com.linecorp.renvizo.core.model.mypayment.form.SectionUpdate
import com.linecorp.renvizo.core.model.mypayment.form.shared.Document
import com.linecorp.renvizo.core.model.onboarding.form.draft.FormDraftKey
import com.linecorp.renvizo.core.network.model.ErrorResponse.MapResponse
import com.linecorp.renvizo.core.network.model.ErrorResponse.StringResponse
import com.linecorp.renvizo.core.network.model.mypayment.GetAddressListRequest
import com.linecorp.renvizo.core.network.model.mypayment.GetAddressListResponse
import com.linecorp.renvizo.core.network.model.mypayment.GetPayoutBankResponse
import com.linecorp.renvizo.core.network.model.mypayment.GetShopCategoryResponse
import com.linecorp.renvizo.core.network.model.mypayment.MyPaymentRequestOtp
import com.linecorp.renvizo.core.network.model.mypayment.MyPaymentShopRegistrationStatusResponse
import com.linecorp.renvizo.core.network.model.mypayment.MyPaymentVerifyOtp
import com.linecorp.renvizo.core.network.model.mypayment.UploadDocumentLinkRequest
import com.linecorp.renvizo.core.network.model.mypayment.form.MyPaymentFormResponse
import com.linecorp.renvizo.core.network.model.mypayment.form.draft.MyPaymentFormDraft
import com.linecorp.renvizo.core.network.model.mypayment.form.draft.toFormDraft
import com.linecorp.renvizo.core.network.model.mypayment.form.toPayload
import com.linecorp.renvizo.core.network.model.onboarding.form.draft.ExampleProductFormDraft
import com.linecorp.renvizo.core.network.model.onboarding.form.draft.FormDraftRequest
import datastore.observeCache
import form.DocumentUploadResult
import featuretoggle.FeatureToggleDataSource
import friend.FriendWithMyShopStatus
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext
import kotlinx.datetime.Clock
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.encodeToJsonElement
import kotlinx.serialization.json.jsonPrimitive
import logging.Logger
import media.resolveFileMetadata
import app.network.result.NetworkResult
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody
import quavotia.PayoutBank
import quavotia.ShopCategory
import app.form2.ProductPreviewForm
import productdraft.toProductFormDraft
import onboarding.OnboardingRequestMapper
import app.repository.LongValueCache
import app.ratelimit.networkBoundResource
import mypayment2.ShopRegistrationStatus
import summary.MyPaymentFormSummary
import summary.toMyPaymentSummaryDomainModel
import com.linecorp.renvizo.core.model.account.ChannelId
import kotlin.time.Duration
import kotlin.time.Duration.Companion.hours
import kotlin.time.Duration.Companion.seconds

/**
 * Holds no mutable state of its own apart from cacheStore; all persisted state lives in
 * myPaymentDataStore under keys from MyPaymentCacheKeys, and the shared json instance is used both
 * to write and to read those entries, so its configuration must stay compatible with
 * already-stored values.
 */
class MyPaymentRepositoryImpl(
    private val context: Context,
    internal val json: Json,
    private val myPaymentService: OnboardingApi,
    private val featureToggleDataSource: FeatureToggleDataSource,
) : MyPaymentRepository {

    // Limits how often the shop status is re-fetched while a cached value exists.
    private val cacheStore: LongValueCache = LongValueCache(5.seconds)

    /**
     * Returns a cold flow, so the API call runs again for every collector; nothing is cached here,
     * unlike the other observe methods.
     */
    override suspend fun observeStatus(channelId: String): Flow<Result<ShopCategory>> =
        flow {
            // Loading is emitted before the request so a collector can show progress; the flow
            // then emits exactly one more value, Success or Error.
            emit(Result.Loading)
            try {
                // flowOn(Dispatchers.IO) below moves this request and the emissions above it onto
                // the IO dispatcher while the collector stays on its own context.
                val response = myPaymentService.getRecommendedShopCategory(channelId)
                emit(Result.Success(response.data.toDomainModel()))
            } catch (ex: Exception) {
                // The exception is swallowed after logging and emitted as Error, so the flow
                // completes normally instead of failing the collector.
                Logger.error(ex, "⚠️ Failed to get recommended shop category via API.")
                emit(Result.Error(ex))
            }
        }.flowOn(Dispatchers.IO)

    /**
     * Sends the individual form to the resubmit endpoint; the payload conversion sits inside the
     * try, so a failure in toPayload becomes Result.Error just like a network failure.
     */
    override suspend fun submitIndividualVerification(
        channelId: String,
        form: MyPaymentVerificationIndividualForm,
    ): Result<ShopRegistrationStatus> {
        return try {
            Logger.info("↗️ Resubmitting individual form...")
            val payload = form.toPayload()
            // The raw response and the original form both go to mapSubmissionResult together with
            // the feature toggle source, which decides the resulting ShopRegistrationStatus.
            val response = myPaymentService.resubmitIndividualForm(channelId, payload)
            response.mapSubmissionResult(featureToggleDataSource, form)
        } catch (ex: Exception) {
            Logger.error(ex, "⚠️ Failed to resubmit individual form via API.")
            Result.Error(ex)
        }
    }

    /**
     * Same flow as submitIndividualVerification but targets the create endpoint, for a form that
     * has not been sent before.
     */
    override suspend fun saveIndividualVerification(
        channelId: String,
        form: MyPaymentVerificationIndividualForm,
    ): Result<ShopRegistrationStatus> {
        return try {
            Logger.info("↗️ Submitting individual form...")
            val payload = form.toPayload()
            val response = myPaymentService.createIndividualForm(channelId, payload)
            response.mapSubmissionResult(featureToggleDataSource, form)
        } catch (ex: Exception) {
            Logger.error(ex, "⚠️ Failed to create individual form via API.")
            Result.Error(ex)
        }
    }

    /**
     * Each result is emitted with the cached list first when one exists; the cache is refreshed
     * when it is missing or older than cacheDuration, for example an entry cached at 10:00 is
     * reused at 10:59 and refetched after 11:00.
     */
    override suspend fun getAddressesByProvince(
        channelId: String,
        province: String,
    ): Flow<Result<List<ThailandAddress>>> {
        // The key includes the province, so every province has its own cache entry and its own
        // expiry.
        val cacheKey = MyPaymentCacheKeys.addressListKey(province)
        // Entries store the raw API entries plus cachedAt, not domain models, so the domain
        // mapping in decode runs on every read.
        val cacheSerializer = CacheEntry.serializer(ListSerializer(GetAddressListResponse.Entry.serializer()))
        // decode yields a pair of the address list and its cachedAt so shouldFetch can read the
        // timestamp via second; the final map keeps only first. Each address gets its list
        // position as a Long, so three entries become 0, 1 and 2.
        return networkBoundResource(
            query = {
                context.myPaymentDataStore.observeCache(
                    key = cacheKey,
                    onReadFailed = { Logger.error(it, "⚠️ Failed to read cached addresses of province=$province.") },
                    decode = { value ->
                        val entry = json.decodeFromString(cacheSerializer, value)
                        entry.data.mapIndexed { index, it -> it.toDomainModel(index.toLong()) } to entry.cachedAt
                    },
                )
            },
            fetch = { myPaymentService.getAddressList(channelId, GetAddressListRequest(province)) },
            saveFetchResult = { response, _ ->
                context.myPaymentDataStore.edit { preferences ->
                    preferences[cacheKey] =
                        json.encodeToString(cacheSerializer, CacheEntry(response.data, Clock.System.now()))
                }
            },
            onFetchFailed = {
                Logger.error(it, "⚠️ Failed to get addresses of province=$province for channelId=$channelId via API.")
            },
            shouldFetch = { cached ->
                cached == null ||
                    cached.second.toEpochMilliseconds() + cacheDurationMillis() <
                    Clock.System.now().toEpochMilliseconds()
            },
        ).map { result -> result.map { it.first } }
    }

    /**
     * Creates the onboarding product and returns its new productId; error responses are mapped
     * before any exception handling, so only thrown exceptions reach the catch.
     */
    override suspend fun saveForm(channelId: String, form: ProductPreviewForm): Result<Long> {
        return try {
            val request = OnboardingRequestMapper.toOnboardingProductRequest(form)
            // when takes the first branch that matches, so API errors with a body are handled here
            // before the general Error branch below, which is the only one that logs.
            when (val result = myPaymentService.createOnboardingProduct(channelId, request)) {
                is NetworkResult.Error.ApiError ->
                    when (val errorResponse = result.errorBody) {
                        is MapResponse ->
                            Result.Error(errorResponse.toProductPreviewValidationException())
                        is StringResponse -> {
                            // Only a 400 with a string error body becomes a coded exception; the
                            // code is lowercased first, so the factory sees the same code whatever
                            // case the server sends.
                            if (result.httpCode == 400) {
                                val errorCode = errorResponse.errorCode.lowercase()
                                val myPaymentFormException =
                                    CodedApiErrorFactory.create(errorCode)
                                Result.Error(myPaymentFormException)
                            } else {
                                // Any other status with a string body keeps the underlying
                                // throwable unchanged.
                                Result.Error(result.throwable)
                            }
                        }

                        // An API error without a parsable body falls back to the throwable as
                        // well.
                        null -> Result.Error(result.throwable)
                    }

                is NetworkResult.Error -> {
                    // Reached for NetworkResult errors that are not ApiError, for example
                    // transport failures.
                    Logger.error(result.throwable, "There is an error when create onboarding product.")
                    Result.Error(result.throwable)
                }

                is NetworkResult.Success -> Result.Success(result.data.data.productId)
            }
        } catch (ex: Exception) {
            Logger.error(ex, "⚠️ Failed to create a onboarding product via API.")
            Result.Error(ex)
        }
    }

    /**
     * Shop categories use one global key, not one per channel, so every channelId shares the same
     * cached list and the same one-hour expiry.
     */
    override suspend fun observeDocuments(channelId: String): Flow<Result<List<ShopCategory>>> {
        val cacheKey = MyPaymentCacheKeys.shopCategoryListKey()
        val cacheSerializer = CacheEntry.serializer(ListSerializer(GetShopCategoryResponse.Data.serializer()))
        return networkBoundResource(
            query = {
                context.myPaymentDataStore.observeCache(
                    key = cacheKey,
                    onReadFailed = { Logger.error(it, "⚠️ Failed to read cached shop categories.") },
                    decode = { value ->
                        val entry = json.decodeFromString(cacheSerializer, value)
                        entry.data.map { it.toDomainModel() } to entry.cachedAt
                    },
                )
            },
            fetch = { myPaymentService.getShopCategoryList(channelId) },
            saveFetchResult = { response, _ ->
                context.myPaymentDataStore.edit { preferences ->
                    preferences[cacheKey] =
                        json.encodeToString(cacheSerializer, CacheEntry(response.data, Clock.System.now()))
                }
            },
            onFetchFailed = { Logger.error(it, "⚠️ Failed to get shop categories of channelId=$channelId via API.") },
            shouldFetch = { cached ->
                cached == null ||
                    cached.second.toEpochMilliseconds() + cacheDurationMillis() <
                    Clock.System.now().toEpochMilliseconds()
            },
        ).map { result -> result.map { it.first } }
    }

    /**
     * Reads the stored registration draft as a JSON string and rebuilds the form from it; a
     * missing draft, a malformed string or a failed decode all end in Result.Error.
     */
    override suspend fun getFormSummary(channelId: String): Result<SectionUpdate> {
        return try {
            val draft =
                myPaymentService
                    .getFormDraft(channelId, FormDraftKey.MyPaymentRegistration)
                    .data
                    .value
            // The draft value is itself JSON text inside the response, so it is decoded a second
            // time here into MyPaymentFormDraft.
            val form = json.decodeFromString<MyPaymentFormDraft>(draft).toFormModel()
            Result.Success(form)
        } catch (ex: Exception) {
            Logger.error(ex, "⚠️ Failed to get form draft of key=${FormDraftKey.MyPaymentRegistration} via API.")
            Result.Error(ex)
        }
    }

    /**
     * Like the create and resubmit calls, but also passes the update mode to the endpoint so the
     * server knows which update to apply.
     */
    override suspend fun updateIndividualForm(
        channelId: String,
        mode: MyPaymentVerificationIndividualForm.UpdateMode,
        form: MyPaymentVerificationIndividualForm,
    ): Result<ShopRegistrationStatus> {
        return try {
            Logger.info("↗️ Updating individual form...")
            val payload = form.toPayload()
            val response = myPaymentService.updateIndividualForm(channelId, mode, payload)
            response.mapSubmissionResult(featureToggleDataSource, form)
        } catch (ex: Exception) {
            Logger.error(ex, "⚠️ Failed to update individual form via API.")
            Result.Error(ex)
        }
    }

    /**
     * Payout banks follow the same cache pattern as shop categories: a single global key, the pair
     * of list and cachedAt in decode, and the timestamp dropped in the final map.
     */
    override suspend fun observeAccounts(channelId: String): Flow<Result<List<PayoutBank>>> {
        val cacheKey = MyPaymentCacheKeys.payoutBankListKey()
        val cacheSerializer = CacheEntry.serializer(ListSerializer(GetPayoutBankResponse.Data.serializer()))
        return networkBoundResource(
            query = {
                context.myPaymentDataStore.observeCache(
                    key = cacheKey,
                    onReadFailed = { Logger.error(it, "⚠️ Failed to read cached payout banks.") },
                    decode = { value ->
                        val entry = json.decodeFromString(cacheSerializer, value)
                        entry.data.map { it.toDomainModel() } to entry.cachedAt
                    },
                )
            },
            fetch = { myPaymentService.getPayoutBanks(channelId) },
            saveFetchResult = { response, _ ->
                context.myPaymentDataStore.edit { preferences ->
                    preferences[cacheKey] =
                        json.encodeToString(cacheSerializer, CacheEntry(response.data, Clock.System.now()))
                }
            },
            onFetchFailed = { Logger.error(it, "⚠️ Failed to get payout banks of channelId=$channelId via API.") },
            shouldFetch = { cached ->
                cached == null ||
                    cached.second.toEpochMilliseconds() + cacheDurationMillis() <
                    Clock.System.now().toEpochMilliseconds()
            },
        ).map { result -> result.map { it.first } }
    }

    /**
     * Sends the product to the update endpoint; on success the response body is ignored and true
     * is returned, while errors follow the same mapping as saveForm.
     */
    override suspend fun validateForm(channelId: String, form: ProductPreviewForm): Result<Boolean> {
        return try {
            val request = OnboardingRequestMapper.toOnboardingProductRequest(form)
            when (val result = myPaymentService.updateOnboardingProduct(channelId, request)) {
                is NetworkResult.Error.ApiError ->
                    when (val errorResponse = result.errorBody) {
                        is MapResponse ->
                            Result.Error(errorResponse.toProductPreviewValidationException())
                        is StringResponse -> {
                            if (result.httpCode == 400) {
                                val errorCode = errorResponse.errorCode.lowercase()
                                val myPaymentFormException =
                                    CodedApiErrorFactory.create(errorCode)
                                Result.Error(myPaymentFormException)
                            } else {
                                Result.Error(result.throwable)
                            }
                        }

                        null -> Result.Error(result.throwable)
                    }

                is NetworkResult.Error -> {
                    // Logs only for non-API errors; API errors above are returned without a log
                    // entry.
                    Logger.error(result.throwable, "There is an error when update onboarding product.")
                    Result.Error(result.throwable)
                }

                is NetworkResult.Success -> Result.Success(true)
            }
        } catch (ex: Exception) {
            Logger.error(ex, "⚠️ Failed to update a onboarding product via API.")
            Result.Error(ex)
        }
    }

    /**
     * Stores the form as the registration draft; the returned true only means the save call did
     * not throw, since the response is not inspected.
     */
    override suspend fun validateFormDetails(
        channelId: String,
        form: SectionUpdate,
    ): Result<Boolean> {
        return try {
            // The when has no else branch, so adding a new SectionUpdate subtype stops this from
            // compiling until its custom address flag is chosen here.
            val draft =
                form.toFormDraft(
                    useCustomShopAddress =
                        when (form) {
                            is MyPaymentVerificationIndividualForm -> form.useCustomShopAddress
                            is MyPaymentVerificationCynoRex -> form.isUseCustomTaxInvoiceAddress
                        },
                )
            // The draft is serialized to a JSON string and wrapped, matching the double decoding
            // done in getFormSummary.
            val request = FormDraftRequest(json.encodeToString(MyPaymentFormDraft.serializer(), draft))
            myPaymentService.saveFormDraft(channelId, FormDraftKey.MyPaymentRegistration, request)
            Result.Success(true)
        } catch (ex: Exception) {
            Logger.error(
                ex,
                "⚠️ Failed to save form draft of key=${FormDraftKey.MyPaymentRegistration} with form=$form via API.",
            )
            Result.Error(ex)
        }
    }

    /**
     * Sends a MyPaymentVerificationCynoRex form to the resubmit endpoint; its log messages call
     * this the juristic form.
     */
    override suspend fun submitJuristicVerification(
        channelId: String,
        form: MyPaymentVerificationCynoRex,
    ): Result<ShopRegistrationStatus> {
        return try {
            Logger.info("↗️ Resubmitting juristic form...")
            val payload = form.toPayload()
            val response = myPaymentService.resubmitCynoRex(channelId, payload)
            response.mapSubmissionResult(featureToggleDataSource, form)
        } catch (ex: Exception) {
            Logger.error(ex, "⚠️ Failed to resubmit juristic form via API.")
            Result.Error(ex)
        }
    }

    /**
     * Single fetch with no caching; the response data is mapped to the domain status before being
     * wrapped.
     */
    override suspend fun getVerificationStatus(channelId: String): Result<FriendWithMyShopStatus> {
        return try {
            val status = myPaymentService.getFriendWithMyShopStatus(channelId).data.toDomainModel()
            Result.Success(status)
        } catch (ex: Exception) {
            Logger.error(ex, "⚠️ Failed to get friend with MyShop status via API.")
            Result.Error(ex)
        }
    }

    /**
     * Calls addFriendWithMyShop and discards its result, so true means only that no exception was
     * thrown.
     */
    override suspend fun isVerified(channelId: String): Result<Boolean> {
        return try {
            myPaymentService.addFriendWithMyShop(channelId)
            Result.Success(true)
        } catch (ex: Exception) {
            Logger.error(ex, "⚠️ Failed to make friend with MyShop via API.")
            Result.Error(ex)
        }
    }

    /**
     * Caches a list of plain strings from getProvinceList; decode returns the CacheEntry itself,
     * so shouldFetch reads cachedAt directly and the final map unwraps data.
     */
    override suspend fun getErrors(channelId: String): Flow<Result<List<String>>> {
        val cacheKey = MyPaymentCacheKeys.provinceListKey()
        val cacheSerializer = CacheEntry.serializer(ListSerializer(String.serializer()))
        return networkBoundResource(
            query = {
                context.myPaymentDataStore.observeCache(
                    key = cacheKey,
                    onReadFailed = { Logger.error(it, "⚠️ Failed to read cached provinces.") },
                    decode = { value -> json.decodeFromString(cacheSerializer, value) },
                )
            },
            fetch = { myPaymentService.getProvinceList(channelId) },
            saveFetchResult = { response, _ ->
                context.myPaymentDataStore.edit { preferences ->
                    preferences[cacheKey] =
                        json.encodeToString(
                            cacheSerializer,
                            CacheEntry(response.data, Clock.System.now()),
                        )
                }
            },
            onFetchFailed = { Logger.error(it, "⚠️ Failed to get provinces of channelId=$channelId via API.") },
            shouldFetch = { cached ->
                cached == null ||
                    cached.cachedAt.toEpochMilliseconds() + cacheDurationMillis() <
                    Clock.System.now().toEpochMilliseconds()
            },
        ).map { result -> result.map { it.data } }
    }

    /**
     * Mirrors getFormSummary for the ExampleProduct draft key, decoding the nested JSON string
     * into ExampleProductFormDraft before mapping it to the form model.
     */
    override suspend fun getDraftForm(channelId: String): Result<ProductPreviewForm> {
        return try {
            val draft =
                myPaymentService
                    .getFormDraft(channelId, FormDraftKey.ExampleProduct)
                    .data
                    .value
            val form = json.decodeFromString<ExampleProductFormDraft>(draft).toFormModel()
            Result.Success(form)
        } catch (ex: Exception) {
            Logger.error(ex, "⚠️ Failed to get form draft of key=${FormDraftKey.ExampleProduct} via API.")
            Result.Error(ex)
        }
    }

    /**
     * Sends a MyPaymentVerificationCynoRex form to the create endpoint, the first submission
     * counterpart of submitJuristicVerification.
     */
    override suspend fun saveCynoRex(
        channelId: String,
        form: MyPaymentVerificationCynoRex,
    ): Result<ShopRegistrationStatus> {
        return try {
            Logger.info("↗️ Submitting juristic form...")
            val payload = form.toPayload()
            val response = myPaymentService.createCynoRex(channelId, payload)
            response.mapSubmissionResult(featureToggleDataSource, form)
        } catch (ex: Exception) {
            Logger.error(ex, "⚠️ Failed to create juristic form via API.")
            Result.Error(ex)
        }
    }

    /**
     * Reads the saved onboarding product from the server, not the draft; see getDraftForm for the
     * draft.
     */
    override suspend fun getSavedForm(channelId: String): Result<ProductPreviewForm> {
        return try {
            val form = myPaymentService.getOnboardingProduct(channelId).data.toDomainModel()
            Result.Success(form)
        } catch (ex: Exception) {
            Logger.error(ex, "⚠️ Failed to get onboarding product via API.")
            Result.Error(ex)
        }
    }

    /**
     * Registers the given link with the server and returns the id field of the response, not a
     * URL.
     */
    override suspend fun getFileUrl(channelId: String, url: String): Result<String> {
        return try {
            val fileName =
                myPaymentService.uploadDocumentLink(channelId, UploadDocumentLinkRequest(url)).data.id
            Result.Success(fileName)
        } catch (ex: Exception) {
            Logger.error(ex, "⚠️ Failed to upload document link via API.")
            Result.Error(ex)
        }
    }

    /**
     * Saves the product form as the ExampleProduct draft; true only means the save call did not
     * throw.
     */
    override suspend fun checkFormReady(channelId: String, form: ProductPreviewForm): Result<Boolean> {
        return try {
            // Serialized with the ExampleProductFormDraft serializer so getDraftForm can decode
            // the same string back.
            val draft = json.encodeToString(ExampleProductFormDraft.serializer(), form.toProductFormDraft())
            val request = FormDraftRequest(draft)
            myPaymentService.saveFormDraft(channelId, FormDraftKey.ExampleProduct, request)
            Result.Success(true)
        } catch (ex: Exception) {
            Logger.error(ex, "⚠️ Failed to save form draft of key=${FormDraftKey.ExampleProduct} with form=$form via API.")
            Result.Error(ex)
        }
    }

    /**
     * Sends a MyPaymentVerificationCynoRex form to the update endpoint; unlike
     * updateIndividualForm it takes no update mode.
     */
    override suspend fun updateCynoRex(
        channelId: String,
        form: MyPaymentVerificationCynoRex,
    ): Result<ShopRegistrationStatus> {
        return try {
            Logger.info("↗️ Updating juristic form...")
            val payload = form.toPayload()
            val response = myPaymentService.updateCynoRex(channelId, payload)
            response.mapSubmissionResult(featureToggleDataSource, form)
        } catch (ex: Exception) {
            Logger.error(ex, "⚠️ Failed to update juristic form via API.")
            Result.Error(ex)
        }
    }

    /**
     * Deletes the draft stored under the given key; the response is ignored and true means no
     * exception was thrown.
     */
    override suspend fun deleteDraft(channelId: String, draftKey: FormDraftKey): Result<Boolean> {
        return try {
            myPaymentService.deleteDraft(channelId, draftKey)
            Result.Success(true)
        } catch (ex: Exception) {
            Logger.error(ex, "⚠️ Failed to delete form draft of key=$draftKey via API.")
            Result.Error(ex)
        }
    }

    /**
     * Verifies the OTP and returns the resulting registration status; the phone number must have a
     * leading character that is replaced by the prefix.
     */
    suspend fun verifyOtp(
        channelId: String,
        phoneNumber: String,
        pinCode: String,
        refCode: String,
    ): Result<ShopRegistrationStatus> {
        return try {
            // Drops the first character and prepends +66, so 0812345678 becomes +66812345678; an
            // empty string makes substring throw, and the catch turns that into Result.Error.
            val phone = "+66${phoneNumber.substring(1)}"
            val request = MyPaymentVerifyOtp.Request(pinCode, phone, refCode)
            // Error mapping matches saveForm, except that a map body becomes an OTP field
            // validation exception.
            when (val result = myPaymentService.verifyOtp(channelId, request)) {
                is NetworkResult.Error.ApiError ->
                    when (val errorResponse = result.errorBody) {
                        is MapResponse ->
                            Result.Error(errorResponse.toOtpFieldValidationException())
                        is StringResponse -> {
                            if (result.httpCode == 400) {
                                val errorCode = errorResponse.errorCode.lowercase()
                                val codedError =
                                    CodedApiErrorFactory.create(errorCode)
                                Result.Error(codedError)
                            } else {
                                Result.Error(result.throwable)
                            }
                        }

                        null -> Result.Error(result.throwable)
                    }

                is NetworkResult.Error -> {
                    Logger.error(result.throwable, "There is an error when verify OTP.")
                    Result.Error(result.throwable)
                }

                is NetworkResult.Success ->
                    Result.Success(result.data.data.toDomainModel())
            }
        } catch (ex: Exception) {
            Logger.error(ex, "⚠️ Failed to verify OTP via API.")
            Result.Error(ex)
        }
    }

    /**
     * Requests an OTP for the number and returns the server's refCode, which verifyOtp later needs
     * alongside the pin.
     */
    override suspend fun requestOtp(
        channelId: String,
        phoneNumber: String,
    ): Result<String> {
        return try {
            // Same number conversion as verifyOtp, so both calls send the identical phone string
            // for one number.
            val phone = "+66${phoneNumber.substring(1)}"
            val request = MyPaymentRequestOtp.Request(phone)
            when (val result = myPaymentService.requestOtp(channelId, request)) {
                is NetworkResult.Error.ApiError ->
                    when (val errorResponse = result.errorBody) {
                        is MapResponse ->
                            Result.Error(errorResponse.toOtpFieldValidationException())
                        is StringResponse -> {
                            if (result.httpCode == 400) {
                                val errorCode = errorResponse.errorCode.lowercase()
                                val codedError =
                                    CodedApiErrorFactory.create(errorCode)
                                Result.Error(codedError)
                            } else {
                                Result.Error(result.throwable)
                            }
                        }

                        null -> Result.Error(result.throwable)
                    }

                is NetworkResult.Error -> {
                    Logger.error(result.throwable, "There is an error when request OTP.")
                    Result.Error(result.throwable)
                }

                is NetworkResult.Success ->
                    Result.Success(result.data.data.refCode)
            }
        } catch (ex: Exception) {
            Logger.error(ex, "⚠️ Failed to request OTP via API.")
            Result.Error(ex)
        }
    }

    /**
     * Uploads a local document as multipart on the IO dispatcher and returns its id and url; the
     * whole file is read into memory before sending.
     */
    override suspend fun uploadDocument(
        channelId: String,
        uri: Uri,
        type: Document.Type,
    ): Result<DocumentUploadResult> =
        withContext(Dispatchers.IO) {
            try {
                // openInputStream can return null, in which case the use block never runs and
                // uploadResult stays null.
                val uploadResult =
                    context.contentResolver.openInputStream(uri)?.use { stream ->
                        val documentType = json.encodeToJsonElement(type).jsonPrimitive.content
                        // Renames a .jpg extension to .jpeg ignoring case, so Scan.JPG is sent as
                        // Scan.jpeg; replace affects every occurrence in the name, and a null
                        // metadata result sends no file name.
                        val fileName =
                            uri.resolveFileMetadata(context)?.second?.replace(".jpg", ".jpeg", ignoreCase = true)
                        // The stream is fully consumed here and closed by use once the upload call
                        // returns.
                        val bytes = stream.readBytes()
                        // A null MIME type gives a request body without a media type.
                        val mimeType = context.contentResolver.getType(uri)
                        val part =
                            MultipartBody.Part.createFormData(
                                "file",
                                fileName,
                                bytes.toRequestBody(mimeType?.toMediaTypeOrNull()),
                            )
                        // The document type is sent as the JSON primitive content of the
                        // serialized enum, so it follows the serial names of Document.Type.
                        myPaymentService.uploadDocument(channelId, documentType, part)
                    }

                // The non-null assertion turns a stream that could not be opened into a
                // NullPointerException, which the catch below returns as Result.Error.
                when (val result = uploadResult!!) {
                    is NetworkResult.Error.ApiError -> {
                        // The safe cast yields null for map bodies or no body, which skips the
                        // typed mapping below.
                        val errorCode = (result.errorBody as? StringResponse)?.errorCode?.lowercase()
                        // Only a 400 with a string error code can produce a typed exception; every
                        // other status keeps the original throwable.
                        if (result.httpCode == 400 && errorCode != null) {
                            val typedException: MyPaymentFormSubmissionException? =
                                when (errorCode) {
                                    "file_type_invalid" -> MyPaymentIllegalDocumentFileTypeException
                                    "file_type_image_invalid" -> MyPaymentIllegalDocumentImageFileTypeException
                                    "file_size_invalid" -> MyPaymentDocumentFileSizeExceededException
                                    else -> null
                                }
                            // Unrecognized codes fall back to the throwable, so only the three
                            // known codes become typed exceptions.
                            typedException
                                ?.let { Result.Error(it) } ?: Result.Error(result.throwable)
                        } else {
                            Result.Error(result.throwable)
                        }
                    }
                    is NetworkResult.Error -> {
                        // Logged only for non-API errors; API errors above return without logging.
                        Logger.error(result.throwable, "⚠️ Failed to upload a verification document.")
                        Result.Error(result.throwable)
                    }
                    is NetworkResult.Success ->
                        Result.Success(
                            DocumentUploadResult(
                                result.data.data.id,
                                result.data.data.url,
                            ),
                        )
                }
            } catch (ex: Exception) {
                Logger.error(ex, "⚠️ Failed to upload a verification document.")
                Result.Error(ex)
            }
        }

    /**
     * Calls completeOtpStep and returns true when it does not throw; no draft is touched by this
     * code.
     */
    override suspend fun deleteDraftForm(channelId: String): Result<Boolean> {
        return try {
            myPaymentService.completeOtpStep(channelId)
            Result.Success(true)
        } catch (ex: Exception) {
            Logger.error(ex, "⚠️ Failed to mark complete OTP tutorial step via API.")
            Result.Error(ex)
        }
    }

    /**
     * Not suspend: the flow is built immediately and the work happens on collection. decode
     * already yields the domain status, so no final map is needed.
     */
    override fun observeForm(channelId: String): Flow<Result<ShopRegistrationStatus>> {
        // Keyed per channel, so each channel's status is cached and rate limited separately.
        val cacheKey = MyPaymentCacheKeys.shopStatusKey(channelId)
        return networkBoundResource(
            query = {
                context.myPaymentDataStore.observeCache(
                    key = cacheKey,
                    onReadFailed = { Logger.error(it, "⚠️ Failed to read cached shop status of channelId=$channelId.") },
                    decode = { value ->
                        json.decodeFromString<MyPaymentShopRegistrationStatusResponse>(value).data.toDomainModel()
                    },
                )
            },
            fetch = { myPaymentService.getShopRegisterStatus(channelId) },
            saveFetchResult = { response, _ ->
                context.myPaymentDataStore.edit { preferences ->
                    preferences[cacheKey] =
                        json.encodeToString(MyPaymentShopRegistrationStatusResponse.serializer(), response)
                }
            },
            onFetchFailed = { Logger.error(it, "⚠️ Failed to get shop status of channelId=$channelId via API.") },
            // Without a cached status always fetch, otherwise let the rate limiter decide.
            shouldFetch = { cached -> cached == null || cacheStore.shouldFetch(channelId) },
        )
    }

    /**
     * Unwraps the typed id and delegates to the String overload below.
     */
    override suspend fun getForm(channelId: ChannelId, forceRefresh: Boolean) = getForm(channelId.value, forceRefresh)

    /**
     * Unwraps the typed id and delegates to the String overload of observeForm.
     */
    override fun observeForm(channelId: ChannelId) = observeForm(channelId.value)

    /**
     * Null arguments become empty strings; a null phone number therefore fails in verifyOtp's
     * substring and comes back as Result.Error, while empty pin and ref codes are sent as they
     * are.
     */
    override suspend fun confirmPhoneVerification(channelId: String, phoneNumber: String?, pinCode: String?, refCode: String?) =
        verifyOtp(channelId, phoneNumber.orEmpty(), pinCode.orEmpty(), refCode.orEmpty())

    /**
     * The key is per channel, and the fetch lambda is deferred, so the API is called only when
     * shouldFetch allows it.
     */
    suspend fun getForm(channelId: String, forceRefresh: Boolean): Flow<Result<MyPaymentFormSummary>> =
        getFormWithCache(
            forceRefresh,
            MyPaymentCacheKeys.formKey(channelId),
        ) { myPaymentService.getForm(channelId) }

    /**
     * Caches the whole form response together with its save time and maps it to a summary on every
     * emission, whether it came from the cache or from a fresh fetch.
     */
    private fun getFormWithCache(
        forceRefresh: Boolean,
        cacheKey: Preferences.Key<String>,
        fetch: suspend () -> MyPaymentFormResponse,
    ): Flow<Result<MyPaymentFormSummary>> {
        // The full response is stored, not the summary, so changes to the summary mapping apply to
        // already-cached entries.
        val cacheSerializer = CacheEntry.serializer(MyPaymentFormResponse.serializer())
        // forceRefresh is checked first, so true always refetches even when the cached entry is
        // fresh.
        return networkBoundResource(
            query = {
                context.myPaymentDataStore.observeCache(
                    key = cacheKey,
                    onReadFailed = { Logger.error(it, "⚠️ Failed to read cached form.") },
                    decode = { value -> json.decodeFromString(cacheSerializer, value) },
                )
            },
            fetch = fetch,
            saveFetchResult = { response, _ ->
                context.myPaymentDataStore.edit { preferences ->
                    preferences[cacheKey] =
                        json.encodeToString(cacheSerializer, CacheEntry(response, Clock.System.now()))
                }
            },
            onFetchFailed = { Logger.error(it, "⚠️ Failed to get form via API.") },
            shouldFetch = { cached ->
                forceRefresh ||
                    cached == null ||
                    cached.cachedAt.toEpochMilliseconds() + cacheDurationMillis() <
                    Clock.System.now().toEpochMilliseconds()
            },
        ).map { result -> result.map { it.data.data.toMyPaymentSummaryDomainModel() } }
    }

    /**
     * Shared by every cached method above, so changing the duration changes the expiry of all
     * time-based caches at once.
     */
    companion object {
        /**
         * One hour, which cacheDurationMillis turns into 3,600,000 milliseconds for the age
         * checks.
         */
        internal val cacheDuration: Duration by lazy { 1.hours }

        /**
         * The property cacheDuration already has a JVM getter named getCacheDuration, so this
         * function needs another JVM name to avoid a signature clash.
         */
        @JvmName("cacheDurationOf") internal fun getCacheDuration(): Duration = cacheDuration

        /**
         * The age checks use a strict less-than, so an entry exactly 3,600,000 ms old is still
         * reused and is refetched one millisecond later.
         */
        private fun cacheDurationMillis(): Long = cacheDuration.inWholeMilliseconds
    }
}
