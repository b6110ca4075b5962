package app.mypayment

import com.linecorp.renvizo.core.model.data.error.ErrorCode
import form.OtpField
import kotlin.time.Duration.Companion.seconds

data class MyPaymentOtpForm(
    val phoneNumber: String,
    val refCode: String,
    val pinCode: String,
) {
    /**
     * The map always has exactly one key, and an empty list means valid. A blank value reports
     * only Required. "12345" gives InvalidInputLength and "123456" gives nothing.
     */
    fun validatePinCode(): Map<OtpField, List<ErrorCode>> {
        val input = buildMap {
            put(OtpField.PinCode, buildList {
                when {
                    pinCode.isNullOrBlank() -> {
                        add(ErrorCode.Required)
                    }
                    pinCode.length != 6 -> {
                        add(ErrorCode.InvalidInputLength)
                    }
                }
            })
        }
        return input
    }

    /**
     * Same shape as the pin check. The length is counted on the raw string, spaces included, and
     * must be exactly 10.
     */
    fun validatePhoneNumber(): Map<OtpField, List<ErrorCode>> {
        val input = buildMap {
            put(OtpField.PhoneNumber, buildList {
                when {
                    phoneNumber.isNullOrBlank() -> {
                        add(ErrorCode.Required)
                    }
                    phoneNumber.length != 10 -> {
                        add(ErrorCode.InvalidInputLength)
                    }
                }
            })
        }
        return input
    }

    /** The PIN step's errors: the PIN code's. */
    val errors: Map<OtpField, List<ErrorCode>> get() = validatePinCode()

    companion object {
        val timeout = 180.seconds
        /**
         * All fields are empty, so both validators report Required for this instance.
         */
        val default: MyPaymentOtpForm by lazy { MyPaymentOtpForm("", "", "") }

        /** The same empty form and time-out under the names that the OTP view model reads. */
        val emptyLazy: MyPaymentOtpForm get() = default
        val TIMEOUT get() = timeout

        /** How long until a new code may be requested: the code's time-out (the phone number's error texts tell it). */
        val otpRequestInterval get() = timeout

        /** How long a sent code stays valid: the same time-out (the PIN screen's countdown and texts). */
        val validity get() = timeout
    }
}
