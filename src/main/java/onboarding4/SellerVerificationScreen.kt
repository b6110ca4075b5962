/*
 * Renders the seller mobile number verification step, in which the seller types a number, requests
 * an OTP and then submits the form. Form state and the OTP and submit results come from the view
 * model. Two keyed effects turn each finished result into navigation, `onComplete` or an error
 * report, and then hand the result back to the view model to reset. Field errors live in
 * `viewModel.errors`, one mutable map that the buttons clear and refill, the text field prunes and
 * the error text reads. The pending flag from `formState` switches the title, the tracking screen
 * name, the visible buttons and the main button's label.
 */
package onboarding4

import `as`.PlaceholderColor
import `as`.VerifiedColor
import `as`.appendSpace
import `as`.errorText
import `as`.formatDecimal
import `as`.rememberDebouncedState
import `as`.rememberGenericExceptionHandlerEffect
import `as`.sanitizeInteger
import `as`.stateValue
import `as`.InputStyle
import `as`.R as DesignR
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.text.appendInlineContent
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ProvideTextStyle
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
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
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.PlaceholderVerticalAlign
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.navigation.NavController
import com.linecorp.renvizo.core.common.result.Result
import com.linecorp.renvizo.core.common.result.isLoading
import app.ui.component.PrimaryButton
import app.ui.component.SecondaryButton
import app.ui.component.SwitchRow
import ui.form.FormCard
import ui.form.FormSection
import ui.form.FormSectionTextField
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import bringintoview.LocalBringIntoViewManager
import bringintoview.bringIntoViewTarget
import bringintoview.rememberBringIntoViewManager
import mw.R
import app.form2.SellerVerificationField
import app.ui.state.errorMessage
import app.mapping.toUploadSubmission
import analytics.track
import formstate.collectAsFormState
import app.tracking.compose.LocalTracker
import app.tracking.compose.TrackScreen
import text.textFieldValueOf
import onboarding3.InfoRoute
import onboarding3.SellerVerificationRoute
import app.onboarding.SellerVerificationViewModel
import app.logging.Logger

/**
 * `onComplete` runs only after a successful submit result. `onDismiss` runs only from the "later"
 * button, which appears only while the form is pending and skippable. Everything else the screen
 * shows is read from `viewModel` on each recomposition.
 */
@Composable
internal fun SellerVerificationScreen(
    modifier: Modifier = Modifier,
    viewModel: SellerVerificationViewModel,
    navController: NavController,
    onComplete: () -> Unit,
    onDismiss: () -> Unit,
) {
    val context = LocalContext.current
    val tracker = LocalTracker.current
    val scope = rememberCoroutineScope()
    val bringIntoViewManager = rememberBringIntoViewManager()
    // Form state is unwrapped once here, and every read and write below goes through this same
    // `formState`.
    val formState = stateValue(viewModel.formState.collectAsFormState())
    // This is the same map object that the click handlers reach as `viewModel.errors`, so their
    // `clear` and `putAll` calls change what `isError` and the error row read from `errors`.
    val errors = viewModel.errors
    val requestOtpResult by viewModel.requestOtpResult.collectAsState()
    val submitResult by viewModel.submitResult.collectAsState()

    // Both result effects pass their throwables to this one handler, so OTP request failures and
    // submit failures are reported the same way.
    val genericExceptionHandlerEffect = rememberGenericExceptionHandlerEffect()
    // Remembered so the requester attached to the number field is the same instance that the
    // Change button focuses later.
    val focusRequester = remember { FocusRequester() }

    // The screen view is always recorded as "onboard/otp", while click events use `screenName`,
    // which changes to "otp_verification" in pending mode.
    TrackScreen("onboard/otp")

    // Runs again each time `requestOtpResult` changes. A null value does nothing. A Loading value
    // returns before the reset, so the effect waits for the next value. Any other value is handled
    // and then reset, including one that is neither Success nor Error.
    LaunchedEffect(requestOtpResult) {
        val result = requestOtpResult ?: return@LaunchedEffect
        if (result == Result.Loading) return@LaunchedEffect
        if (result is Result.Success) {
            // A successful OTP request moves to the OTP entry route. Verification itself happens
            // there, not on this screen.
            navController.navigate(SellerVerificationRoute.Otp.route)
        } else if (result is Result.Error) {
            Logger.error(result.throwable, "\uD83D\uDED1 Failed to request seller OTP.")
            genericExceptionHandlerEffect.setExceptionState(result.throwable)
        }
        // The reset runs after both outcomes, so a later request that ends in the same result
        // still triggers this effect.
        viewModel.resetRequestOtpResult()
    }

    // Recomputed on every recomposition, so events sent from the click handlers use the mode that
    // is current when the click happens.
    val screenName = if (formState.isPending()) "otp_verification" else "onboard/otp"

    // Same pattern as the OTP effect: skip null and Loading, complete on Success, report on Error,
    // then reset the submit result.
    LaunchedEffect(submitResult) {
        val result = submitResult ?: return@LaunchedEffect
        if (result == Result.Loading) return@LaunchedEffect
        if (result is Result.Success) {
            onComplete()
        } else if (result is Result.Error) {
            Logger.error(result.throwable, "\uD83D\uDED1 Failed to submit OTP tutorial.")
            genericExceptionHandlerEffect.setExceptionState(result.throwable)
        }
        viewModel.resetSubmitResult()
    }

    // The blocking dialog follows a debounced form of the submit loading flag, not the raw flag,
    // so it is controlled by `rememberDebouncedState`.
    val isLoadingDialogVisible by rememberDebouncedState(submitResult?.isLoading() == true)

    if (isLoadingDialogVisible) {
        // The empty dismiss callback means back presses and outside taps leave the dialog open; it
        // closes only when the debounced flag turns false.
        Dialog(onDismissRequest = {}) {
            CircularProgressIndicator()
        }
    }

    // Keyed on `Unit`, so the appearance is marked once each time the screen enters composition,
    // not on every recomposition.
    LaunchedEffect(Unit) {
        viewModel.markSellerVerificationScreenAppearance()
    }

    // Provides the manager so that the `bringIntoViewTarget` modifiers below register with the
    // same instance that the validation handlers call `bringIntoView` on.
    CompositionLocalProvider(LocalBringIntoViewManager provides bringIntoViewManager) {
        Column(modifier = modifier.fillMaxWidth()) {
            FormSection(
                title = {
                    Text(
                        stringResource(
                            if (formState.isPending()) {
                                R.string.seller_verification_otp_title
                            } else {
                                R.string.seller_verification_title
                            },
                        ),
                    )
                },
                description = {
                    Text(stringResource(R.string.seller_verification_description))
                },
            ) {
                Column(
                    modifier = Modifier.fillMaxWidth(),
                    verticalArrangement = Arrangement.spacedBy(8.dp),
                ) {
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.spacedBy(8.dp),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // Each edit is passed through `sanitizeInteger` and then `formatDecimal`
                        // before it is stored. The number's error is removed only when the
                        // resulting text differs from the stored text. A cursor move or selection
                        // change that leaves the text unchanged keeps the error visible.
                        FormSectionTextField(
                            value = formState.mobileNumber(),
                            onValueChange = { tfv ->
                                val sanitized = sanitizeInteger(tfv, 10)
                                val newValue = sanitized.copy(text = formatDecimal(sanitized.text, Int.MAX_VALUE, false))
                                if (newValue.text != formState.mobileNumber().text) {
                                    errors.remove(SellerVerificationField.MobileNumber)
                                }
                                formState.setMobileNumber(newValue)
                            },
                            modifier = Modifier
                                .weight(1f)
                                .focusRequester(focusRequester)
                                .bringIntoViewTarget(SellerVerificationField.MobileNumber),
                            enabled = !formState.isVerified(),
                            label = {
                                val text = buildAnnotatedString {
                                    append(context.getString(R.string.seller_verification_mobile_number_label))
                                    appendSpace()
                                    // The id "info" must match the key in the `inlineContent` map
                                    // below; otherwise the info icon is not drawn in the label.
                                    appendInlineContent("info")
                                }
                                Text(
                                    text,
                                    inlineContent = mapOf(
                                        "info" to InlineTextContent(
                                            Placeholder(
                                                width = 20.sp,
                                                height = 20.sp,
                                                placeholderVerticalAlign = PlaceholderVerticalAlign.TextCenter,
                                            ),
                                        ) {
                                            // Sits in a 20 by 20 sp placeholder inside the label
                                            // text. A tap records "open_otp_info" and opens the
                                            // mobile number info route.
                                            IconButton(
                                                onClick = {
                                                    tracker?.track(screenName, "open_otp_info")
                                                    navController.navigate(InfoRoute.MobileNumber.route)
                                                },
                                                modifier = Modifier.padding(start = 4.dp),
                                            ) {
                                                Icon(
                                                    painter = painterResource(R.drawable.ic_info),
                                                    contentDescription = null,
                                                )
                                            }
                                        },
                                    ),
                                )
                            },
                            placeholder = {
                                Text(stringResource(R.string.mobile_number_placeholder))
                            },
                            leadingIcon = null,
                            trailingIcon = {
                                if (formState.isVerified()) {
                                    // Shown only while verified, and it matches the disabled state
                                    // of the field.
                                    Icon(
                                        painter = painterResource(R.drawable.ic_verified),
                                        contentDescription = null,
                                        tint = VerifiedColor,
                                    )
                                }
                            },
                            isError = errors.containsKey(SellerVerificationField.MobileNumber),
                            style = InputStyle.default(),
                            keyboardOptions = KeyboardOptions.Default.copy(keyboardType = KeyboardType.Number),
                            singleLine = true,
                            maxLines = 1,
                        )
                        // The fixed 130 by 40 dp slot keeps the row from changing size when its
                        // content swaps between the spinner, Change and Request OTP.
                        Box(
                            modifier = Modifier.size(130.dp, 40.dp),
                            contentAlignment = Alignment.Center,
                        ) {
                            val otpResult = requestOtpResult
                            // The spinner depends on the OTP request result, not on the submit
                            // result. While a request is loading, neither button can be pressed
                            // again.
                            if (otpResult != null && otpResult.isLoading()) {
                                Surface(
                                    modifier = Modifier.fillMaxSize(),
                                    shape = RoundedCornerShape(4.dp),
                                    color = PlaceholderColor,
                                ) {
                                    CircularProgressIndicator()
                                }
                            } else {
                                if (formState.isVerified()) {
                                    // Clearing the number and unsetting verified re-enables the
                                    // field. Focus is then requested from a coroutine in the
                                    // remembered scope so that the click handler is not blocked.
                                    SecondaryButton(
                                        onClick = {
                                            tracker?.track(screenName, "change_telephone_no")
                                            formState.setMobileNumber(textFieldValueOf(""))
                                            formState.setVerified(false)
                                            scope.launch {
                                                // Give the field time to become enabled before focusing it
                                                delay(200)
                                                focusRequester.requestFocus()
                                            }
                                        },
                                        modifier = Modifier.fillMaxSize(),
                                    ) {
                                        Text(stringResource(R.string.change))
                                    }
                                } else {
                                    // Validation clears the shared error map first, so errors left
                                    // from an earlier submit attempt do not block the OTP request.
                                    // The map is then refilled with only the request OTP errors.
                                    // If it ends up empty, the OTP is requested; otherwise the
                                    // first invalid field is scrolled into view.
                                    PrimaryButton(
                                        onClick = {
                                            tracker?.track(screenName, "open_otp_page")
                                            val form = formState.toUploadSubmission()
                                            val fieldErrors = viewModel.errors
                                            fieldErrors.clear()
                                            fieldErrors.putAll(form.requestOtpErrors())
                                            if (fieldErrors.isEmpty()) {
                                                viewModel.requestOtp()
                                            } else {
                                                scope.launch {
                                                    // Fields are checked in the declaration order of
                                                    // `SellerVerificationField.entries`. The first one
                                                    // with a non-empty message is brought into view. If
                                                    // none has a message, the coroutine returns without
                                                    // scrolling.
                                                    val firstInvalidField = SellerVerificationField.entries.firstOrNull {
                                                        fieldErrors.getValue(it).isNotEmpty()
                                                    } ?: return@launch
                                                    bringIntoViewManager.bringIntoView(firstInvalidField)
                                                }
                                            }
                                        },
                                        modifier = Modifier.fillMaxSize(),
                                    ) {
                                        Text(stringResource(R.string.request_otp))
                                    }
                                }
                            }
                        }
                    }
                    // The error row animates in and out with the presence of the key, and shows
                    // the message produced by `errorMessage` for the number field.
                    AnimatedVisibility(visible = errors.containsKey(SellerVerificationField.MobileNumber)) {
                        ProvideTextStyle(MaterialTheme.typography.errorText) {
                            Text(
                                errors.errorMessage(SellerVerificationField.MobileNumber).value,
                                modifier = Modifier.fillMaxWidth(),
                            )
                        }
                    }
                }
            }
            // The opt-in card appears only after the pending step and only when the form is
            // authorized, so the toggle is never offered in pending mode.
            AnimatedVisibility(visible = !formState.isPending() && formState.isAuthorized()) {
                FormCard(
                    title = {
                        Text(stringResource(R.string.add_myshop_oa_title))
                    },
                    modifier = Modifier.fillMaxWidth(),
                ) {
                    // Each toggle records "toggle_on" or "toggle_off" and writes the choice into
                    // the form state. The submit handler reads that choice back through
                    // `toUploadSubmission`.
                    SwitchRow(
                        label = {
                            Text(stringResource(R.string.add_myshop_oa_label))
                        },
                        checked = formState.isAddMyShopOA(),
                        onCheckedChange = { checked ->
                            tracker?.track(screenName, if (checked) "toggle_on" else "toggle_off")
                            formState.setAddMyShopOA(checked)
                        },
                    )
                }
            }
            Spacer(Modifier.height(8.dp))
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(16.dp),
                horizontalArrangement = Arrangement.spacedBy(16.dp),
            ) {
                // With both weights at 0.5, Later and the main button split the row evenly when
                // both are shown.
                if (formState.isPending() && formState.isSkippable()) {
                    SecondaryButton(
                        onClick = {
                            tracker?.track(screenName, "later")
                            onDismiss()
                        },
                        modifier = Modifier.weight(0.5f),
                    ) {
                        Text(stringResource(R.string.later))
                    }
                }
                // In pending mode the tap records "confirm". Otherwise it records "next_otp" with
                // an `add_myshop_oa` value. For example, if the form is authorized and the toggle
                // is on, the value is "true". If the form is not authorized, `takeIf` yields null
                // and the value is "".
                PrimaryButton(
                    onClick = {
                        if (formState.isPending()) {
                            tracker?.track(screenName, "confirm")
                        } else {
                            tracker?.track(
                                screenName,
                                "next_otp",
                                "add_myshop_oa" to (formState.isAddMyShopOA().takeIf { formState.isAuthorized() }?.toString() ?: ""),
                            )
                        }
                        val form = formState.toUploadSubmission()
                        val fieldErrors = viewModel.errors
                        fieldErrors.clear()
                        fieldErrors.putAll(form.submitErrors())
                        if (fieldErrors.isEmpty()) {
                            // `makeFriendWithMyShop` is called before `submit`, and only when the
                            // submission has a first order and allows adding the OA. Both calls
                            // happen only when validation found no errors.
                            if (form.hasFirstOrder() && form.canAddMyShopOA()) {
                                viewModel.makeFriendWithMyShop()
                            }
                            viewModel.submit()
                        } else {
                            // Reads `errors` rather than `fieldErrors`, but both names refer to
                            // the same map, so the scroll target comes from the submit errors that
                            // were just stored.
                            scope.launch {
                                val firstInvalidField = SellerVerificationField.entries.firstOrNull {
                                    errors.getValue(it).isNotEmpty()
                                } ?: return@launch
                                bringIntoViewManager.bringIntoView(firstInvalidField)
                            }
                        }
                    },
                    modifier = Modifier.weight(0.5f),
                ) {
                    // The label mirrors the tracking branch: Confirm in pending mode, and Next
                    // with a trailing arrow icon otherwise.
                    if (formState.isPending()) {
                        Text(stringResource(R.string.confirm))
                    } else {
                        Text(stringResource(R.string.next))
                        TrailingIconSpacer()
                        Icon(
                            painter = painterResource(DesignR.drawable.ic_arrow_right),
                            contentDescription = null,
                            modifier = Modifier.buttonIcon(),
                            tint = Color.Unspecified,
                        )
                    }
                }
            }
        }
    }
}
