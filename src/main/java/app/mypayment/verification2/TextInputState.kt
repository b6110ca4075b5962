package app.mypayment.verification2

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import app.mypayment.MyPaymentOtpForm
import text.fromString
import textfield.TextBuffer
import textinput.ListingScreenState

/**
 * Seeded from the OTP form: the phone number becomes the text value, refCode the message text, and
 * pinCode the buffer contents.
 */
class TextInputState(initial: MyPaymentOtpForm) {

    var textValue: ListingScreenState
        get() = textValueInternal.value
        set(value) { textValueInternal.value = value }

    /** The phone number's field: the text value under the name that the OTP screens read. */
    var phoneNumber: ListingScreenState
        get() = textValue
        set(value) { textValue = value }

    private val textValueInternal: MutableState<ListingScreenState> = mutableStateOf(initial.phoneNumber.fromString())

    var messageText: String
        get() = messageTextInternal.value
        set(value) { messageTextInternal.value = value }

    private val messageTextInternal: MutableState<String> = mutableStateOf(initial.refCode)

    val history = TextBuffer(initial.pinCode)

    /** The reference code and the PIN's field under the names that the PIN screen reads. */
    val referenceCode: String get() = messageText
    val otpCode: TextBuffer get() = history
}
