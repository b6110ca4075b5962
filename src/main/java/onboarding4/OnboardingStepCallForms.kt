package onboarding4

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.TextFieldValue
import androidx.navigation.NavController
import app.form2.SellerVerificationForm
import app.onboarding.SellerVerificationViewModel
import app.ui.component.ButtonRowScope
import app.ui.state.CountdownTimerState
import androidx.compose.foundation.layout.size
import androidx.compose.ui.unit.dp
import formstate.SellerVerificationFormState
import formstate.ProductPreviewFormState
import app.onboarding.ProductPreviewViewModel

// The seller verification's form state and form as the step screens read them.

/** The typed mobile number. */
internal fun SellerVerificationFormState.mobileNumber(): TextFieldValue = price
internal fun SellerVerificationFormState.setMobileNumber(value: TextFieldValue) {
    price = value
}

/** Whether the number was verified by its code. */
internal fun SellerVerificationFormState.isVerified(): Boolean = verified
internal fun SellerVerificationFormState.setVerified(value: Boolean) {
    verified = value
}

/** Whether the verification is all that is left of the shop's onboarding (the OTP revamp step): the step is pending. */
internal fun SellerVerificationFormState.isPending(): Boolean = isSubmitted

/** Whether the shop may still add My Shop's official account (not yet befriended). */
internal fun SellerVerificationFormState.isAuthorized(): Boolean = enabled

/** Whether the pending verification may wait ("Later"): the shop has no first order yet. */
internal fun SellerVerificationFormState.isSkippable(): Boolean = !isValid

/** The Add My Shop OA switch. */
internal fun SellerVerificationFormState.isAddMyShopOA(): Boolean = isPending
internal fun SellerVerificationFormState.setAddMyShopOA(value: Boolean) {
    isPending = value
}

/** The errors that block asking for a code: the mobile number's. */
internal fun SellerVerificationForm.requestOtpErrors() = validateMobileNumber()

/** The errors that block finishing the mobile number step: the number must be verified. */
internal fun SellerVerificationForm.submitErrors() = validateMobileNumberVerified()

internal fun SellerVerificationForm.hasFirstOrder(): Boolean = hasFirstOrder
internal fun SellerVerificationForm.canAddMyShopOA(): Boolean = canAddMyShopOA && addMyShopOA

/** The spacer before a button's trailing icon. */
@Composable
internal fun ButtonRowScope.TrailingIconSpacer() = trailingIconSpacer()

/**
 * The mobile number step as the wizard's step content calls it: a retry of the pending verification ("Later") and the
 * step's completion.
 */
@Composable
internal fun SellerVerificationScreen(
    viewModel: SellerVerificationViewModel, navController: NavController, onOtpRetry: () -> Unit, onSellerRegistrationComplete: () -> Unit,
    modifier: Modifier = Modifier,
) = SellerVerificationScreen(modifier, viewModel, navController, onComplete = onSellerRegistrationComplete, onDismiss = onOtpRetry)

// The OTP step's reads: the code's field, the reference code of the sent code and the number it went to.
internal val SellerVerificationFormState.otp get() = sellerSelection
internal val SellerVerificationFormState.refCode get() = title
internal val SellerVerificationFormState.phoneNumber get() = price

/** How long a sent code stays valid (the form's OTP timeout). */
internal val SellerVerificationForm.Companion.otpValidity get() = otpTimeout

/** Asks for a new code for the same number. */
internal fun SellerVerificationViewModel.resendOtp() = requestOtp()

/** Each code request (the resend count) restarts the SMS autofill. */
internal val SellerVerificationViewModel.otpAutofillTrigger get() = resendCount

internal val CountdownTimerState.remaining get() = remainingTime
internal val CountdownTimerState.CountdownState.canResend get() = isRestartable

/** A button's icon size. */
internal fun Modifier.iconSize() = size(20.dp)

// The product preview's reads: the category picked, whether the price is hidden (a product with variants) and the price.
internal val ProductPreviewFormState.category get() = title
internal val ProductPreviewFormState.isPriceHidden get() = enabled
internal fun ProductPreviewFormState.setPrice(value: TextFieldValue) {
    price = value
}

/**
 * The product preview step as the wizard's step content calls it: once the example product is saved, [onPopBack] refreshes
 * the wizard's shop info, which moves the wizard past the step.
 */
@Composable
internal fun ProductPreviewRoute(
    viewModel: ProductPreviewViewModel, navController: NavController, onPopBack: () -> Unit, modifier: Modifier = Modifier,
) = productPreviewScreen(modifier, viewModel, navController, onComplete = onPopBack)
