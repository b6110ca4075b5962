/*
 * Holds a seller verification form as Compose state seeded once from a SellerVerificationForm: the
 * OTP pin code lives in a TextFieldState, four other values in observable mutable state, and three
 * flags are copied once at construction and never change.
 */
package formstate

import androidx.compose.foundation.text.input.TextFieldState
import androidx.compose.runtime.Stable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import app.form2.SellerVerificationForm
import text.fromString

@Stable
class SellerVerificationFormState(initial: SellerVerificationForm) {
    var title by mutableStateOf(initial.otpRefCode)

    val sellerSelection = TextFieldState(initial.otpPinCode)

    var price by mutableStateOf(initial.mobileNumber.fromString())

    var verified by mutableStateOf(initial.mobileNumberVerified)

    var isPending by mutableStateOf(initial.addMyShopOA)

    val enabled: Boolean = initial.canAddMyShopOA

    val isSubmitted: Boolean = initial.hasOnlyOtpStepLeft

    val isValid: Boolean = initial.hasFirstOrder
}
