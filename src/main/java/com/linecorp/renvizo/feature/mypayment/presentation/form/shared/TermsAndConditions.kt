/*
 * Shows a payment onboarding consent screen and drives the submission that follows once consent is
 * accepted. The first overload connects a MyPaymentVerificationViewModel to the second overload,
 * which draws the consent cards and owns the checkbox state. The calls run in a fixed order: the
 * accept button calls acceptConsent, a Success on consentState then calls submit, and submitState
 * and FormSubmissionEffect then show the progress overlay and handle the result. The checkbox
 * values reach the button only through the content lambda, which is called with both booleans on
 * every recomposition.
 */
package com.linecorp.renvizo.feature.mypayment.presentation.form.shared

import android.net.Uri
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material.LocalTextStyle
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.LifecycleResumeEffect
import androidx.navigation.NavController
import analytics.trackEvent
import com.linecorp.renvizo.core.common.result.Result
import com.linecorp.renvizo.core.model.data.ralnorio.RalnoRio
import com.linecorp.renvizo.core.model.mypayment.MyPaymentShopType
import com.linecorp.oaplus.feature.mypayment.presentation.form.FormSubmissionEffect
import common.openUri
import app.ui.component.AppBarNavScope
import components.ButtonLoading
import app.ui.component.Checkbox
import app.ui.component.ShopAppBar
import app.mypayment.verification2.collectAsNonNullableFormState
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import app.payment.errordialog.FormSubmissionInProgressOverlay as SubmissionFormSubmissionInProgressOverlay
import resources.R
import app.ralnorio.RalnoRioColumnScope
import app.ralnorio.RalnoRioScreen
import tracking.LocalTracker
import tracking.TrackScreenView
import theme.LinkColor
import theme.LinkFontFamily
import app.ui.cardStyle
import app.ui.rememberGenericExceptionHandlerEffect
import commonui.collectAsStatusState
import androidx.compose.material.Text
import app.mypayment.precheck.MyPaymentVerificationViewModel

/**
 * Wires the view model's flows to the screen and adds screen tracking, haptics, error handling and
 * back navigation.
 */
@Composable
fun TermsAndConditionsScreen(
    viewModel: MyPaymentVerificationViewModel,
    navController: NavController,
    onSuccessWithError: () -> Unit,
    onMaintenanceAck: () -> Unit,
    onUnauthorizedNoticeAck: () -> Unit,
) {
    val hapticFeedback = LocalHapticFeedback.current
    val tracker = LocalTracker.current
    // The same name is used for the screen view and for the accept_consent event, so both are
    // reported under one screen.
    val screenName = "onboard/mypayment_consent"
    TrackScreenView(screenName)

    // Starts as null, so the overlay stays hidden until submitState emits.
    val submitState by viewModel.submitState.collectAsState(initial = null)

    // The overlay is composed only while the submission is loading and disappears when any other
    // result arrives.
    if (submitState is Result.Loading) {
        SubmissionFormSubmissionInProgressOverlay()
    }

    // The form draft supplies shopType, which decides both which cards are shown and which
    // checkboxes must be ticked.
    val formState = viewModel.formDraftFlow.collectAsNonNullableFormState().collectAsStatusState()

    val coroutineScope = rememberCoroutineScope()

    val genericExceptionHandler = rememberGenericExceptionHandlerEffect()

    // A new collector is launched on each resume and cancelled on pause. Without the cancel, every
    // resume would add another collector, and one Success could then call submit several times.
    LifecycleResumeEffect(Unit) {
        val consentJob = coroutineScope.launch {
            // Null and Loading values are ignored. An Error goes to the generic handler, and a
            // Success starts submission. For example, Loading then Success leads to exactly one
            // submit call from this collector.
            viewModel.consentState.filterNotNull().collect { result ->
                if (result != Result.Loading) {
                    if (result is Result.Error) {
                        genericExceptionHandler.setExceptionState(result.error)
                    } else if (result is Result.Success) {
                        viewModel.submit()
                    }
                }
            }
        }
        // The job belongs to rememberCoroutineScope rather than to the effect, so it must be
        // cancelled here explicitly.
        onPauseOrDispose { consentJob.cancel() }
    }

    // Reacts to the submission outcome with navigation and the success, maintenance and
    // unauthorized callbacks.
    FormSubmissionEffect(
        viewModel,
        navController,
        onSuccessWithError,
        onMaintenanceAck,
        onUnauthorizedNoticeAck,
    )

    // checked is false here, so the consent cards stay visible. The lambda receives the two
    // checkbox values in the order the stateless overload passes them.
    TermsAndConditionsScreen(
        checked = false,
        type = formState.shopType,
        bottomBar = {
            BackButton(onClick = { navController.popBackStack() })
        },
    ) { termsAccepted, juristicTermsAccepted ->
        ButtonRow {
            // Juristic shops must also accept the second set of terms.
            val enabled = when (formState.shopType) {
                // An individual shop needs only the first box. For example, a juristic shop with
                // the first box ticked and the second unticked leaves the button disabled.
                MyPaymentShopType.INDIVIDUAL -> termsAccepted
                MyPaymentShopType.JURISTIC -> termsAccepted && juristicTermsAccepted
                MyPaymentShopType.UNKNOWN -> TODO("Invalid form state")
            }
            // Tapping gives haptic feedback, tracks the event and requests consent. Submission
            // waits until consentState reports Success.
            ButtonLoading(
                onClick = {
                    hapticFeedback.performHapticFeedback(HapticFeedbackType.LongPress)
                    tracker?.trackEvent(screenName, "accept_consent")
                    viewModel.acceptConsent()
                },
                modifier = Modifier.weight(1f),
                enable = enabled,
            ) { Text(stringResource(R.string.mypayment_terms_accept)) }
        }
    }
}


/**
 * Stateless rendering of the consent cards. topBar becomes the app bar title and bottomBar becomes
 * its navigation icon. Both checkbox values are passed to content as first and second arguments.
 */
@Composable
fun TermsAndConditionsScreen(
    checked: Boolean,
    type: MyPaymentShopType,
    modifier: Modifier = Modifier,
    topBar: @Composable ColumnScope.() -> Unit = { },
    bottomBar: (@Composable AppBarNavScope.() -> Unit)? = null,
    content: @Composable RalnoRioColumnScope.(checked: Boolean, Boolean) -> Unit,
) {
    val context = LocalContext.current

    // Holds the first checkbox's state. rememberSaveable keeps it across configuration changes,
    // and it is changed both by the checkbox and by taps on plain text.
    var linkState: Boolean by rememberSaveable {
        mutableStateOf(false)
    }

    // Holds the juristic-only second checkbox. Its value is kept even while the card is hidden.
    var checkedState: Boolean by rememberSaveable {
        mutableStateOf(false)
    }

    RalnoRioScreen(
        type = RalnoRio.Type.MyPayment,
        topBar = {
            ShopAppBar(
                title = topBar,
                navigationIcon = bottomBar,
            )
        },
        modifier = modifier,
    ) {
        // Becomes true only when consentResult is a Success. It enables both checkboxes and allows
        // tapping the plain text to toggle the first one.
        val consentLoaded by rememberUpdatedState(consentResult is Result.Success)
        SectionDivider()
        // Hides both cards with an animation when checked is true. The content lambda below is
        // still composed and still receives both values.
        AnimatedVisibility(visible = !checked) {
            Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                Surface(modifier = Modifier.fillMaxWidth().cardStyle()) {
                    Checkbox(
                        {
                            val termsText = buildAnnotatedString {
                                append(stringResource(R.string.text_consent_disclaimer_declaration))
                                // Each push and pop pair marks a link range under a tag. Taps are
                                // matched by tag and offset only, and the annotation value is
                                // never read.
                                pushStringAnnotation(tag = "LineCompanyTerms", annotation = "")
                                withStyle(SpanStyle(color = LinkColor, fontFamily = LinkFontFamily)) {
                                    append(stringResource(R.string.line_company_terms))
                                }
                                pop()
                                // The leading spaces separate each disclaimer from the link text
                                // before it.
                                append(" " + stringResource(R.string.text_consent_disclaimer))
                                pushStringAnnotation(tag = "KBankTerms", annotation = "")
                                withStyle(SpanStyle(color = LinkColor, fontFamily = LinkFontFamily)) {
                                    append(stringResource(R.string.kbank_terms))
                                }
                                pop()
                                append(" " + stringResource(R.string.text_kbank_terms_disclaimer))
                            }
                            // onClick gives the character offset of the tap, and a range query
                            // from offset to offset finds any link covering that character.
                            ClickableText(
                                text = termsText,
                                style = LocalTextStyle.current,
                                onTextLayout = { updateLineCount(it.lineCount) },
                                onClick = { offset ->
                                    // Taps outside the links toggle the checkbox once the consent is loaded.
                                    if (termsText.getStringAnnotations("LineCompanyTerms", offset, offset).firstOrNull() != null) {
                                        // The link target comes from a string resource and is read
                                        // through the context when the tap happens.
                                        context.openUri(Uri.parse(context.getString(R.string.link_line_company_terms)))
                                    } else if (termsText.getStringAnnotations("KBankTerms", offset, offset).firstOrNull() != null) {
                                        context.openUri(Uri.parse(context.getString(R.string.link_kbank_terms)))
                                    } else if (consentLoaded) {
                                        // Updates the same state as onCheckedChange, so tapping
                                        // the text and tapping the box stay consistent.
                                        linkState = !linkState
                                    }
                                },
                            )
                        },
                        checked = linkState,
                        onCheckedChange = { linkState = it },
                        modifier = Modifier.padding(16.dp),
                        enabled = consentLoaded,
                    )
                }
                // The second card appears only for juristic shops. Its label slot is empty, so
                // only the checkbox is shown.
                AnimatedVisibility(visible = type == MyPaymentShopType.JURISTIC) {
                    Surface(modifier = Modifier.fillMaxWidth().cardStyle()) {
                        Checkbox(
                            { },
                            checked = checkedState,
                            onCheckedChange = { checkedState = it },
                            modifier = Modifier.padding(16.dp),
                            enabled = consentLoaded,
                        )
                    }
                }
            }
        }
        SectionDivider()
        // content is composed after the cards, and it receives the first and second checkbox
        // values in that order.
        content(linkState, checkedState)
    }
}
