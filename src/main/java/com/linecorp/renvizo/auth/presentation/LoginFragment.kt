/*
 * Shows the login screen as Compose content inside a fragment: two consent checkboxes whose texts
 * carry tappable links to terms pages, and a LINE login button that is enabled only while both
 * boxes are checked. Tapping the button starts the LINE SDK login through an activity result
 * launcher. On success the access token goes to the activity-scoped AuthViewModel, whose authState
 * this fragment observes to navigate once authenticated or to show an error. Checkbox state lives
 * in the fragment-scoped LoadingViewModel as two flows that the composition collects, and a dialog
 * listener opens a help page on a positive press.
 */
package com.linecorp.renvizo.auth.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.intl.Locale
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import androidx.fragment.app.viewModels
import com.linecorp.linesdk.LineApiResponseCode
import com.linecorp.linesdk.auth.LineLoginResult
import com.linecorp.renvizo.R
import com.linecorp.renvizo.common.base.presentation.BaseFragment
import com.linecorp.renvizo.settings.presentation.legalterms.lineBusinessIdTermsContract
import com.linecorp.renvizo.settings.presentation.legalterms.privacyPolicyContract
import com.linecorp.renvizo.settings.presentation.termsofservice.TermsOfServiceContract
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import extensions.openUrl
import network.isNotFound
import theme.AppFontFamily
import theme.LinkTextColor
import theme.PrimaryColor
import theme.appLanguage
import theme.setThemedContent
import utils.endsWithPeriod
import app.ui.component.ButtonDefaults
import app.ui.component.Checkbox
import components.PrimaryButton
import fragments.FragmentManagerUtils
import fragments.ToastUtils
import dialog.MessageDialogFragment
import auth.AuthViewModel
import auth.AuthState
import auth.LineLoginContract
import auth.LineLoginRequest
import auth.LoadingViewModel
import logging.Logger
import app.di8.Result as Resource

class LoginFragment : BaseFragment(), MessageDialogFragment.OnMessageDialogListener {
    /**
     * Scoped to the host activity through Koin, so the same instance and its authState are shared
     * with the activity and with any other fragment that asks for it the same way;
     * onLineLoginResult writes to it and onViewCreated observes it.
     */
    private val authPresenter by activityViewModel<AuthViewModel>()

    /**
     * Scoped to this fragment; its loginState and refreshState flows back the two consent
     * checkboxes, and both must be true for the login button to be enabled.
     */
    private val viewModel by viewModels<LoadingViewModel>()

    override val layout: Int
        get() = TODO("Not yet implemented")

    override fun hideActionBar(): Boolean = true
    override fun lockDrawerLayout(): Boolean = true
    override val checkAppUpdate: Boolean
        get() = true

    /**
     * Launchers are registered in property initializers, which run at construction, because
     * registerForActivityResult must be called before the fragment is created; the LINE SDK result
     * is forwarded to onLineLoginResult.
     */
    private val lineLoginLauncher = registerForActivityResult(LineLoginContract()) {
            result ->
        onLineLoginResult(result)
    }

    /**
     * Opened from the Terms of Service link in the second checkbox's text, with
     * ActivityContract(true) as input.
     */
    private val termsOfServiceLauncher = registerForActivityResult(TermsOfServiceContract()) {
            result ->
        onTermsOfServiceResult(result)
    }

    /**
     * Opened from the privacy policy link in the second checkbox's text, launched with null as
     * input.
     */
    private val privacyPolicyLauncher = registerForActivityResult(privacyPolicyContract()) { result ->
        onPrivacyPolicyResult(result)
    }

    /**
     * Opened from the LINE Business ID terms link in the first checkbox's text, launched with Unit
     * as input.
     */
    private val webLauncher = registerForActivityResult(lineBusinessIdTermsContract()) { result ->
        onWebResult(result)
    }

    /**
     * Maps the SDK response code to an action: only SUCCESS with a non-null credential reaches
     * authenticate, while CANCEL, NETWORK_ERROR and every other code show a toast. A null result
     * returns without feedback, and SUCCESS with a null lineCredential also does nothing.
     */
    private fun onLineLoginResult(result: LineLoginResult?) {
        if (result == null) return
        when (result.responseCode) {
            LineApiResponseCode.SUCCESS -> {
                val lineCredential = result.lineCredential
                if (lineCredential != null) {
                    try {
                        // Any exception from reading the token string or from authenticate is
                        // logged and not rethrown, so the user sees no message for it on this
                        // screen.
                        val accessToken = lineCredential.accessToken.tokenString
                        authPresenter.authenticate(accessToken)
                    } catch (e: Exception) {
                        Logger.e(e, "[onActivityResult]: unable to authenticate")
                    }
                }
            }
            LineApiResponseCode.CANCEL -> {
                ToastUtils.show(this, "Login cancel.")
            }
            LineApiResponseCode.NETWORK_ERROR -> {
                ToastUtils.show(this, "No internet connection.")
            }
            else -> {
                ToastUtils.show(this, "An error occurred, please try again later.")
            }
        }
    }

    private fun onPrivacyPolicyResult(result: Unit) {
    }

    private fun onTermsOfServiceResult(result: Unit) {
    }

    private fun onWebResult(result: Unit) {
    }

    /**
     * Returns an empty ComposeView whose content is set in onViewCreated; that method casts the
     * view back to ComposeView, so it depends on this method returning one.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ComposeView(inflater.context)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (view as ComposeView).setThemedContent {
            // Both flows are collected with initial false, so until they emit, both boxes show
            // unchecked and the login button stays disabled.
            val isSubmitting by viewModel.loginState.collectAsState(initial = false)
            val isRefreshing by viewModel.refreshState.collectAsState(initial = false)
            val backgroundModifier = Modifier
                .systemBarsPadding()
                .fillMaxSize()
                .background(color = colorResource(R.color.login_background))
            // Five refs place the children: logo at the top, welcome icon above the button,
            // checkbox column just above the button, and the button and overlay sharing the same
            // bottom slot.
            ConstraintLayout(modifier = backgroundModifier) {
                val (logo, welcome, checkboxes, button, overlay) = createRefs()
                Image(
                    painter = painterResource(R.drawable.line_business_id_logo),
                    contentDescription = "LINE Business ID",
                    modifier = Modifier
                        .width(118.dp)
                        .constrainAs(logo) {
                            // Linking both start and end to the parent centres the 118dp-wide logo
                            // horizontally, 40dp below the top edge.
                            top.linkTo(parent.top, margin = 40.dp)
                            start.linkTo(parent.start)
                            end.linkTo(parent.end)
                        },
                )
                Icon(
                    painter = painterResource(R.drawable.welcome),
                    contentDescription = "Welcome to MyShop!",
                    modifier = Modifier
                        .constrainAs(welcome) {
                            // Linking top to the parent top and bottom to the button top centres
                            // the icon vertically in the space above the button, so its position
                            // follows the button rather than the screen height alone.
                            top.linkTo(parent.top)
                            start.linkTo(parent.start)
                            end.linkTo(parent.end)
                            bottom.linkTo(button.top)
                        }
                        .width(136.dp),
                    tint = Color.Unspecified,
                )
                // Read during composition and passed to appLanguage so each consent sentence gets
                // a closing period only for languages where endsWithPeriod returns true.
                val locale = Locale.current
                Column(
                    modifier = Modifier.constrainAs(checkboxes) {
                        start.linkTo(parent.start, margin = 16.dp)
                        end.linkTo(parent.end, margin = 16.dp)
                        bottom.linkTo(button.top, margin = 16.dp)
                        // fillToConstraints stretches the column to the width between the two 16dp
                        // margins instead of wrapping its content.
                        width = Dimension.fillToConstraints
                    },
                    verticalArrangement = Arrangement.spacedBy(8.dp),
                ) {
                    // The second and third arguments are the current loginState value and a
                    // callback that writes a toggle back through setLoading.
                    Checkbox(
                        {
                            // Builds prefix plus link text, where only the link text carries the
                            // goToLineBusinessIdTermsOfUse annotation; pop() closes the annotation
                            // before the optional period, so the period is not part of the link.
                            val text = buildAnnotatedString {
                                append(stringResource(R.string.login_terms_prefix) + " ")
                                pushStringAnnotation(tag = "goToLineBusinessIdTermsOfUse", annotation = "")
                                withStyle(
                                    SpanStyle(
                                        color = LinkTextColor,
                                        fontFamily = AppFontFamily,
                                        fontWeight = FontWeight.Bold,
                                    )
                                ) {
                                    append(stringResource(R.string.login_line_business_id_terms))
                                }
                                pop()
                                if (endsWithPeriod(appLanguage(locale))) {
                                    append(".")
                                }
                            }
                            // onClick receives a character offset; getStringAnnotations with start
                            // and end both equal to that offset returns the annotation only when
                            // the tap falls inside the link span, so a tap on the prefix does
                            // nothing.
                            ClickableText(
                                text = text,
                                style = LocalTextStyle.current,
                                onTextLayout = { updateLineCount(it.lineCount) },
                                onClick = { offset ->
                                    text.getStringAnnotations("goToLineBusinessIdTermsOfUse", offset, offset)
                                        .firstOrNull()?.let {
                                            webLauncher.launch(Unit)
                                        }
                                },
                            )
                        },
                        isSubmitting,
                        { checked -> viewModel.setLoading(checked) },
                    )
                    // The second box is bound to refreshState and writes toggles back through
                    // setRefreshing.
                    Checkbox(
                        {
                            // Two annotated spans joined by the conjunction string; each link
                            // range gets its own tag so the click handler can tell them apart, and
                            // the surrounding spaces are appended outside the spans so they do not
                            // react to taps.
                            val text = buildAnnotatedString {
                                append(stringResource(R.string.login_terms_prefix) + " ")
                                pushStringAnnotation(tag = "goToTermsOfService", annotation = "")
                                withStyle(
                                    SpanStyle(
                                        color = LinkTextColor,
                                        fontFamily = AppFontFamily,
                                        fontWeight = FontWeight.Bold,
                                    )
                                ) {
                                    append(stringResource(R.string.login_terms_of_service))
                                }
                                pop()
                                append(" " + stringResource(R.string.login_terms_conjunction) + " ")
                                pushStringAnnotation(tag = "goToPrivacyPolicy", annotation = "")
                                withStyle(
                                    SpanStyle(
                                        color = LinkTextColor,
                                        fontFamily = AppFontFamily,
                                        fontWeight = FontWeight.Bold,
                                    )
                                ) {
                                    append(stringResource(R.string.login_privacy_policy))
                                }
                                pop()
                                if (endsWithPeriod(appLanguage(locale))) {
                                    append(".")
                                }
                            }
                            // Both annotation lookups run on every tap; since the two spans do not
                            // overlap, a tap opens at most one page, e.g. a tap on a character of
                            // the privacy policy text matches only goToPrivacyPolicy and launches
                            // privacyPolicyLauncher.
                            ClickableText(
                                text = text,
                                style = LocalTextStyle.current,
                                onTextLayout = { updateLineCount(it.lineCount) },
                                onClick = { offset ->
                                    text.getStringAnnotations("goToTermsOfService", offset, offset)
                                        .firstOrNull()?.let {
                                            termsOfServiceLauncher.launch(TermsOfServiceContract.ActivityContract(true))
                                        }
                                    text.getStringAnnotations("goToPrivacyPolicy", offset, offset)
                                        .firstOrNull()?.let {
                                            privacyPolicyLauncher.launch(null)
                                        }
                                },
                            )
                        },
                        isRefreshing,
                        { checked -> viewModel.setRefreshing(checked) },
                    )
                }
                // Login is enabled only when both boxes are checked: true and false gives false,
                // which keeps the button disabled and the overlay below in place.
                val isLoginEnabled = isRefreshing && isSubmitting
                // Same bottom and side constraints as the overlay below, so the two occupy the
                // same area.
                val buttonModifier = Modifier.constrainAs(button) {
                    bottom.linkTo(parent.bottom, margin = 16.dp)
                    start.linkTo(parent.start, margin = 16.dp)
                    end.linkTo(parent.end, margin = 16.dp)
                    width = Dimension.fillToConstraints
                }
                val buttonColors = ButtonDefaults.buttonColors(PrimaryColor, PrimaryColor.copy(alpha = 0.3f))
                PrimaryButton(
                    {
                        // Channel id and redirect URL are read from string resources at click
                        // time; the login result comes back through lineLoginLauncher to
                        // onLineLoginResult.
                        lineLoginLauncher.launch(
                            LineLoginRequest(
                                requireContext().getString(R.string.line_channel_id),
                                requireContext().getString(R.string.line_redirect_url)
                            )
                        )
                    },
                    buttonModifier,
                    isLoginEnabled,
                    colors = buttonColors,
                ) {
                    Text(text = stringResource(R.string.login_with_line))
                }
                // The box is composed after the button in the same ConstraintLayout, so it is
                // drawn above it and receives the touches; it leaves the composition as soon as
                // isLoginEnabled becomes true, which lets taps reach the button again.
                if (!isLoginEnabled) {
                    // Catches taps on the disabled login button to explain why it is disabled.
                    Box(
                        modifier = Modifier
                            .height(ButtonDefaults.MinHeight)
                            .constrainAs(overlay) {
                                bottom.linkTo(parent.bottom, margin = 16.dp)
                                start.linkTo(parent.start, margin = 16.dp)
                                end.linkTo(parent.end, margin = 16.dp)
                                width = Dimension.fillToConstraints
                            }
                            .clickable(
                                interactionSource = remember { MutableInteractionSource() },
                                indication = null,
                                enabled = true,
                            ) {
                                Toast.makeText(
                                    requireActivity(),
                                    getString(R.string.login_agree_required),
                                    Toast.LENGTH_SHORT
                                ).show()
                            },
                    ) {}
                }
            }
        }
        // Observed with viewLifecycleOwner so callbacks stop when the view is destroyed and a
        // recreated view registers again; on registration the latest value is delivered at once,
        // so a state set before this view existed is still handled.
        authPresenter.authState.observe(viewLifecycleOwner) { result ->
            when (result) {
                is Resource.Success -> {
                    // AUTHENTICATED and AUTHENTICATED_NOT_SELECT_ACCOUNT lead to the same
                    // navigation; every other state is ignored and the screen stays as it is.
                    when (result.data.state) {
                        AuthState.AUTHENTICATED_NOT_SELECT_ACCOUNT,
                        AuthState.AUTHENTICATED,
                        -> {
                            FragmentManagerUtils.navigate(this, R.id.fragment_container)
                        }
                        else -> Unit
                    }
                }
                is Resource.Error -> {
                    // A not-found failure gets its own message dialog, shown through
                    // childFragmentManager under a fixed tag; any other throwable goes to
                    // handleCommonError.
                    if (result.throwable.isNotFound()) {
                        MessageDialogFragment.Builder()
                            .message(R.string.lineloginErrirIsNotAdded)
                            .positive(R.string.ok)
                            .build()
                            .show(childFragmentManager, "RenviZoMessageDialog")
                    } else {
                        handleCommonError(result.throwable)
                    }
                }
                else -> {
                    /* no-op */
                }
            }
        }
    }

    /**
     * Nothing happens on a negative press; the dialog built in onViewCreated sets only a positive
     * button.
     */
    override fun onNegativeClick() {
        // no-op
    }

    /**
     * Opens the help URL taken from resources through the openUrl extension when a message
     * dialog's positive button is pressed.
     */
    override fun onPositiveClick() {
        requireContext().openUrl(getString(R.string.settings_help_url))
    }
}
