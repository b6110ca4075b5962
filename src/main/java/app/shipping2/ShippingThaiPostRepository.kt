package app.shipping2

import com.linecorp.renvizo.core.common.result.Result
import order.model.CodPhoneNumberVerification

/**
 * Thai Post shipping requests made for a channel. Failures come back as Result.Error values, so
 * callers branch on the result type instead of catching.
 */
interface ShippingThaiPostRepository {
  /**
   * Generate the barcode of the specific [orderNo].
   *
   * @param [channelId] A channel identifier used to request the barcode.
   * @param [orderNo] A specific order no in which its barcode would be requested.
   *
   * @return [Result<Unit>]  where it can be either [Result.Success] or [Result.Error]:
   * - [Result.Success] if the request is made successfully.
   * - [Result.Error] if an error occurs during the request.
   */
  suspend fun generateBarcode(
    channelId: String,
    orderNo: String,
  ): Result<Unit>

  /**
   * Verify a [phoneNumber] of the COD (Cash on Delivery) shipping method.
   *
   * @param [channelId] A channel ID used for the verification request.
   * @param [phoneNumber] A phone number to be verified.
   *
   * @return [Result<CodPhoneNumberVerification>] where it can be either [Result.Success] or [Result.Error]:
   * - [Result.Success] indicates a verification result.
   * - [Result.Error] if an error occurs during the request.
   */
  suspend fun verifyCodPhoneNumber(
    channelId: String,
    phoneNumber: String,
  ): Result<CodPhoneNumberVerification>
}
