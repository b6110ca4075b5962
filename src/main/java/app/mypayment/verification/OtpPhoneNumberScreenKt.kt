/*
 * A Compose screen collects a phone number, checks it, and asks the view model to request an OTP,
 * moving to the PIN-code route when the request succeeds. The typed value lives in
 * viewModel.otpForm and errors live in viewModel.fieldErrors. The text field writes into the form,
 * submit() refills the error map from validatePhoneNumber(), and rememberErrorMessage reads that
 * map to show text under the field. The request outcome arrives through requestOtpResultFlow. An
 * effect keyed on that outcome handles success or error and then resets it, so the same outcome is
 * not handled twice. While the outcome is loading, the bottom button is swapped for one whose
 * click does nothing.
 */
package app.mypayment.verification

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.core.os.ConfigurationCompat
import androidx.navigation.NavController
import com.linecorp.renvizo.core.common.result.Result
import com.linecorp.renvizo.core.common.result.isLoading
import com.linecorp.oaplus.core.model.data.error.ErrorCode
import com.linecorp.oaplus.core.ui.LocalizeAsThaiLanguage
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import mypayment.R
import mypayment.otp.MyPaymentOtpViewModel
import app.mypayment.MyPaymentOtpForm
import app.mypayment.form.toPersonnelForm as toMyPaymentForm
import app.ui.state.rememberErrorMessage
import app.ui.component.MyShopAppBar
import app.ui.component.ShopActionButton
import app.ui.FormTextFieldStyle
import app.ui.appendRequiredMark
import app.ui.clearFocusOnTap
import app.ui.filterDigits
import app.ui.limitLength
import app.ui.rememberGenericExceptionHandlerEffect as rememberGenericExceptionHandler
import app.common2.DateFormats
import app.tracking.back
import app.tracking.compose.LocalTracker
import app.tracking.compose.screenViewingEffect
import ui.form.FormSection
import ui.form.FormTextField
import form.OtpField
import form.ShopPhoneField
import bringintoview.bringIntoViewTarget
import bringintoview.rememberBringIntoViewManager
import logging.Cog
import org.threeten.bp.LocalDateTime

/**
 * onExit runs on both back paths, the system back press and the app bar button. navController is
 * used only to navigate after a successful request.
 */
@Composable
fun OtpPhoneNumberScreen(
    modifier: Modifier = Modifier,
    viewModel: MyPaymentOtpViewModel,
    navController: NavController,
    onExit: () -> Unit,
) {
    // The same name is used for the screen-view effect and as the first argument of every back()
    // tracking call on this screen.
    val screenName = "onboard/mypayment_request_otp"
    val context = LocalContext.current
    val analytics = LocalTracker.current
    screenViewingEffect(screenName)

    val coroutineScope = rememberCoroutineScope()
    val bringIntoViewManager = rememberBringIntoViewManager()

    // The form and the error map belong to the view model, so they outlive recomposition. This
    // composable changes both of them directly.
    val inputState = viewModel.otpForm
    val fieldErrors = viewModel.fieldErrors
    val requestOtpResult by viewModel.requestOtpResultFlow.collectAsState()
    val exceptionHandler = rememberGenericExceptionHandler()

    // The requester is remembered so that the instance attached to the text field is the same one
    // the delayed focus effect uses.
    val focusRequester = remember { FocusRequester() }

    // Validates the phone number, then requests the OTP or scrolls to the first invalid field.
    fun submit() {
        // Every submit is reported with the action "request_otp" before validation runs, whether
        // or not the input turns out to be valid.
        analytics?.back(screenName, "request_otp")

        inputState.toMyPaymentForm().apply {
            // Clearing before putAll means only the errors from this validation remain, and none
            // carry over from an earlier submit.
            fieldErrors.clear()
            fieldErrors.putAll(validatePhoneNumber())
        }

        // The request is sent only when validation produced no map entries at all.
        if (fieldErrors.isEmpty()) {
            viewModel.requestOtp()
        } else {
            coroutineScope.launch {
                // Fields are checked in OtpField declaration order, so the first declared field
                // with a non-empty error is scrolled to. If no field has one, the coroutine
                // returns without scrolling.
                val firstInvalidField = OtpField.entries
                    .firstOrNull { fieldErrors[it]!!.isNotEmpty() }
                    ?: return@launch
                bringIntoViewManager.bringTo(firstInvalidField)
            }
        }
    }

    // The effect reruns each time the collected result changes, and it also runs when the screen
    // enters composition with the current value.
    LaunchedEffect(requestOtpResult) {
        val result = requestOtpResult ?: return@LaunchedEffect

        // It returns before the reset, so a Loading value stays in place and the bottom button
        // keeps its loading form.
        if (result == Result.Loading) return@LaunchedEffect

        // Any Result subtype other than Success and Error falls through to else. It is still reset
        // afterwards.
        when (result) {
            is Result.Success -> navController.navigate("{channelId}/mypayment/verification/otp/pin-code")
            is Result.Error -> {
                // The throwable is logged with a fixed message first and then passed to the
                // generic exception handler remembered above.
                Cog.log(result.throwable, "\ud83d\uded1 Failed to request MyPayment OTP.")

                exceptionHandler.handle(result.throwable)
            }
            else -> { /** Do nothing. */ }
        }

        // The reset runs after both success and error. Without it, re-entering this screen with
        // the same stored result would navigate or report the error again.
        viewModel.resetRequestOtpResult()
    }

    // The system back press repeats the app bar button: the same back tracking call, then onExit.
    BackHandler {
        analytics?.back(screenName, "back")
        onExit()
    }

    // The Unit key runs this once per entry into composition. The 100 ms wait comes before the
    // focus request, after the field's focusRequester modifier has been composed.
    LaunchedEffect(Unit) {
        delay(100)
        focusRequester.requestFocus()
    }

    // Only status-bar padding is applied here; the bottom button box adds its own navigation-bar
    // padding.
    Scaffold(
        modifier = modifier.statusBarsPadding(),
        topBar = {
            MyShopAppBar(
                title = OtpPhoneNumberComposables.appBarTitle,
                navigationIcon = {
                    BackButton(
                        onClick = {
                            analytics?.back(screenName, "back")
                            onExit()
                        }
                    )
                }
            )
        }
    ) { pv ->
        Column(
            modifier = Modifier
                .padding(pv)
                .background(Color.White)
                .clearFocusOnTap(),
            verticalArrangement = Arrangement.Top
        ) {
            // weight(1f) gives the section all the height left after the button box, and
            // verticalScroll lets its content scroll inside that height.
            FormSection(
                title = OtpPhoneNumberComposables.sectionTitle,
                description = OtpPhoneNumberComposables.sectionDescription,
                modifier = Modifier
                    .weight(1f)
                    .verticalScroll(rememberScrollState())
            ) {
                LocalizeAsThaiLanguage {
                    // The first configured locale formats the retry time below.
                    val locales = ConfigurationCompat.getLocales(LocalConfiguration.current)
                    // These errors show the time at which a new OTP may be requested.
                    val errorMessage by rememberErrorMessage(fieldErrors, arrayOf(OtpField.PhoneNumber)) {
                        // Only these two codes get a format argument: the current time plus
                        // otpRequestInterval. For example, with a 60-second interval at 10:15:00,
                        // the argument is 10:16:00 formatted by DateFormats.time. The time is
                        // counted from when the message is computed.
                        if (it == ErrorCode.CurrentOtpNotExpired || it == ErrorCode.OtpRequestExceedLimit) {
                            arrayOf<Any>(
                                LocalDateTime.now()
                                    .plusSeconds(MyPaymentOtpForm.otpRequestInterval.inWholeSeconds)
                                    .format(DateFormats.time.withLocale(locales[0]))
                            )
                        } else {
                            // All other codes get no format arguments.
                            null
                        }
                    }

                    // Non-digits are removed before input is cut to 10 characters, so separators
                    // do not count toward the limit. Pasting "081-234-5678" stores "0812345678".
                    FormTextField(
                        value = inputState.phoneNumber,
                        onValueChange = { tfv ->
                            val limited = tfv.copy(text = filterDigits(tfv.text, Int.MAX_VALUE, false))
                            val sanitized = limited.limitLength(10)
                            if (sanitized.text != inputState.phoneNumber.text) {
                                // Errors are cleared only when the cleaned text differs from the
                                // stored text. Cursor or selection changes alone keep the current
                                // error shown.
                                fieldErrors.clear()
                            }
                            inputState.phoneNumber = sanitized
                        },
                        modifier = Modifier
                            .focusRequester(focusRequester)
                            .bringIntoViewTarget(OtpField.PhoneNumber),
                        label = {
                            Text(
                                buildAnnotatedString {
                                    append(context.getString(R.string.otp_phone_number_label))
                                    // The label is the resource string followed by the
                                    // required-field mark.
                                    appendRequiredMark()
                                }
                            )
                        },
                        placeholder = OtpPhoneNumberComposables.fieldPlaceholder,
                        errorContent = {
                            LocalizeAsThaiLanguage {
                                // A null message is shown as empty text. The value is remembered
                                // per error message.
                                val message = remember(errorMessage) { errorMessage ?: "" }
                                Text(message)
                            }
                        },
                        isError = !errorMessage.isNullOrBlank(),
                        style = FormTextFieldStyle.default(),
                        keyboardOptions = KeyboardOptions(
                            keyboardType = KeyboardType.Phone,
                            imeAction = ImeAction.Send
                        ),
                        keyboardActions = KeyboardActions(
                            onAny = { submit() }
                        ),
                        singleLine = true,
                    )
                }
            }

            Box(
                modifier = Modifier
                    .navigationBarsPadding()
                    .fillMaxWidth()
                    .padding(16.dp),
                contentAlignment = Alignment.Center
            ) {
                // While loading, the button's click is a no-op, so tapping it cannot start another
                // request.
                if (requestOtpResult?.isLoading() == true) {
                    ShopActionButton(
                        onClick = {},
                        modifier = Modifier.fillMaxWidth(),
                        label = OtpPhoneNumberComposables.phoneButtonContent,
                    )
                } else {
                    // This click runs the same submit() as the keyboard action, which calls it for
                    // any IME action, not only Send.
                    ShopActionButton(
                        onClick = { submit() },
                        modifier = Modifier
                            .focusable()
                            .fillMaxWidth(),
                        label = OtpPhoneNumberComposables.phoneButtonIcon,
                    )
                }
            }
        }
    }
}
