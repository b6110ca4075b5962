/*
 * Turns coupon save results from the network into the app's Result and maps server errors to
 * coupon exceptions. A save result goes through toCouponSaveResult. For HTTP 400 or 409, a map
 * body becomes a per-field validation exception through toCouponFormException and toApiError, and
 * a string body becomes a coded coupon exception through toServerThrowable. Every other failure
 * keeps its original throwable.
 */
package app.repository

import android.content.Context
import androidx.datastore.preferences.preferencesDataStore
import app.network.result.NetworkResult
import com.linecorp.renvizo.core.common.network.exceptions.ServerErrorException
import com.linecorp.renvizo.core.common.result.Result
import com.linecorp.renvizo.core.model.coupon.Coupon
import com.linecorp.renvizo.core.model.coupon.CouponUpdateForm
import com.linecorp.renvizo.core.model.coupon.form.CouponException
import com.linecorp.renvizo.core.model.coupon.form.SellerCouponFormValidationException
import com.linecorp.renvizo.core.model.data.error.KnownError
import com.linecorp.renvizo.core.network.model.ErrorResponse
import com.linecorp.renvizo.core.network.model.coupon.CouponCreateUpdateResponse
import coupon2.CouponFormField
import error.AdhocError
import error.Error
import error.ErrorCode

/**
 * The delegate gives Context a Preferences DataStore kept in a preferences file with the given
 * name.
 */
private val Context.cacheDataStore by preferencesDataStore(name = "coupon_cache_preference_datastore")

/**
 * Only an ApiError whose body is a StringResponse is converted. Its code string is parsed as an
 * Int and looked up with CouponException.fromCode, so "abc", or a number fromCode does not know,
 * becomes ServerErrorException with status 500. Map bodies, other bodies and non-API errors return
 * the network throwable unchanged.
 */
private fun NetworkResult.Error<*>.toServerThrowable(): Throwable {
    return when (this) {
        is NetworkResult.Error.ApiError -> {
            when (val response = errorBody) {
                is ErrorResponse.MapResponse -> {
                    throwable
                }
                is ErrorResponse.StringResponse -> {
                    // Known coupon error codes map to their exception, anything else is a generic server error
                    response.errorCode.toIntOrNull()?.let { CouponException.fromCode(it) }
                        ?: ServerErrorException("", 500)
                }
                else -> throwable
            }
        }
        else -> throwable
    }
}

/**
 * Success yields the response's success flag. The form is needed only to pick the field that a
 * discountAmount error belongs to.
 */
internal fun NetworkResult<CouponCreateUpdateResponse, ErrorResponse>.toCouponSaveResult(
    coupon: CouponUpdateForm
): Result<Boolean> {
    return when (this) {
        is NetworkResult.Error -> {
            when (this) {
                is NetworkResult.Error.ApiError -> {
                    // Only 400 and 409 get body-specific mapping, so a 500 with a map body still
                    // returns the raw throwable.
                    if (httpCode == 400 || httpCode == 409) {
                        val formException = when (val response = errorBody) {
                            is ErrorResponse.MapResponse -> {
                                response.toCouponFormException(coupon)
                            }
                            is ErrorResponse.StringResponse -> {
                                // Called on this same ApiError, so it takes its StringResponse
                                // branch and returns a CouponException or the 500
                                // ServerErrorException.
                                toServerThrowable()
                            }
                            null -> throwable
                        }
                        Result.Error(formException)
                    } else {
                        Result.Error(throwable)
                    }
                }
                else -> Result.Error(throwable)
            }
        }
        is NetworkResult.Success -> Result.Success(data.success)
    }
}

/**
 * Each server field name maps to a form field, and unknown names fall back to Code. productIds,
 * shippingOptionIds and applicableType all land on ApplicableItems, and toMap keeps the last pair
 * per key, so only the last of those entries' errors remains.
 */
private fun ErrorResponse.MapResponse.toCouponFormException(
    coupon: CouponUpdateForm,
): SellerCouponFormValidationException {
    val apiErrors = this.errorCodes.map { (fieldName, errorCodes) ->
        val couponFormField = when (fieldName) {
            "couponCode" -> CouponFormField.Code
            "isDisplay" -> CouponFormField.VisibleAtStorefront
            "applicableType" -> CouponFormField.ApplicableItems
            "productIds" -> CouponFormField.ApplicableItems
            "shippingOptionIds" -> CouponFormField.ApplicableItems
            "layerType" -> CouponFormField.ApplicableType
            "couponQuota" -> CouponFormField.Quota
            "limitPerUser" -> CouponFormField.LimitPerUser
            "redemptionStartedAt" -> CouponFormField.TimeStarted
            "redemptionEndedAt" -> CouponFormField.TimeEnded
            "discountType" -> CouponFormField.DiscountType
            "discountAmount" -> when (coupon.discountType) {
                Coupon.Discount.Type.Percentage -> CouponFormField.DiscountPercentageOff
                Coupon.Discount.Type.Fixed,
                Coupon.Discount.Type.FreeShipping,
                -> CouponFormField.DiscountFixedAmount
                // error() throws IllegalStateException here, so toCouponSaveResult exits with an
                // exception rather than a Result.Error.
                Coupon.Discount.Type.Unknown -> error("Unknown discount type")
            }
            "maxDiscount" -> CouponFormField.DiscountPercentageMaxAmount
            "minimumSpending" -> CouponFormField.MinimumSpendPerOrderCriteria
            "terms" -> CouponFormField.TermsAndConditions
            else -> CouponFormField.Code
        }
        couponFormField to errorCodes.map { it.toApiError() }
    }

    return SellerCouponFormValidationException(apiErrors.toMap())
}

/**
 * Server codes are prefixed before lookup, e.g. "X" becomes "universalcoupon_X". A code KnownError
 * does not recognise is wrapped as an AdhocError, so no code is dropped.
 */
private fun String.toApiError(): Error {
    val code = "universalcoupon_$this"
    return KnownError.fromCode(code) ?: AdhocError(ErrorCode(code))
}
