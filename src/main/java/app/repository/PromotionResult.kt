/*
 * Supplies the promotion cache DataStore and turns create/update network results into
 * Result<Boolean>. toPromotionResult forwards to a private mapper that branches on result kind and
 * HTTP status. A 400 with a map body goes to mapFieldErrors, which splits the server's error keys
 * into top-level field errors and per-variant errors tied to the submitted form.
 */
package app.repository

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore
import app.network.result.NetworkResult
import com.linecorp.renvizo.core.common.result.Result
import com.linecorp.renvizo.core.model.data.error.ErrorCode
import com.linecorp.renvizo.core.network.model.ErrorResponse
import com.linecorp.renvizo.core.network.model.promotion.PromotionCreateUpdateResponse
import com.linecorp.renvizo.core.network.model.promotion.form.PromotionFieldValidationException
import com.linecorp.renvizo.core.network.model.promotion.form.PromotionTimeSlotConflictException
import promotion.PromotionField
import promotion.PromotionUpdateForm
import timber.log.Timber

/**
 * The delegate creates the store once and reuses it. The property is private, so other code
 * reaches this store only through the accessors below.
 */
private val Context.cacheDataStore: DataStore<Preferences>
        by preferencesDataStore(name = "promotion_cache_preference_datastore")

fun Context.getPromotionCacheStore(): DataStore<Preferences> = cacheDataStore

/** The repository's call form: the context as an argument. */
@JvmName("promotionCacheStoreOf")
fun getPromotionCacheStore(context: Context): DataStore<Preferences> = context.getPromotionCacheStore()

internal fun NetworkResult<PromotionCreateUpdateResponse, ErrorResponse>.toPromotionResult(
    promotion: PromotionUpdateForm
): Result<Boolean> = mapCreateUpdateResponse(promotion)

/**
 * ApiError is matched before the general Error branch, so HTTP failures get status-specific
 * handling. A success maps to the response's success flag, which may be false.
 */
private fun NetworkResult<PromotionCreateUpdateResponse, ErrorResponse>.mapCreateUpdateResponse(
    promotion: PromotionUpdateForm
): Result<Boolean> = when (this) {
    is NetworkResult.Error.ApiError -> when (httpCode) {
        // Only a map body yields field errors; a string or missing body returns the result's own
        // throwable.
        400 -> when (val responseBody = errorBody) {
            is ErrorResponse.MapResponse -> Result.Error(responseBody.mapFieldErrors(promotion))

            is ErrorResponse.StringResponse -> Result.Error(throwable)

            null -> Result.Error(throwable)
        }

        // A conflict gets its own exception. Any other API status, e.g. 500, becomes
        // Success(false) rather than an error.
        409 -> Result.Error(PromotionTimeSlotConflictException())

        else -> Result.Success(false)
    }

    is NetworkResult.Error -> {
        Timber.e(
            throwable,
            "\uD83D\uDED1 There is an error when creating/updating WOW Items Promotion.",
        )
        Result.Error(throwable)
    }

    is NetworkResult.Success -> Result.Success(data.success)
}

private fun ErrorResponse.MapResponse.mapFieldErrors(promotion: PromotionUpdateForm): PromotionFieldValidationException {
    val fieldErrors = errorCodes
        .mapNotNull { (key, errorCodeStrings) ->
            val field = PromotionField.fromKey(key)
                // This pass keeps only keys that resolve to a PromotionAttribute.
                as? PromotionField.PromotionAttribute ?: return@mapNotNull null

            // Unrecognised code strings become ErrorCode.Unknown instead of being dropped.
            val errorCodes = errorCodeStrings
                .map { ErrorCode.fromCode(it) ?: ErrorCode.Unknown }

            field to errorCodes
        }.toMap()

    // Parse variant errors from promotion_products[0].variants[1].field format
    val variantPattern = Regex("""promotion_products\[(\d+)]\.variants\[(\d+)]\.([\w_]+)""")

    // First, collect all variant errors as a flat list
    val allVariantErrors = errorCodes
        .mapNotNull { (key, errorCodeStrings) ->
            val matchResult = variantPattern.find(key) ?: return@mapNotNull null
            // For promotion_products[0].variants[1].discount_value this gives product 0, variant 1
            // and field key discount_value. find also matches the pattern inside a longer key.
            val productIdx = matchResult.groupValues[1].toInt()
            val variantIdx = matchResult.groupValues[2].toInt()
            val field = PromotionField.fromKey(matchResult.groupValues[3])
                as? PromotionField.RuleType ?: return@mapNotNull null
            // The indices address the submitted form's lists directly, so they must lie within the
            // products and variants that were sent, or this throws IndexOutOfBoundsException.
            val product = promotion.products[productIdx]
            val variant = product.variants[variantIdx]
            // Errors are grouped by product and variant id; the variant id becomes
            // productSnapshotId.
            val compositeId = product.id to variant.id
            val codes = errorCodeStrings.map { ErrorCode.fromCode(it) ?: ErrorCode.Unknown }
            Triple(compositeId, field, codes)
        }

    // Group errors by (product ID, variant ID) pair
    val variantErrors = allVariantErrors
        .groupBy { it.first }
        .mapValues { (_, variantErrors) ->
            variantErrors
                .associate { (_, field, codes) -> field to codes }
        }
        .map { (ids, fieldErrors) ->
            PromotionFieldValidationException.VariantErrors(
                productId = ids.first,
                productSnapshotId = ids.second,
                errorMap = fieldErrors
            )
        }.toList()

    // Two keys for the same product and variant end up in one VariantErrors; a repeated field
    // keeps the last codes.
    return PromotionFieldValidationException(
        topLevelFieldErrors = fieldErrors,
        discountFieldErrors = variantErrors
    )
}
