/*
 * Calls the Thai Post API and turns each NetworkResult into a Result. API errors with a map or
 * string body become a domain exception that lists their causes. Any other failure is logged and
 * its throwable returned unchanged. Both methods branch this way but build their causes
 * differently.
 */
package app.shipping2

import com.linecorp.renvizo.core.common.result.Result
import com.linecorp.renvizo.core.model.data.error.ErrorCode
import com.linecorp.renvizo.core.model.data.settings.shop.shipping_method.ShippingMethodFormException
import com.linecorp.renvizo.core.model.shipping.thaipost.GenerateBarcodeException
import com.linecorp.renvizo.core.network.model.ErrorResponse
import com.linecorp.renvizo.core.network.model.shipping.thaipost.Request

import app.network.result.NetworkResult
import app.network.thaipost.ThaiPostApi

import order.model.ApiField
import order.model.CodPhoneNumberVerification

import shipping.error.ErrorField
import shipping.error.ShippingError

import logging.Logger

internal class ShippingThaiPostRepositoryImpl(
  private val shippingThaiPostService: ThaiPostApi,
) : ShippingThaiPostRepository {

  override suspend fun generateBarcode(channelId: String, orderNo: String): Result<Unit> {
    // Success reports only Unit; the response body is never read.
    return when (val barcode = shippingThaiPostService.requestBarcode(channelId, orderNo)) {
      is NetworkResult.Success -> {
        Result.Success(Unit)
      }

      is NetworkResult.Error -> {
        when (barcode) {
          is NetworkResult.Error.ApiError -> {
            when (val errorResponse = barcode.errorBody) {
              is ErrorResponse.MapResponse -> {
                // Field names become ApiField keys, and codes that ErrorCode cannot find are
                // dropped, so {name: [known, bogus]} keeps just one code for that field; if two
                // names give the same ApiField, the later list replaces the earlier.
                val errorCodes = errorResponse.errorCodes
                  .mapKeys { ApiField.fromName(it.key) }
                  .mapValues { (_, codes) ->
                    codes.mapNotNull { errorCode -> ErrorCode.findByCode(errorCode) }
                  }
                Result.Error(
                  throwable = GenerateBarcodeException(causes = errorCodes),
                )
              }

              is ErrorResponse.StringResponse -> {
                // Unlike the map case, an unrecognised code is kept as ErrorCode.Unknown after a
                // warning, so the single cause is not lost; a string body names no field, so it is
                // filed under ApiField.Unknown.
                val code = ErrorCode.findByCode(errorResponse.errorCode) ?: run {
                  Logger.warn("⚠️ Unknown generate barcode error code: ${errorResponse.errorCode}")
                  ErrorCode.Unknown
                }
                Result.Error(
                  throwable = GenerateBarcodeException(
                    causes = mapOf(
                      ApiField.Unknown to listOf(code),
                    ),
                  ),
                )
              }

              else -> {
                // Bodies other than map or string, like the non-API failures below, are logged and
                // return the original throwable.
                Logger.error(barcode.throwable, "⚠️ Failed to generate barcode of order_no=$orderNo due to an API error.")
                Result.Error(
                  throwable = barcode.throwable,
                )
              }
            }
          }

          else -> {
            Logger.error(barcode.throwable, "⚠️ Failed to generate barcode of order_no=$orderNo.")
            Result.Error(
              throwable = barcode.throwable,
            )
          }
        }
      }
    }
  }

  override suspend fun verifyCodPhoneNumber(
    channelId: String,
    phoneNumber: String,
  ): Result<CodPhoneNumberVerification> {
    return when (val result = shippingThaiPostService.verifyCodPhoneNumber(channelId, Request(phoneNumber))) {
      is NetworkResult.Success -> {
        // The payload sits one level down in the response, and asExternalModel converts it to the
        // domain verification model.
        Result.Success(result.data.data.asExternalModel())
      }

      is NetworkResult.Error -> {
        when (result) {
          is NetworkResult.Error.ApiError -> {
            when (val errorResponse = result.errorBody) {
              is ErrorResponse.MapResponse -> {
                // Flattens every field's codes into one CustomError per code, keeping each raw
                // code without lookup; a field with two codes gives two errors that share the
                // field from ErrorField.fromName.
                val errors = buildList {
                  errorResponse.errorCodes
                    .map { (key, value) -> add(key to value) }
                }.flatMap { (key, value) ->
                  value.map { code ->
                    ShippingError.CustomError(
                      code = code,
                      field = ErrorField.fromName(key),
                    )
                  }
                }
                Result.Error(
                  throwable = ShippingMethodFormException(
                    causes = errors,
                  ),
                )
              }

              is ErrorResponse.StringResponse -> {
                // A string body carries no field, so the single error holds its code and message
                // as a global error.
                Result.Error(
                  throwable = ShippingMethodFormException(
                    causes = listOf(
                      ShippingError.CustomError(
                        code = errorResponse.errorCode,
                        globalErrorMessage = errorResponse.message,
                      ),
                    ),
                  ),
                )
              }

              else -> {
                Logger.error(result.throwable, "⚠️ Failed to verify COD phone number due to an API error.")
                Result.Error(
                  throwable = result.throwable,
                )
              }
            }
          }

          else -> {
            // Non-API failures are logged and pass their throwable through, as in generateBarcode.
            Logger.error(result.throwable, "⚠️ Failed verify COD phone number.")
            Result.Error(
              throwable = result.throwable,
            )
          }
        }
      }
    }
  }
}
