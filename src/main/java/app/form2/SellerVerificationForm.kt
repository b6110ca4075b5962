/*
 * Holds a seller's phone-verification state and checks it in separate steps, each returning a map
 * keyed by SellerVerificationField. validateMobileNumber and validateMobileNumberVerified both
 * write under MobileNumber, so a caller that merges their results must pick which list to keep.
 * otpRefCode and the flag fields are carried here but not validated. The companion supplies a
 * 90-second OTP timeout and a shared empty form built lazily.
 */
package app.form2

import app.form2.SellerVerificationField.MobileNumber
import app.form2.SellerVerificationField.OtpPinCode
import com.linecorp.renvizo.core.model.data.error.ErrorCode
import com.linecorp.renvizo.core.model.data.error.ErrorCode.SellerMobileNumberUnverified
import com.linecorp.renvizo.core.model.data.error.ErrorCode.SellerRequestOtpMobileNumberInvalid
import com.linecorp.renvizo.core.model.data.error.ErrorCode.SellerRequestOtpMobileNumberRequired
import com.linecorp.renvizo.core.model.data.error.ErrorCode.SellerVerifyOtpPinInvalid
import com.linecorp.renvizo.core.model.data.error.ErrorCode.SellerVerifyOtpPinRequired
import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds

data class SellerVerificationForm(
    val mobileNumber: String,
    val otpRefCode: String,
    val otpPinCode: String,
    val mobileNumberVerified: Boolean,
    val addMyShopOA: Boolean,
    val canAddMyShopOA: Boolean,
    val hasOnlyOtpStepLeft: Boolean,
    val hasFirstOrder: Boolean,
) {

    /**
     * Validate [mobileNumber] and returns if any errors occur
     *
     * @return Map of a list of errors of each form field.
     */
    fun validateMobileNumber(): Map<SellerVerificationField, List<ErrorCode>> {
        // Exactly one key is produced, and its list holds at most one code because the blank check
        // wins over the length check.
        return buildMap {
            this[MobileNumber] = buildList<ErrorCode> {
                if (mobileNumber.isBlank()) {
                    add(SellerRequestOtpMobileNumberRequired)
                } else if (mobileNumber.length != 10) {
                    add(SellerRequestOtpMobileNumberInvalid)
                }
            }
        }
    }

    /**
     * Validate [otpPinCode] fields and returns if any errors occur
     *
     * @return Map of a list of errors of each form field.
     */
    fun validateOtpPinCode(): Map<SellerVerificationField, List<ErrorCode>> {
        return buildMap {
            this[OtpPinCode] = buildList<ErrorCode> {
                if (otpPinCode.isBlank()) {
                    add(SellerVerifyOtpPinRequired)
                } else if (otpPinCode.length != 6) {
                    add(SellerVerifyOtpPinInvalid)
                }
            }
        }
    }

    /**
     * Validate [mobileNumberVerified] fields and returns if any errors occur
     *
     * @return Map of a list of errors of each form field.
     */
    fun validateMobileNumberVerified(): Map<SellerVerificationField, List<ErrorCode>> {
        return buildMap {
            this[MobileNumber] = buildList<ErrorCode> {
                // The result depends only on the flag this copy was built with, not on the number
                // or PIN values.
                if (!mobileNumberVerified) {
                    add(SellerMobileNumberUnverified)
                }
            }
        }
    }

    companion object {
        private val OTP_TIMEOUT = 90.seconds

        /**
         * Exposes the private constant as a read-only Duration. Its inWholeMilliseconds is 90000.
         */
        val otpTimeout: Duration
            get() = OTP_TIMEOUT

        val default: SellerVerificationForm
            get() {
                return defaultLazy.value
            }

        /**
         * The default form starts with addMyShopOA true but canAddMyShopOA false. It is created on
         * the first read of default and reused after that.
         */
        private val defaultLazy = lazy {
            SellerVerificationForm(
                mobileNumber = "",
                otpRefCode = "",
                otpPinCode = "",
                mobileNumberVerified = false,
                addMyShopOA = true,
                canAddMyShopOA = false,
                hasOnlyOtpStepLeft = false,
                hasFirstOrder = false
            )
        }
    }
}
