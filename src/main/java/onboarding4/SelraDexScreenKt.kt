/*
 * Drives the seller OTP entry step: a six-digit pin field, a resend button gated by a countdown
 * timer, and a confirm button that validates the code and asks the view model to verify it. The
 * view model owns the form state, the shared error map, the request and verify results and the
 * resend timer. The screen watches each result in an effect, reacts by clearing the code, leaving
 * the screen or surfacing the error, and then resets that result. SMS autofill goes through
 * extractOtp, which checks the message's reference code against the form's before filling the
 * field and submitting.
 */
package onboarding4

import android.widget.Toast
import androidx.activity.compose.BackHandler
import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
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
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.intl.Locale
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import com.linecorp.renvizo.core.common.result.Result
import com.linecorp.renvizo.core.common.result.isLoading
import kotlinx.coroutines.launch
import java.util.concurrent.TimeUnit
import app.form2.SellerVerificationForm
import app.form2.SellerVerificationField
import app.mapping.toUploadSubmission
import app.otp.PinCodeTextField
import app.ui.component.AppBarTextButton
import app.ui.component.LoadingIndicator
import app.ui.component.MyShopAppBar
import app.ui.component.PrimaryButton
import app.ui.component.TextButton
import app.ui.state.CountdownTimerState as CountdownTimer
import app.ui.state.rememberErrorMessage
import app.tracking.trackClick
import app.tracking.compose.LocalTracker
import app.tracking.compose.screenViewingEffect
import app.common2.openCallCenter
import app.onboarding.SellerVerificationViewModel
import app.onboarding.formstate.collectAsNonNullableFormState
import app.onboarding.res.R
import app.ui.core.OtpAutofillEffect
import app.ui.core.PhoneNumberVisualTransformation
import app.ui.core.rememberGenericExceptionHandlerEffect
import app.ui.core.requireValue
import app.ui.core.R as CoreR
import app.ui.foundation.rememberBringIntoViewManager
import app.ui.toast.ToastHelper
import app.logging.Logger
import app.ui.form.FormField
import app.ui.form.FormSection

@Composable
internal fun SelraDexScreen(
    modifier: Modifier = Modifier,
    viewModel: SellerVerificationViewModel,
    navController: NavController,
) {
    val context = LocalContext.current
    val tracker = LocalTracker.current

    screenViewingEffect("onboard/request_otp")

    // get formState, errors, etc.
    val scope = rememberCoroutineScope()
    val bringIntoViewManager = rememberBringIntoViewManager()
    val formState = viewModel.formState.collectAsNonNullableFormState().requireValue()
    val errors = viewModel.errors
    val requestOtpResult by viewModel.requestOtpResult.collectAsState()
    val verifyOtpResult by viewModel.verifyOtpResult.collectAsState()
    val genericExceptionHandler = rememberGenericExceptionHandlerEffect()

    /**
     * Validate the form, and then ask the ViewModel to verify the OTP if everything is fine.
     * If there is any field that is invalid, bring the first invalid field into view.
     */
    fun submit() {
        tracker?.trackClick("onboard/request_otp", "confirm_otp")
        // Only the OTP pin code is validated here. The error map belongs to the view model and is
        // the same map the FormField below reads, so rewriting it here changes what is shown.
        val form = formState.toUploadSubmission()
        val errors = viewModel.errors

        // Clearing before putAll makes this attempt's validation replace all earlier errors
        // instead of merging with stale ones.
        errors.clear()
        errors.putAll(form.validateOtpPinCode())

        if (errors.isEmpty()) {
            // The outcome arrives later through verifyOtpResult and is handled by the effect keyed
            // on it.
            viewModel.verifyOtp()
        } else {
            scope.launch {
                // Fields are checked in enum declaration order, so the first invalid one is
                // scrolled to. If none matches, the coroutine returns without scrolling.
                val requester = SellerVerificationField.entries
                    .firstOrNull { errors[it]!!.isNotEmpty() }
                    ?: return@launch
                bringIntoViewManager.bringTo(requester)
            }
        }
    }

    // Null and Loading return before the reset, so a loading request stays observable to the
    // resend button until a final result replaces it.
    LaunchedEffect(requestOtpResult) {
        when (val result = requestOtpResult) {
            null, Result.Loading -> return@LaunchedEffect

            is Result.Success -> {
                // A successful resend empties the field so the user types the newly sent code.
                formState.otp.setTextAndPlaceCursorAtEnd("")
            }

            is Result.Error -> {
                Logger.e(result.throwable, "\uD83D\uDED1 Failed to request seller OTP.")
                genericExceptionHandler.setExceptionState(result.throwable)
            }

            else -> Unit
        }
        // The result is reset once handled, so the same Success or Error is not acted on again
        // when the effect next runs.
        viewModel.resetRequestOtpResult()
    }

    LaunchedEffect(verifyOtpResult) {
        when (val result = verifyOtpResult) {
            null, Result.Loading -> return@LaunchedEffect

            is Result.Success -> {
                // A verified code ends the step by popping this screen.
                navController.popBackStack()
            }

            is Result.Error -> {
                Logger.e(result.throwable, "\uD83D\uDED1 Failed to verify seller OTP.")
                genericExceptionHandler.setExceptionState(result.throwable)
            }

            else -> Unit
        }
        viewModel.resetVerifyOtpResult()
    }

    // Runs once on entry, so a code left in the form from an earlier visit is discarded.
    LaunchedEffect(Unit) {
        formState.otp.setTextAndPlaceCursorAtEnd("")
    }

    // The timer stops only when a screen was actually popped. If nothing could be popped, the
    // timer keeps running.
    BackHandler {
        if (navController.popBackStack()) {
            viewModel.resendTimer.stop()
        }
    }

    val remainingTime by viewModel.resendTimer.remaining.collectAsState()
    val resendTimerState by viewModel.resendTimer.state.collectAsState()
    // rememberSaveable keeps this flag across recreation, so the start effect below can tell that
    // the countdown already ended.
    var checkToSend by rememberSaveable { mutableStateOf(false) }

    LaunchedEffect(resendTimerState) {
        checkToSend = resendTimerState == CountdownTimer.CountdownState.Ended
    }

    // start timer
    LaunchedEffect(Unit) {
        // The timer starts with otpValidity unless the saved flag says the countdown had already
        // reached Ended.
        if (!checkToSend) {
            viewModel.resendTimer.start(SellerVerificationForm.otpValidity)
        }
    }

    // The current value of the view model's autofill trigger decides when the SMS prompt is
    // launched. Each failure path only logs, apart from a reference code mismatch, which also
    // shows a toast.
    OtpAutofillEffect(
        viewModel.otpAutofillTrigger.collectAsState().value,
        null,
        onTimeout = { Logger.w("\u274c OTP Autofill Timeout") },
        onLaunchFailure = { Logger.w("\u274c Cannot launch OTP Autofill prompt") },
        onMessageReceived = { message ->
            if (message == null) {
                Logger.w("\u274c Invalid SMS message")
                return@OtpAutofillEffect
            }
            val otp = try {
                // extractOtp throws IllegalArgumentException when the message's reference code
                // differs from the form's. It returns null when either the reference code or the
                // OTP pattern is missing, and both of those cases take the null branch below.
                message.extractOtp(formState.refCode)
            } catch (e: IllegalArgumentException) {
                Logger.w("\u274c Reference code do not match!")
                ToastHelper.makeText(
                    context,
                    context.getString(R.string.error_reference_code_mismatch),
                    Toast.LENGTH_LONG
                ).show()
                return@OtpAutofillEffect
            }
            if (otp == null) {
                Logger.w("\u274c OTP cannot be parsed")
                return@OtpAutofillEffect
            }
            formState.otp.setTextAndPlaceCursorAtEnd(otp)
            submit()
        },
    )

    // While true, the pin field is disabled and the confirm button shows a spinner instead of its
    // label.
    val isVerifyingOtp = verifyOtpResult?.isLoading() == true

    Scaffold(
        modifier = modifier
            .imePadding()
            .fillMaxSize(),
        backgroundColor = MaterialTheme.colors.surface,
        topBar = {
            MyShopAppBar(
                title = { Text(stringResource(R.string.seller_otp_page_title)) },
                navigationIcon = {
                    BackButton {
                        if (navController.popBackStack()) {
                            viewModel.resendTimer.stop()
                        }
                    }
                },
                actions = {
                    AppBarTextButton(
                        stringResource(R.string.contact_call_center),
                        onClick = {
                            tracker?.trackClick("onboard/request_otp", "contact_cc")
                            context.openCallCenter()
                        },
                        icon = { Icon(painterResource(CoreR.drawable.ic_call), contentDescription = null) },
                    )
                },
            )
        },
    ) { pv ->
        Column(Modifier.padding(pv)) {
            FormSection(
                { Text(stringResource(R.string.seller_otp_form_title)) },
                {
                    Text(
                        stringResource(
                            R.string.seller_otp_description,
                            PhoneNumberVisualTransformation.create()
                                .filter(AnnotatedString(formState.phoneNumber.text)).text,
                            SellerVerificationForm.otpValidity.toString(),
                            formState.refCode
                        )
                    )
                },
                Modifier
                    .weight(1f)
                    .verticalScroll(rememberScrollState()),
                null,
            ) {
                // Clear error when being filled.
                LaunchedEffect(formState.otp.text) {
                    errors.clear()
                }
                val hasError = errors.isNotEmpty()
                FormField(
                    modifier = Modifier.padding(top = 8.dp),
                    label = null,
                    error = {
                        Text(errors.rememberErrorMessage().value, Modifier.fillMaxWidth())
                    },
                    isError = hasError,
                ) {
                    PinCodeTextField(
                        formState.otp,
                        Modifier.fillMaxWidth(),
                        6,
                        !isVerifyingOtp,
                        isError = hasError,
                        inputTransformation = InputTransformation.allCaps(Locale.current),
                        keyboardOptions = KeyboardOptions(
                            keyboardType = KeyboardType.Number,
                            imeAction = ImeAction.Done
                        ),
                        onKeyboardAction = {
                            if (formState.otp.text.length == 6) {
                                submit()
                            }
                        },
                    )
                }
            }

            Box(Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
                // rememberUpdatedState lets the click lambda read the latest loading flag without
                // being recreated.
                val isRequestingOtp by rememberUpdatedState(requestOtpResult?.isLoading() == true)
                TextButton(
                    onClick = {
                        if (isRequestingOtp) return@TextButton
                        tracker?.trackClick("onboard/request_otp", "resend_otp")
                        viewModel.resendOtp()
                    },
                    modifier = Modifier.animateContentSize(),
                    enabled = if (isRequestingOtp) true else resendTimerState.canResend,
                ) {
                    if (isRequestingOtp) {
                        LoadingIndicator()
                        return@TextButton
                    }
                    Icon(painterResource(CoreR.drawable.ic_resend), null, Modifier.iconSize())
                    IconSpacer()
                    // Show the remaining seconds next to the label while the timer is running.
                    remainingTime?.takeIf { it.isPositive() }?.also {
                        Text(
                            buildAnnotatedString {
                                append(stringResource(R.string.resend_otp))
                                append(" ")
                                append("(${TimeUnit.MILLISECONDS.toSeconds(it.inWholeMilliseconds)})")
                            },
                            maxLines = 1,
                        )
                    } ?: Text(stringResource(R.string.resend_otp))
                }
            }

            Box(
                Modifier
                    .navigationBarsPadding()
                    .fillMaxWidth()
                    .padding(16.dp),
                contentAlignment = Alignment.BottomCenter
            ) {
                // During verification, the button shows a spinner and its click does nothing, so
                // the code cannot be submitted twice.
                if (isVerifyingOtp) {
                    PrimaryButton(
                        onClick = {},
                        modifier = Modifier.fillMaxWidth()
                    ) { LoadingIndicator() }
                } else {
                    PrimaryButton(
                        onClick = ::submit,
                        modifier = Modifier.fillMaxWidth()
                    ) { Text(stringResource(R.string.confirm)) }
                }
            }
        }
    }
}

/**
 * Reads a reference code from a bracketed "[...: CODE]" part of the message, with CODE being one
 * to ten letters or digits. It then requires that code to equal refCode exactly, case included,
 * and takes the first six digits after "OTP: ". For example, "[Ref: AB12] OTP: 123456" with
 * refCode "AB12" yields "123456". The same message with refCode "ab12" throws, and a message with
 * no bracketed code yields null.
 */
private fun String.extractOtp(refCode: String): String? {
    val resultRefCode = """\[.+: ([a-zA-Z0-9]{1,10})]""".toRegex().find(this)?.groupValues?.getOrNull(1)
        ?: return null
    if (resultRefCode != refCode)
        throw IllegalArgumentException("\u26a0\ufe0f Non-matching refCode")
    // The pattern has no trailing boundary, so "OTP: 1234567" yields "123456". With no match, the
    // result is null.
    return """OTP: ([0-9]{6})""".toRegex().find(this)?.groupValues?.getOrNull(1)
}
