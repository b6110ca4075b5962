/*
 * Converts editor form state into the form objects sent for submission, and renames OTP error keys
 * to seller verification error keys. Each of the three extension functions is independent: each
 * reads only its receiver, and none shares state or needs a call order.
 */
package app.mapping

import app.common2.UploadProgression
import app.auth.otp.OtpField
import app.form2.ProductPreviewForm
import app.form2.SellerVerificationField
import app.form2.SellerVerificationForm
import error.Error
import formstate.ProductPreviewFormState
import formstate.SellerVerificationFormState
import org.joda.money.Money

fun ProductPreviewFormState.toUploadSubmission(): ProductPreviewForm {
 // Keeps only items whose upload finished, in list order; pending or failed uploads never reach
 // imageUrls.
 val successIds = items
  .filter { it.progression is UploadProgression.Success }
  .map { (it.progression as UploadProgression.Success).url }
  // With no successful upload, imageUrls is empty and the cover falls back through orEmpty.
  val cover = successIds.firstOrNull().orEmpty()
 // A blank price becomes null; otherwise the text is parsed as a THB amount, e.g. "120.50" gives
 // THB 120.50.
 return ProductPreviewForm(
  id = selectedId,
  mainImageUrl = cover,
  imageUrls = successIds,
  name = extraField.text.trim(),
  categoryId = title.orEmpty(),
  fullPrice = if (price.text.isBlank()) null else
   Money.parse("THB ${price.text}"),
  hasVariant = enabled
 )
}


fun SellerVerificationFormState.toProductDraft(): SellerVerificationForm {

	return SellerVerificationForm(
	 mobileNumber = price.text.trim(),
  otpRefCode = title,
	 otpPinCode = sellerSelection.text.trim().toString(),
	 mobileNumberVerified = verified,
	 addMyShopOA = isPending,
	 canAddMyShopOA = enabled,
	 hasOnlyOtpStepLeft = isSubmitted,
	 hasFirstOrder = isValid,
	)
}

/**
 * The key mapping is one-to-one, so mapKeys merges no entries; Unknown errors are then dropped by
 * filterKeys.
 */
fun Map<OtpField, List<Error>>.mapOtpChannels(): Map<SellerVerificationField, List<Error>> =
 this
  .mapKeys { (field, _) ->
   when (field) {
    OtpField.MobileNumber -> SellerVerificationField.MobileNumber
    OtpField.RefCode     -> SellerVerificationField.OtpRefCode
    OtpField.PinCode     -> SellerVerificationField.OtpPinCode
    OtpField.Unknown      -> SellerVerificationField.Unknown
   }
  }
  .filterKeys { it != SellerVerificationField.Unknown }
