package mypayment.otp

import app.mypayment.verification2.TextInputState

/** Sets the reference code that the OTP request answered (the setter in its call form). */
internal fun TextInputState.setMessageText(value: String) {
    messageText = value
}
