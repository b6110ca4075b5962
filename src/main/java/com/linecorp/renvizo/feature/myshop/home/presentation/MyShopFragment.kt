/*
 * Shows a shop web page inside a WebView and connects it to native screens. Once the
 * activity-scoped AccountViewModel provides an active account, setObserver builds the page URL
 * from string resources, the account's ids and an optional "path" flag, then loads it. The
 * JavaScript bridge lets the page open chat, the main page, the account list, app routes, notice
 * scheduling and the coupon-limitation screen. That screen's result is serialized with moshi and
 * pushed back into the page through a script template. onViewCreated also starts
 * maintenance-schedule evaluation and renders a Compose maintenance modal from that view model's
 * state.
 */
package com.linecorp.renvizo.feature.myshop.home.presentation

import account.compose.AccountViewModel
import analytics.AnalyticsEvent
import android.Manifest
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.compose.ui.platform.ComposeView
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import arguments.FlagReader
import com.linecorp.renvizo.chat.presentation.ChatActivityContract
import com.linecorp.renvizo.chat.presentation.ChatExtra
import com.linecorp.renvizo.common.Referrer
import com.linecorp.renvizo.common.appnotice.AppNoticeSchedulerViewModel
import com.linecorp.renvizo.common.webview.WebViewFragment
import com.linecorp.renvizo.common.widget.placeholder.PlaceholderView
import com.linecorp.renvizo.feature.myshop.coupon.limitation.domain.model.CouponLimitationPreference
import com.linecorp.renvizo.feature.myshop.coupon.limitation.presentation.CouponLimitationActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import livedata.observeAsStateWithInitial
import logging.Logger
import maintenance.viewmodel.MaintenanceViewModel
import app.maintenance.DetermineMaintenanceScheduleStateParams
import app.maintenance.MaintenanceState
import app.maintenance.ui.MaintenanceModal
import myshop.R
import navigation.destinations.DestinationNavigator
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import permission.registerForPermission
import app.route.AppRoute
import theme.setThemedContent
import tracking.trackerLocal
import app.webview.WebViewBridge
import app.repository.refreshToken

class MyShopFragment : WebViewFragment<Unit>() {

    /**
     * Both launchers are registered as fields, so they exist before the fragment is created, which
     * registerForActivityResult requires.
     */
    private val chatLauncher = registerForActivityResult(ChatActivityContract()) {
        // Chat Result is Unit
    }
    /**
     * A null result skips the call, so nothing is sent back to the page.
     */
    private val couponLimitationLauncher = registerForActivityResult(CouponLimitationActivity.ResultContract()) {
        it?.let(::sendCouponLimitation)
    }
    /**
     * activityViewModel resolves the instance scoped to the host activity, so these view models
     * are shared with other screens in that activity.
     */
    private val accountViewModel: AccountViewModel by activityViewModel()
    private val maintenanceViewModel: MaintenanceViewModel by activityViewModel()

    override val layout: Int
        get() = R.layout.fragment_webview_myshop

    override val placeholder: PlaceholderView
        get() = requireView().findViewById(R.id.placeholder)

    override val checkOnboard: Boolean
        get() = true

    override val checkAnnouncements: Boolean
        get() = true

    override val checkConsent: Boolean
        get() = true

    /**
     * No URL is given here; the real address is built and loaded in setObserver once an account
     * arrives.
     */
    override suspend fun getUrl(args: Unit): String {
        return ""
    }

    /**
     * Every access looks the view up again and installs a fresh insets listener, which replaces
     * the previous one.
     */
    override val webView: WebView
        get() = requireView().findViewById<WebView>(R.id.webview).also {
            ViewCompat.setOnApplyWindowInsetsListener(it) { v, insets ->
                val inset = insets.getInsets(
                    WindowInsetsCompat.Type.systemBars() or WindowInsetsCompat.Type.ime(),
                )
                // Margins take the per-side union of system bars and keyboard. With a 48px
                // navigation bar and an 800px keyboard, the bottom margin becomes 800. Returning
                // CONSUMED stops the insets from reaching child views.
                val layoutParams = v.layoutParams as ViewGroup.MarginLayoutParams
                layoutParams.topMargin = inset.top
                layoutParams.bottomMargin = inset.bottom
                layoutParams.rightMargin = inset.right
                layoutParams.leftMargin = inset.left
                v.layoutParams = layoutParams
                WindowInsetsCompat.CONSUMED
            }
        }

    /**
     * Chat and coupon limitation both proceed only when userRepository.refreshToken is non-null,
     * and that value is passed on as the channel id. Otherwise the request is silently dropped.
     */
    override fun getJavascriptInterface(): WebViewBridge {
        return WebViewBridge(
            context = requireContext(),
            fragment = this,
            openChat = { threadId ->
                userRepository.refreshToken?.let { channelId ->
                    chatLauncher.launch(ChatExtra(channelId, threadId, Referrer.APP_FOREGROUND, isFromPush = false))
                }
            },
            openMainPage = {
                mainViewModel.open()
            },
            refreshSessionToken = {
                refreshToken()
            },
            saveCouponLimitationPreference = ::onOpenCouponLimitation,
            openAccountList = {
                openAccountList()
            },
            registerWelneLinAppNotice = { namespaces, displayContext ->
                viewLifecycleOwner.lifecycleScope.launch {
                    // The schedule call runs each time the view lifecycle reaches CREATED and is
                    // cancelled when the lifecycle drops below it.
                    repeatOnLifecycle(Lifecycle.State.CREATED) {
                        appNoticeScheduler.schedule(
                            arrayOf(
                                AppNoticeSchedulerViewModel.Event.WelneLin(
                                    namespaces = namespaces,
                                    displayContext = displayContext,
                                ),
                            ),
                        )
                    }
                }
            },
            openRoute = { route ->
                runBlocking(Dispatchers.Main.immediate) {
                    // Bridge calls can arrive off the main thread, so runBlocking on
                    // Main.immediate blocks the caller until navigation has run on the main
                    // thread. If the call is already on the main thread, it runs at once.
                    DestinationNavigator.navigateToDestination(
                        navController = findNavController(),
                        activity = activity,
                        route = AppRoute.typeOf(route),
                    )
                }
            },
        )
    }

    /**
     * Returning true keeps the action bar hidden for this screen.
     */
    override fun hideActionBar() = true

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // POST_NOTIFICATIONS is a runtime permission only from API 33. Older versions have no such
        // permission to request.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerForPermission(Manifest.permission.POST_NOTIFICATIONS).build().send()
        }

        // The view model is initialized with the initial refs before the schedule state is
        // determined with the default refs. Every user-storage flag is false, so no server check
        // is requested.
        maintenanceViewModel.initialize(
            schedulesRef = MaintenanceViewModel.Companion.initialRefs(),
        )
        maintenanceViewModel.determineScheduleState(
            params = DetermineMaintenanceScheduleStateParams(
                schedulesRef = MaintenanceViewModel.Companion.defaultRefs(),
                userStoradeServerAvailable = false,
                userStoradeServerCheckError = false,
                checkUserStoradeServer = false,
            ),
        )

        // setPlaceholder reads placeholder from requireView(), so it must run after the view
        // exists, as it does here.
        setObserver()
        setPlaceholder()
        requireView().findViewById<ComposeView>(R.id.maintenance_modal).setThemedContent {
            val trackerRepository = trackerLocal.current
            // The modal starts from Idle until the view model emits. The CTA logs an analytics
            // event only when a tracker is provided, and then resets the state like dismiss does.
            MaintenanceModal.showModal(
                state = maintenanceViewModel.state.observeAsStateWithInitial(MaintenanceState.Idle).value,
                onDismissClick = {
                    maintenanceViewModel.reset()
                },
                onCtaClick = {
                    trackerRepository?.track(AnalyticsEvent.create("home", "chat_maintenance_cta"))
                    maintenanceViewModel.reset()
                },
                onActiveToInactive = {
                    maintenanceViewModel.updateScheduleStateShownFlag()
                },
            )
        }
    }

    private fun onOpenCouponLimitation(couponLimitationPreference: CouponLimitationPreference) {
        userRepository.refreshToken?.let { channelId ->
            couponLimitationLauncher.launch(
                CouponLimitationActivity.ResultContract.Input(
                    channelId = channelId,
                    preference = couponLimitationPreference,
                ),
            )
        }
    }

    /**
     * The JSON replaces the __COUPON_LIMITATION_OBJ__ token in the script template. The script's
     * returned value is passed to logEvaluateResult.
     */
    private fun sendCouponLimitation(couponLimitationPreference: CouponLimitationPreference) {
        val preferenceJson = moshi.adapter(CouponLimitationPreference::class.java)
            .toJson(couponLimitationPreference)
        Logger.d("Saving Coupon Limitation: $preferenceJson")
        webView.evaluateJavascript(
            webViewHelper.loadTemplate("set-coupon-limitation.js", mapOf("__COUPON_LIMITATION_OBJ__" to preferenceJson)),
            ::logEvaluateResult,
        )
    }

    private fun logEvaluateResult(it: String) = Logger.d("evaluate javascript result = $it")

    /**
     * On error, the WebView is hidden, the placeholder is shown, loading is dismissed and the
     * error is passed to handleCommonError.
     */
    private fun setObserver() {
        observe2(
            accountViewModel.activeAccount,
            success = onSuccess@{ account ->
                // Nothing to load until an account is available.
                if (account == null) return@onSuccess

                val baseUrlPart = getString(R.string.renvizo_myshop_residence_url)
                val residencePart = getString(
                    R.string.myshop_residence_address_format,
                    account.id.value,
                    account.defaultSearchId,
                )
                // A non-null flag value that is not a String throws ClassCastException here.
                val path = FlagReader.read(this, "path") as String?
                Logger.d("✨ MyShop Path: $path")
                val routePart = path ?: "getting-started"

                var url = "$baseUrlPart/$residencePart/$routePart"
                // replace swaps every occurrence of the base string in the URL for overriddenHost,
                // not only the leading host.
                if (isHostOverridden) {
                    url = url.replace(getString(R.string.renvizo_myshop_residence_url), overriddenHost)
                }

                Logger.d("✨ Loading WebView with URL: $url")
                loadWebView(url)
            },
            error = {
                webView.isVisible = false
                placeholder.isVisible = true
                dismissLoading()

                Logger.e(it, "❌ Failed to retrieve active account, so MyShop WebView cannot be initialized.")
                handleCommonError(it)
            },
        )
    }

    /**
     * The placeholder's primary button retries by running setObserver again.
     */
    private fun setPlaceholder() {
        placeholder.setPlaceholderPrimaryButtonOnClicked {
            setObserver()
        }
    }
}
