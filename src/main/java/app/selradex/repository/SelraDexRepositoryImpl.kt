/*
 * Calls the OTP endpoints and turns each NetworkResult into the app's Result. Both public methods
 * build a request body, then go through toResult, which maps the success payload or turns an error
 * body into a SelraDexException.
 */
package app.selradex.repository

import app.auth.otp.OtpField
import app.auth.otp.RequestOtpData
import app.auth.otp.VerifyOtpData
import app.network.result.NetworkResult
import app.selradex.SelraDexApi
import com.linecorp.renvizo.core.common.result.Result
import com.linecorp.renvizo.core.model.selradex.SelraDexException
import com.linecorp.renvizo.core.network.model.ErrorResponse
import com.linecorp.renvizo.core.network.model.selradex.RequestOtp
import com.linecorp.renvizo.core.network.model.selradex.VerifyOtp
import error.AdhocError
import error.ErrorCode

/** The OTP calls of SelraDexApi; the API's field errors become a SelraDexException keyed by the form's fields. */
class SelraDexRepositoryImpl(private val selraDexApi: SelraDexApi) : SelraDexRepository {

    override suspend fun requestOtp(channelId: String, mobileNumber: String): Result<RequestOtpData> =
        selraDexApi.requestOtp(channelId, RequestOtp.Request(mobileNumber)).toResult {
            // Only to and refCode are kept from the response's data.
            RequestOtpData(to = it.data.to, refCode = it.data.refCode)
        }

    /**
     * The verify outcome is reduced to the response's success flag.
     */
    override suspend fun verifyOtp(channelId: String, pinCode: String, refCode: String): Result<VerifyOtpData> =
        selraDexApi.verifyOtp(channelId, VerifyOtp.Request(pinCode, refCode)).toResult { VerifyOtpData(it.success) }

    /**
     * The ApiError branch comes first, so it wins over the later Error branch. In a map body, each
     * raw field name goes through OtpField.fromRawFieldName and each code becomes an AdhocError.
     * If two names map to one OtpField, associate keeps the later entry. A string body lands under
     * OtpField.Unknown. Any other body, or a non-API error, passes its throwable through.
     */
    private fun <T, R> NetworkResult<T, ErrorResponse>.toResult(map: (T) -> R): Result<R> = when (this) {
        is NetworkResult.Success -> Result.Success(map(data))
        is NetworkResult.Error.ApiError -> when (val body = errorBody) {
            is ErrorResponse.MapResponse -> Result.Error(
                SelraDexException(
                    body.errorCodes.entries.associate { (field, codes) ->
                        OtpField.fromRawFieldName(field) to codes.map { AdhocError(ErrorCode(it)) }
                    },
                ),
            )
            is ErrorResponse.StringResponse -> Result.Error(
                SelraDexException(mapOf(OtpField.Unknown to listOf(AdhocError(ErrorCode(body.errorCode))))),
            )
            else -> Result.Error(throwable)
        }
        is NetworkResult.Error -> Result.Error(throwable)
    }
}
