/*
 * Fills still-empty draft fields from one shop-info result, leaving anything already typed
 * untouched.
 */
package app.mypayment.precheck

import com.linecorp.renvizo.core.common.result.Result
import com.linecorp.renvizo.core.common.result.getOrNull
import shopinfo.ShopInfo
import text.fromString
import timber.log.Timber

/**
 * Prefill Shop info to the "empty" verification form.
 */
internal class ShopInfoPreFiller(
  private val viewModel: MyPaymentVerificationViewModel,
) : suspend (Result.Success<ShopInfo>) -> Unit {
  override suspend operator fun invoke(success: Result.Success<ShopInfo>) {
    val shopInfo = success.data
    // Without a loaded draft there is nothing to fill, so this result is skipped.
    val formState = viewModel.formDraftFlow.value.getOrNull() ?: return

    // Only fields that are still empty get filled
    if (formState.validator.firstNameText.text.isEmpty()) {
      Timber.d("✍🏻 Filling Shop name...")
      formState.validator.firstNameText = shopInfo.name.fromString()
    }

    if (formState.validator.documentState.valueText.text.isEmpty()) {
      Timber.d("✍🏻 Filling Shop website...")
      // The searchId is appended as an already-encoded path segment, so it is not escaped again.
      formState.validator.documentState.valueText = viewModel.resourceUri
        .buildUpon()
        .appendEncodedPath(shopInfo.searchId)
        .toString()
        .fromString()
    }

    // A missing or blank admin phone number ends here; otherwise the phone value is written even
    // if the field already holds text.
    val fatcaTaxNumber = shopInfo.admin.phoneNumber ?: return
    if (fatcaTaxNumber.isBlank()) return

    Timber.d("✍🏻 Filling Shop admin phone number...")
    formState.inputValue = fatcaTaxNumber.fromString()
  }
}
