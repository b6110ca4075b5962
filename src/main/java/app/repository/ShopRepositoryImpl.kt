package app.repository

import android.content.Context
import androidx.collection.ArrayMap
import androidx.datastore.preferences.core.edit
import app.datastore.deserializeFromCache
import app.featuretoggle.FeatureToggleDataSource
import app.logging.Logger
import app.network.result.NetworkResult
import app.network.service.ShopService
import app.policy.PolicyPeriodResolver
import app.ratelimit.RateLimiter
import app.ratelimit.networkBoundResource
import app.shopinfo.ShopInfoField
import app.shopinfo.ShopInfoForm
import com.linecorp.renvizo.core.common.result.Result
import com.linecorp.renvizo.core.model.account.ChannelId
import com.linecorp.renvizo.core.model.data.error.ErrorCode
import com.linecorp.renvizo.core.model.shop.editor.ShopInfoFormException
import com.linecorp.renvizo.core.network.model.ErrorResponse
import com.linecorp.renvizo.core.network.model.shop.ShopInformationResponse
import com.linecorp.renvizo.core.network.model.shop.copy
import com.linecorp.renvizo.core.network.model.shop.toDomainModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.map
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json
import mypayment2.MyPaymentSchedule
import shop.request.toShopInfoRequest
import shopinfo.ShopInfo
import kotlin.time.Duration
import kotlin.time.Duration.Companion.minutes

/**
 * Serves a channel's shop info and seller-badge flag from the shop's preference DataStore,
 * refreshing them from ShopService through networkBoundResource, and sends shop info edits to the
 * API while keeping the cached copy in step.
 */
class ShopRepositoryImpl(
    private val context: Context,
    private val json: Json,
    private val featureToggleDataSource: FeatureToggleDataSource,
    private val shopService: ShopService,
) : ShopRepository {

    /**
     * Cached shop info periodically fetches from the API at a 30 minutes interval.
     */
    private val shopInfoCache = ShopInfoCache(
        timeout = 30.minutes,
    )

    /**
     * The String overloads wrap the raw id in ChannelId and delegate, so both entry points share
     * one cache key and one rate-limit entry.
     */
    override fun getShopInfo(channelId: String, forceRefresh: Boolean) = getShopInfo(ChannelId(channelId), forceRefresh)

    override suspend fun updateShopInfo(channelId: String, form: ShopInfoForm) = updateShopInfo(ChannelId(channelId), form)

    /**
     * Shop info availability is answered by the seller-badge flow, not by the shop info itself.
     */
    override fun isShopInfoAvailable(channelId: String) = hasSellerBadge(ChannelId(channelId))

    /**
     * The form is sent first; on success the cached response is patched locally instead of
     * refetched, and on an API error the body is turned into a ShopInfoFormException the form
     * screen can map to fields.
     */
    override suspend fun updateShopInfo(
        channelId: ChannelId,
        form: ShopInfoForm,
    ): Result<Unit> {
        val response = shopService.updateShop(
            channelId = channelId.id,
            params = form.toShopInfoRequest(),
        )

        val cacheKey = ShopCacheKeys.shopInfoKey(channelId.id)
        // The cache is read before the outcome is checked; firstOrNull takes one snapshot rather
        // than collecting the flow, and yields null if that snapshot is absent.
        val cachedShopInfo = context.dataStore.deserializeFromCache(
            cacheKey = cacheKey,
            msgError = ParseCachedShopInfoError,
        ) {
            json.decodeFromString(ShopInformationResponse.Data.serializer(), it)
        }.firstOrNull()

        return when (response) {
            is NetworkResult.Success -> {
                // With nothing cached, no entry is created here; the next getShopInfo finds no
                // cached data and fetches from the API.
                if (cachedShopInfo != null) {
                    // Only the seven contact and address fields are replaced from the form; every
                    // other field keeps its cached value, and the rate-limit time is left
                    // unchanged, so getShopInfo may keep serving this patched copy until the
                    // timeout passes.
                    context.dataStore.edit {
                        it[cacheKey] = json.encodeToString(
                            ShopInformationResponse.Data.serializer(),
                            cachedShopInfo.copy(
                                emailAddress = form.email,
                                telephoneNumber = form.telephoneNumber,
                                address = form.address,
                                subDistrict = form.subDistrict,
                                district = form.district,
                                province = form.province,
                                postalCode = form.postalCode,
                            )
                        )
                    }
                }
                Result.Success(Unit)
            }

            is NetworkResult.Error -> {
                when (response) {
                    is NetworkResult.Error.ApiError -> {
                        when (val errorBody = response.errorBody) {
                            is ErrorResponse.MapResponse -> {
                                // Each tracking key becomes a ShopInfoField and codes missing from
                                // ErrorCode.lookup are dropped, so a field with codes [A, B] where
                                // only A is known maps to [A], and one with no known codes maps to
                                // an empty list; if two keys resolve to the same field, mapKeys
                                // keeps the later one.
                                val shopInfoFormException = ShopInfoFormException(
                                    errorCodes = errorBody.errorCodes
                                        .mapKeys { (field, _) ->
                                            ShopInfoField.fromTrackingValue(field)
                                        }
                                        .mapValues { (_, codes) ->
                                            codes.mapNotNull { code ->
                                                ErrorCode.lookup.findByCode(
                                                    code
                                                )
                                            }
                                        },
                                )

                                Result.Error(
                                    shopInfoFormException
                                )
                            }

                            is ErrorResponse.StringResponse -> {
                                // A single code is attached to ShopInfoField.Unknown; unlike the
                                // map branch, an unrecognised code is kept as ErrorCode.Unknown
                                // and logged rather than dropped.
                                val shopInfoFormException = ShopInfoFormException(
                                    errorCodes = mapOf(
                                        ShopInfoField.Unknown to listOf(
                                            ErrorCode.lookup
                                                .findByCode(
                                                    errorBody.errorCode
                                                )
                                                ?: ErrorCode.Unknown.also {
                                                    Logger.warn("⚠️ Unknown ShopInfo error code: ${errorBody.errorCode}")
                                                }
                                        )
                                    ),
                                )

                                Result.Error(
                                    shopInfoFormException
                                )
                            }

                            else -> {
                                // Any other body shape carries no field codes, so the raw
                                // throwable is logged and returned instead of a form exception.
                                Logger.error(
                                    throwable = response.throwable,
                                    msg = "⚠️ Failed to update shop info of channel_id=${channelId.id} due to an API error."
                                )
                                Result.Error(response.throwable)
                            }
                        }
                    }

                    is NetworkResult.Error.SerializationError, is NetworkResult.Error.IoError, is NetworkResult.Error.UnknownError -> {
                        // Transport, parsing and unknown failures are returned as the raw
                        // throwable, and the failure is logged as it is returned.
                        Result.Error<Unit>(response.throwable).also {
                            Logger.error(
                                response.throwable,
                                "⚠️ Failed to update shop info of channel_id id=${channelId.id}."
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Each emission comes from the DataStore copy; the fetch policy below decides whether getShop
     * runs, and a successful response is written back to DataStore, which then feeds the local
     * source.
     */
    override fun getShopInfo(channelId: ChannelId, forceRefresh: Boolean): Flow<Result<ShopInfo>> {
        val cacheKey = ShopCacheKeys.shopInfoKey(channelId.id)

        return networkBoundResource(
            localDataSource = {
                context.dataStore.deserializeFromCache(
                    cacheKey = cacheKey,
                    msgError = ParseErrorMessage,
                ) {
                    // Conversion to the domain model runs on every cache read, so
                    // announcementStartAt and the policy period come from the current
                    // MyPaymentSchedule and feature toggles, not from what was stored.
                    json.decodeFromString(ShopInformationResponse.Data.serializer(), it)
                        .toDomainModel(
                            announcementStartAt = MyPaymentSchedule.announcementStartAt,
                            policyPeriod = PolicyPeriodResolver.resolve(featureToggleDataSource),
                        )
                }
            },
            remoteDataSource = { shopService.getShop(channelId.id) },
            cacheDataInMemory = { response, _ ->
                context.dataStore.edit {
                    // Despite the parameter name, this writes to DataStore, and it stores the API
                    // model response.data, not the domain model.
                    it[cacheKey] = json.encodeToString(
                        ShopInformationResponse.Data.serializer(),
                        response.data,
                    )
                }
            },
            errorHandler = LogCacheParseFailure,
            fetchLocalDataSourceApiPolicy = { cachedData ->
                when {
                    // forceRefresh skips the limiter entirely; with nothing cached a fetch is
                    // always needed; otherwise ShopInfoCache decides from the last time recorded
                    // under the plain channel id, with a 30-minute timeout.
                    forceRefresh -> true
                    cachedData == null -> true
                    else -> shopInfoCache.shouldFetch(key = channelId.id)
                }
            },
        )
    }

    override fun hasSellerBadge(channelId: ChannelId): Flow<Result<Boolean>> {
        // The badge flag has its own boolean key in the same preference store as the shop info
        // JSON.
        val cacheKey = ShopCacheKeys.sellerBadgeKey(channelId.id)

        return networkBoundResource(
            localDataSource = {
                context.dataStore.data.map {
                    // If reading the stored flag throws, the key is reset to false and null is
                    // emitted for that read, which the fetch policy treats as no cached data.
                    try {
                        it[cacheKey]
                    } catch (e: Exception) {
                        context.dataStore.edit {
                            it[cacheKey] = false
                        }

                        null
                    }
                }
            },
            remoteDataSource = {
                shopService.getSellerBadge(channelId.id)
            },
            cacheDataInMemory = { response, _ ->
                context.dataStore.edit {
                    // Only the boolean is kept; the rest of the badge response is discarded.
                    it[cacheKey] = response.data.hasSellerBadge
                }
            },
            errorHandler = LogBadgeParseFailure,
            fetchLocalDataSourceApiPolicy = { cachedData ->
                when {
                    // The suffixed key lets the badge share ShopInfoCache's map and 30-minute
                    // timeout with shop info without colliding with the plain channel id key.
                    cachedData == null -> true
                    else -> shopInfoCache.shouldFetch("${channelId}_seller-badge")
                }
            },
        )
    }

    // Keeps the last fetch time per key in memory only.
    private class ShopInfoCache(
        timeout: Duration,
    ) : RateLimiter<String>(timeout = timeout) {

        /**
         * Times live only in this instance's memory, so a new repository starts with no recorded
         * fetches for any key.
         */
        private val lastFetchMillis = ArrayMap<String, Long>()

        /**
         * Returns null for a key that was never recorded.
         */
        override suspend fun getLastFetchedAt(key: String): Long? {
            return lastFetchMillis[key]
        }

        /**
         * Overwrites any earlier time for the key; the value is whatever RateLimiter passes in.
         */
        override suspend fun recordFetch(key: String, value: Long) {
            lastFetchMillis[key] = value
        }
    }

    /**
     * Passed as msgError to deserializeFromCache; the exception is ignored and a fixed message is
     * returned.
     */
    private data object ParseErrorMessage : Function1<SerializationException, String> {
        override fun invoke(p1: SerializationException): String {
            return "⚠️ Failed to parse cached Shop Info from local data store."
        }
    }

    /**
     * Used by the cache read in updateShopInfo; it returns the same text as ParseErrorMessage.
     */
    private data object ParseCachedShopInfoError : Function1<SerializationException, String> {
        override fun invoke(p1: SerializationException): String {
            return "⚠️ Failed to parse cached Shop Info from local data store."
        }
    }

    /**
     * Error handler for the shop info flow; it logs the throwable and does not change what the
     * flow emits.
     */
    private data object LogCacheParseFailure : Function1<Throwable, Unit> {
        override fun invoke(p1: Throwable) {

            Logger.error(
                throwable = p1, msg = "⚠️ Failed to parse cached Shop Info from the API"
            )
        }
    }

    /**
     * Error handler for the seller-badge flow; it works the same way as LogCacheParseFailure, with
     * a badge-specific message.
     */
    private data object LogBadgeParseFailure : Function1<Throwable, Unit> {
        override fun invoke(p1: Throwable) {

            Logger.error(
                throwable = p1, msg = "⚠️ Failed to parse cached Seller badge Info from the API"
            )
        }
    }
}

/** The shop's own preference store (shopPreferencesDataStore). */
private val Context.dataStore get() = shopPreferencesDataStore(this)
