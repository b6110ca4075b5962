/*
 * Converts shipping method form data into the API request, and API results into form-aware
 * Results. toShippingMethodRequest fills only the fields that the chosen pricing type and shipping
 * company use and leaves the rest null. toResult wraps toErrorResult, which turns a string error
 * body into one ShippingError and a map error body into per-field errors with weight-rate row
 * indexes. It logs every other failure before passing its throwable on.
 */
package app.repository

import app.network.result.NetworkResult
import com.linecorp.renvizo.core.common.result.Result
import com.linecorp.renvizo.core.model.data.settings.shop.shipping_method.ShippingMethod
import com.linecorp.renvizo.core.model.data.settings.shop.shipping_method.ShippingMethodFormData
import com.linecorp.renvizo.core.model.data.settings.shop.shipping_method.ShippingMethodFormException
import com.linecorp.renvizo.core.network.model.ErrorResponse
import com.linecorp.renvizo.core.network.model.shop.shipment.ShippingMethodFormRequest
import com.linecorp.renvizo.core.network.model.shop.shipment.ShippingMethod as NetworkShippingMethod
import shipping.error.ErrorField
import shipping.error.ShippingError
import logging.Logger
import java.math.BigDecimal
import org.joda.money.CurrencyUnit
import org.joda.money.Money

/**
 * A fixed fee is sent only for FixRate, and weight rows only for WeightRate. Messenger fields are
 * sent only when the company has a messenger, and the COD mobile number only when it is verified
 * and not blank. isUpdateAction keeps weight-rate ids, while creation sends them as null.
 */
fun ShippingMethodFormData.toShippingMethodRequest(
    isUpdateAction: Boolean = false,
) = ShippingMethodFormRequest(
    isDisplay = isDisplay,
    pricingType = shippingRateType,
    shippingListPriceDescriptions = shippingInfoDescriptions,
    isCashOnDelivery = isCashOnDelivery,
    shippingNameForCustomer = shippingNameForCustomer,
    shippingFee = if (shippingRateType == ShippingMethod.PricingType.FixRate) {
        // Blank input becomes "0.00" so BigDecimal does not throw on an empty string. Money.of
        // still throws ArithmeticException when the scale exceeds THB's two decimals, e.g.
        // "1.005".
        val shippingRateTypeShippingFee = shippingRateTypeShippingFee.ifBlank { "0.00" }
        Money.of(CurrencyUnit.of("THB"), BigDecimal(shippingRateTypeShippingFee))
    } else null,
    shippingMethodCode = shippingCompany?.id,
    shippingMethodType = if (shippingCompany?.isThaiPostApi == true) {
        // The checks run in order. A company with isThaiPostApi set is Standard even if it also
        // has a messenger, and CashOnDelivery applies only when neither flag is true.
        ShippingMethod.Type.Standard
    } else if (shippingCompany?.hasMessenger == true) {
        ShippingMethod.Type.Messenger
    } else if (isCashOnDelivery) {
        ShippingMethod.Type.CashOnDelivery
    } else {
        ShippingMethod.Type.Standard
    },
    weightRates = if (shippingRateType == ShippingMethod.PricingType.WeightRate) {
        weightRates.map {
            NetworkShippingMethod.WeightRate(
                id = if (isUpdateAction) it.id else null,
                min = it.min,
                max = it.max,
                price = Money.of(
                    CurrencyUnit.of("THB"),
                    BigDecimal(it.price.ifBlank { "0.00" }),
                )
            )
        }
    } else {
        // Other pricing types send an empty list, not null.
        emptyList()
    },
    deliveryInfoName = if (shippingCompany?.hasMessenger == true) deliveryInfoName else null,
    deliveryInfoMobileNumber = if (shippingCompany?.hasMessenger == true) deliveryInfoMobileNumber else null,
    pickupLocation = if (shippingCompany?.hasMessenger == true) pickupLocation?.toCoordinateString() else null,
    pickupAddress = if (shippingCompany?.hasMessenger == true) {
        // Built for any messenger company even without a pickup address, in which case every field
        // is null.
        NetworkShippingMethod.PinnedAddress(
            formatted = pickupAddress?.formatted,
            googlePlaceId = pickupAddress?.formatted,
            subDistrict = pickupAddress?.district,
            province = pickupAddress?.province,
            postalCode = pickupAddress?.postalCode,
        )
    } else null,
    deliveryInfoNoteToRider = if (shippingCompany?.hasMessenger == true) deliveryInfoNoteToRider else null,
    codMobileNumber = if (isCodMobileNumberVerified && !codMobileNumber.isNullOrBlank()) codMobileNumber else null
)

/**
 * Success passes data through, and API errors with a string or map body become
 * ShippingMethodFormException. Any other API error is logged with apiErrorMessage and any other
 * failure with unknownErrorMessage, and both keep the original throwable.
 */
private fun <T : Any> NetworkResult<T, ErrorResponse>.toErrorResult(
    apiErrorMessage: String,
    unknownErrorMessage: String,
): Result<T> {
    return when (this) {
        is NetworkResult.Success -> Result.Success(data)
        is NetworkResult.Error -> {
            when (this) {
                is NetworkResult.Error.ApiError -> {
                    when (val response = errorBody) {
                        is ErrorResponse.StringResponse -> {
                            // A string body names no field, so it becomes a single error holding
                            // the server's code and message.
                            val apiErrors = listOf(
                                ShippingError.CustomError(
                                    code = response.errorCode,
                                    globalErrorMessage = response.message,
                                )
                            )
                            Result.Error(
                                ShippingMethodFormException(apiErrors)
                            )
                        }
                        is ErrorResponse.MapResponse -> {
                            val shippingErrors = mutableListOf<ShippingError>()
                            response.errorCodes.map { (key, values) ->
                                // Weight rate fields carry their row index in brackets, e.g. "[2]"
                                val regex = Regex("""\[(\d+)]""")
                                // A key such as "weightRates[2].price" gives index 2 and resolves
                                // the field from "weightRates.price", while a key without brackets
                                // gives a null index. Only the first bracket sets the index, but
                                // every bracket group is stripped.
                                val matchResult = regex.find(key)
                                val index = matchResult?.groupValues?.get(1)?.toInt()
                                // Each code under a key becomes its own error, so a key with three
                                // codes adds three entries.
                                values.map {
                                    shippingErrors.add(
                                        ShippingError.CustomError(
                                            code = it,
                                            field = ErrorField.resolver
                                                .resolve(key.replace(regex, "")),
                                            indexOfWeightRate = index,
                                        )
                                    )
                                }
                            }

                            Result.Error(
                                ShippingMethodFormException(shippingErrors.toList())
                            )
                        }
                        else -> {
                            Logger.error(this.throwable, apiErrorMessage)
                            Result.Error(throwable)
                        }
                    }
                }
                else -> {
                    Logger.error(this.throwable, unknownErrorMessage)
                    Result.Error(throwable)
                }
            }
        }
    }
}

/** The API result as the repository's result, in the call form the repository uses. */
internal fun <T : Any> toResult(
    result: NetworkResult<T, ErrorResponse>,
    apiErrorMessage: String,
    unknownErrorMessage: String,
): Result<T> = result.toErrorResult(apiErrorMessage, unknownErrorMessage)
