package app.ui.core

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import app.result.ResultStatus

// The kit's pieces under this package's names, as the onboarding wizard's OTP step calls them.

/** Waits for the code's SMS (one retrieval per [key]) and hands its message over (the kit's SMS retriever). */
@Composable
fun OtpAutofillEffect(
    key: Any, senderPhoneNumber: String?, onTimeout: () -> Unit, onLaunchFailure: () -> Unit, onMessageReceived: (String?) -> Unit,
) = app.ui.SmsRetrieverEffect(key, senderPhoneNumber, onTimeout, onLaunchFailure, onMessageReceived)

typealias PhoneNumberVisualTransformation = app.ui.PhoneNumberTransformation

@Composable
fun rememberGenericExceptionHandlerEffect(): app.ui.GenericExceptionHandler = app.ui.rememberGenericExceptionHandlerEffect()

/** The form of a collected form state (its status aside). */
fun <T> State<Pair<T, ResultStatus>>.requireValue(): T = value.first

/** The kit's resources that the OTP step reads through this package (the app's R). */
object R {
    object drawable {
        val ic_call: Int = com.linecorp.renvizo.R.drawable.ic_call
        val ic_resend: Int = com.linecorp.renvizo.R.drawable.ic_resend
    }
}
