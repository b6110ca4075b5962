/*
 * Renders the one-time-code step of the payment onboarding flow and wires it to
 * MyPaymentOtpViewModel, which holds the form, its field errors, the request and verify result
 * flows and the resend countdown. The screen collects those flows as state and reacts in
 * LaunchedEffect blocks: a finished request clears the typed code, and a finished verify navigates
 * on success or reports the error. Each of those blocks then calls the view model's reset method
 * for that result. A code reaches submit() from the submit button, from the keyboard action once
 * six characters are typed, or from an incoming SMS parsed by parseOtpCode. submit() validates
 * locally and only calls verifyOtp when no field errors remain.
 */
@file:OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)

package app.mypayment.verification

import android.content.res.Configuration
import android.widget.Toast
import androidx.activity.compose.BackHandler
import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.text.input.InputTransformation
import androidx.compose.foundation.text.input.allCaps
import androidx.compose.foundation.text.input.setTextAndPlaceCursorAtEnd
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.autofill.AutofillType
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.intl.Locale
import androidx.compose.ui.unit.dp
import androidx.core.os.ConfigurationCompat
import androidx.navigation.NavController
import app.common2.DateTimeFormats
import app.common2.Language
import form.OtpField
import app.mypayment.R
import app.mypayment.form.toPersonnelForm as toMyPaymentOtpForm
import app.mypayment.MyPaymentOtpForm
import app.otp.PinCodeTextField
import app.otp.autofillOnFocus
import mypayment2.RegisterStatus
import app.tracking.compose.screenViewingEffect
import app.tracking.compose.trackerLocal
import app.ui.PhoneNumberTransformation
import app.ui.SmsRetrieverEffect
import app.ui.component.ButtonStyle
import app.ui.component.LoadingIndicator
import app.ui.component.MyShopAppBar
import app.ui.component.PrimaryButton
import app.ui.component.TextButton
import app.ui.form.FormField
import app.ui.form.FormSection
import app.ui.rememberGenericExceptionHandlerEffect as rememberGenericExceptionHandler
import app.ui.widget.AppToast
import androidx.compose.foundation.layout.navigationBarsPadding
import com.linecorp.renvizo.core.common.result.Result
import com.linecorp.renvizo.core.common.result.dataOrNull
import com.linecorp.renvizo.core.common.result.isLoading
import com.linecorp.oaplus.core.model.data.error.ErrorCode
import com.linecorp.oaplus.core.ui.LocalizeAsThaiLanguage
import bringintoview.rememberBringIntoViewManager
import app.ui.state.CountdownTimerState as CountdownTimer
import app.ui.state.rememberErrorMessage
import com.linecorp.renvizo.feature.mypayment.presentation.form.VerificationScreens
import mypayment.otp.MyPaymentOtpViewModel
import app.analytics.trackClick
import androidx.compose.material.o
import org.threeten.bp.LocalTime
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * navigateToMyShopHome runs after a successful verify whose status is anything but
 * REVIEW_DOCUMENT; navController serves the back paths and the submission-success screen.
 */
@Composable
public fun OtpPinCodeScreen(
    modifier: Modifier = Modifier,
    viewModel: MyPaymentOtpViewModel,
    navController: NavController,
    navigateToMyShopHome: () -> Unit,
) {
    val context = LocalContext.current
    val configuration = LocalConfiguration.current
    val tracker = trackerLocal.current
    // One name is shared by the screen-view event and every click event on this screen.
    val screenName = "onboard/mypayment_submit_otp"
    screenViewingEffect(screenName)
    val coroutineScope = rememberCoroutineScope()
    val bringIntoViewManager = rememberBringIntoViewManager()
    // otp and fieldErrors are the view model's own objects, read and written by submit(), the
    // effects and the pin field alike.
    val otp = viewModel.otpForm
    val fieldErrors = viewModel.fieldErrors
    val requestOtpResult by viewModel.requestOtpResultFlow.collectAsState()
    val verifyOtpResult by viewModel.verifyOtpResultFlow.collectAsState()
    val exceptionHandler = rememberGenericExceptionHandler()

    // Validation runs on the client: the form is converted with toMyPaymentOtpForm and its errors
    // become the content of fieldErrors. An empty map sends the code for verification; otherwise
    // nothing is sent and the view scrolls instead.
    fun submit() {
        tracker?.trackClick(screenName, "submit_otp")
        val form = otp.toMyPaymentOtpForm()
        // Clearing before putAll replaces the map instead of merging, so errors from an earlier
        // attempt do not linger once the input is valid.
        fieldErrors.clear()
        fieldErrors.putAll(form.errors)
        if (fieldErrors.isEmpty()) {
            viewModel.verifyOtp()
        } else {
            // rememberCoroutineScope ties this scroll job to the screen's composition.
            coroutineScope.launch {
                // Scroll to the first field that still has errors
                val firstInvalidField = OtpField.entries.firstOrNull { fieldErrors[it].isNotEmpty() }
                    ?: return@launch
                bringIntoViewManager.bringIntoView(firstInvalidField)
            }
        }
    }

    // Keyed on the result, so it reruns whenever a new value arrives; null and Loading mean there
    // is nothing to handle yet, and the effect returns without any reset.
    LaunchedEffect(requestOtpResult) {
        val result = requestOtpResult ?: return@LaunchedEffect
        if (result == Result.Loading) {
            return@LaunchedEffect
        }
        if (result is Result.Success) {
            // A successful resend empties the field so the user enters the newly requested code.
            otp.otpCode.setTextAndPlaceCursorAtEnd("")
        } else if (result is Result.Error) {
            Timber.e(result.throwable, "\ud83d\uded1 Failed to request MyPayment OTP.")
            exceptionHandler.report(result.throwable)
        }
        // Reached for both Success and Error once the result has been handled.
        viewModel.resetRequestOtpResult()
    }
    LaunchedEffect(verifyOtpResult) {
        val result = verifyOtpResult ?: return@LaunchedEffect
        if (result == Result.Loading) {
            return@LaunchedEffect
        }
        if (result is Result.Success) {
            // REVIEW_DOCUMENT opens the submission-success screen; any other status, including a
            // null one, goes to the shop home.
            when (verifyOtpResult?.dataOrNull()?.registerStatus) {
                RegisterStatus.REVIEW_DOCUMENT -> navController.navigate(VerificationScreens.FormSubmissionSuccess)
                else -> navigateToMyShopHome()
            }
        } else if (result is Result.Error) {
            Timber.e(result.throwable, "\ud83d\uded1 Failed to verify MyPayment OTP.")
            exceptionHandler.report(result.throwable)
        }
        // Reached for both outcomes, after navigation or error reporting.
        viewModel.resetVerifyVisible()
    }
    // Runs once when the screen enters composition, so it always opens with an empty code field.
    LaunchedEffect(Unit) {
        otp.otpCode.setTextAndPlaceCursorAtEnd("")
    }
    // System back records the click and resets the countdown only when navController.k0() returns
    // true.
    BackHandler {
        tracker?.trackClick(screenName, "back")
        if (navController.k0()) {
            viewModel.countdown.reset()
        }
    }
    val otpExpiry by viewModel.countdown.remainingTime.collectAsState()
    val sendState by viewModel.countdown.state.collectAsState()
    // True once the resend countdown has ended; kept across recreation
    var resendAllowed by rememberSaveable { mutableStateOf(false) }
    // Recomputes resendAllowed each time the countdown state changes.
    LaunchedEffect(sendState) {
        resendAllowed = sendState == CountdownTimer.CountdownState.Ended
    }
    // Runs once on entry: the countdown starts for MyPaymentOtpForm.validity only while resend is
    // not yet allowed, so a saved Ended flag restored after recreation keeps the timer from
    // restarting.
    LaunchedEffect(Unit) {
        if (!resendAllowed) {
            viewModel.countdown.start(MyPaymentOtpForm.validity)
        }
    }
    val resendSeconds by viewModel.resendSecondsFlow.collectAsState()
    // onMessage applies three checks before submitting: a null message, a reference code that
    // differs from otp.referenceCode, and a message without a six-digit code. Only a message that
    // passes all three fills the field and calls submit().
    SmsRetrieverEffect(
        resendSeconds,
        null,
        onTimeout = { Timber.e("\u274c OTP Autofill Timeout") },
        onLaunchFailure = { Timber.e("\u274c Cannot launch OTP Autofill prompt") },
        onMessage = { message ->
            if (message == null) {
                Timber.e("\u274c Invalid SMS message")
                return@SmsRetrieverEffect
            }
            val code = try {
                // parseOtpCode signals a reference mismatch by throwing IllegalArgumentException,
                // kept apart from the null it returns when no code is found.
                message.parseOtpCode(otp.referenceCode)
            } catch (e: IllegalArgumentException) {
                Timber.e("\u274c Reference code do not match!")
                // The toast text is read through a copy of the configuration set to the Thai
                // locale, so it appears in Thai whatever the device language; the toast itself is
                // still shown from the original context.
                val thaiConfiguration = Configuration(configuration)
                thaiConfiguration.setLocale(Language.Thai.locale)
                val thaiContext = context.createConfigurationContext(thaiConfiguration)
                AppToast.makeText(
                    context,
                    thaiContext.getString(R.string.otp_reference_code_mismatch),
                    Toast.LENGTH_LONG,
                ).show()
                return@SmsRetrieverEffect
            }
            if (code == null) {
                Timber.e("\u274c OTP cannot be parsed")
                return@SmsRetrieverEffect
            }
            otp.otpCode.setTextAndPlaceCursorAtEnd(code)
            submit()
        },
    )
    // A loading verify result disables the pin field and swaps the submit button for a spinner; a
    // null result counts as not verifying.
    val isVerifying = verifyOtpResult?.isLoading() == true
    Scaffold(
        modifier = modifier.statusBarsPadding(),
        topBar = {
            MyShopAppBar(
                title = { Text(stringResource(R.string.otp_title)) },
                navigationIcon = {
                    BackButton(
                        onClick = {
                            tracker?.trackClick(screenName, "back")
                            if (navController.k0()) {
                                // The app-bar back button repeats the system back handling above.
                                viewModel.countdown.reset()
                            }
                        },
                    )
                },
            )
        },
        backgroundColor = MaterialTheme.colors.o(),
    ) { paddingValues ->
        Column(modifier = Modifier.padding(paddingValues)) {
            FormSection(
                { Text(stringResource(R.string.otp_section_title)) },
                {
                    // Shows the phone number through PhoneNumberTransformation's filter, the
                    // validity in whole minutes and the reference code the SMS must carry.
                    Text(
                        stringResource(
                            R.string.otp_sent_description,
                            PhoneNumberTransformation.create().filter(AnnotatedString(otp.phoneNumber.text)).text,
                            MyPaymentOtpForm.validity.inWholeMinutes,
                            otp.referenceCode,
                        ),
                    )
                },
                Modifier.weight(1f).verticalScroll(rememberScrollState()),
                null,
            ) {
                TextButton(
                    onClick = {
                        if (navController.k0()) {
                            // Change-phone-number uses the same k0() check and countdown reset as
                            // back.
                            viewModel.countdown.reset()
                        }
                    },
                    style = ButtonStyle.Inline2,
                ) {
                    Text(stringResource(R.string.otp_change_phone_number))
                }
                // Keyed on the text, so any edit clears every field error and an error from the
                // last submit disappears as the user types.
                LaunchedEffect(otp.otpCode.text) {
                    fieldErrors.clear()
                }
                LocalizeAsThaiLanguage {
                    val locales = ConfigurationCompat.getLocales(LocalConfiguration.current)
                    // For CurrentOtpNotExpired and OtpRequestExceedLimit the lambda supplies one
                    // format argument: the current time plus the validity in minutes, formatted
                    // with the first configuration locale. Any other code gets null instead of an
                    // argument array. Example: at 10:00 with a five-minute validity the argument
                    // is 10:05 in the app's time format.
                    val pinCodeError by rememberErrorMessage(fieldErrors, arrayOf(OtpField.PinCode)) { error ->
                        if (error != ErrorCode.CurrentOtpNotExpired && error != ErrorCode.OtpRequestExceedLimit) {
                            null
                        } else {
                            arrayOf<Any>(
                                LocalTime.now()
                                    .plusMinutes(MyPaymentOtpForm.validity.inWholeMinutes)
                                    .format(DateTimeFormats.timeFormatter().withLocale(locales[0])),
                            )
                        }
                    }
                    // A null or blank message counts as no error; the flag drives both FormField
                    // and PinCodeTextField.
                    val hasError = !pinCodeError.isNullOrBlank()
                    FormField(
                        modifier = Modifier.padding(top = 8.dp),
                        label = null,
                        error = {
                            val message = remember(pinCodeError) { pinCodeError ?: "" }
                            Text(message)
                        },
                        isError = hasError,
                    ) {
                        PinCodeTextField(
                            state = otp.otpCode,
                            modifier = Modifier
                                .fillMaxWidth()
                                .autofillOnFocus(listOf(AutofillType.SmsOtpCode)) {
                                    // An autofilled SMS code replaces the field content outright.
                                    otp.otpCode.setTextAndPlaceCursorAtEnd(it)
                                },
                            length = 6,
                            enabled = !isVerifying,
                            isError = hasError,
                            inputTransformation = InputTransformation.allCaps(Locale.current),
                            keyboardOptions = KeyboardOptions(
                                keyboardType = KeyboardType.Number,
                                imeAction = ImeAction.Next,
                            ),
                            onKeyboardAction = {
                                if (otp.otpCode.text.length == 6) {
                                    submit()
                                }
                            },
                        )
                    }
                }
            }
            Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
                // rememberUpdatedState lets the onClick lambda read the current loading flag
                // rather than the value it captured.
                val isRequesting by rememberUpdatedState(requestOtpResult?.isLoading() == true)
                TextButton(
                    onClick = {
                        if (!isRequesting) {
                            // enabled stays true while requesting whatever isRestartable says, so
                            // this guard is what blocks a second request while one is loading.
                            viewModel.requestOtp()
                        }
                    },
                    modifier = Modifier.animateContentSize(),
                    enabled = isRequesting || sendState.isRestartable,
                ) {
                    // While requesting, only the spinner is drawn and the icon and label are
                    // skipped.
                    if (isRequesting) {
                        LoadingIndicator()
                        return@TextButton
                    }
                    Icon(painterResource(R.drawable.ic_refresh), null, Modifier.buttonIcon())
                    IconSpacer()
                    // With time left, the label shows the remaining seconds in parentheses;
                    // toSeconds truncates, so 45,300 ms shows as (45). A null, zero or negative
                    // remaining time falls back to the plain label.
                    otpExpiry?.takeIf { it.isPositive() }?.also { remaining ->
                        Text(
                            buildAnnotatedString {
                                append(stringResource(R.string.otp_resend))
                                append(" ")
                                append("(" + TimeUnit.MILLISECONDS.toSeconds(remaining.inWholeMilliseconds) + ")")
                            },
                            maxLines = 1,
                        )
                    } ?: Text(stringResource(R.string.otp_resend))
                }
            }
            Box(modifier = Modifier.navigationBarsPadding().fillMaxWidth().padding(16.dp)) {
                if (isVerifying) {
                    // While verifying, the button shows a spinner and its click does nothing.
                    PrimaryButton(onClick = {}, modifier = Modifier.fillMaxWidth()) {
                        LoadingIndicator()
                    }
                } else {
                    PrimaryButton(onClick = ::submit, modifier = Modifier.fillMaxWidth()) {
                        Text(stringResource(R.string.otp_submit))
                    }
                }
            }
        }
    }
}

// Extracts the six-digit code from an OTP SMS after checking that its reference code matches
private fun String.parseOtpCode(refCode: String): String? {
    // The reference code is an alphanumeric run of 1 to 10 characters placed right after a colon
    // and right before a closing parenthesis, e.g. "(Ref:AB12)" gives AB12. With no such group the
    // function returns null rather than throwing.
    val matchedRefCode = Regex("\\(.+:([a-zA-Z0-9]{1,10})\\)").find(this)?.groupValues?.getOrNull(1)
        ?: return null
    // A found but different reference code throws, which the caller turns into the mismatch toast.
    if (matchedRefCode != refCode) {
        throw IllegalArgumentException("\u26a0\ufe0f Non-matching refCode")
    }
    // The code is the first six digits following a colon and a single space, e.g. "OTP: 123456"
    // gives 123456; null when no such match exists.
    return Regex(": ([0-9]{6})").find(this)?.groupValues?.getOrNull(1)
}
