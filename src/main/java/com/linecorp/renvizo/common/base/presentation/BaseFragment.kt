/*
 * A base Android fragment that screens extend. It inflates the subclass's layout and ties the
 * options menu, drawer lock and action bar visibility to overridable hooks. On view creation it
 * starts watching network status, logs the opening, sends analytics events and asks the
 * activity-scoped notice scheduler to run the checks chosen by the four check flags. Error
 * handling is delegated to a CommonErrorHandler built by an overridable factory in onViewCreated;
 * until then handleCommonError, observe and observe2 drop their calls. Every tracking event goes
 * through sendCustomTrackingEvent, which adds a channelId parameter when it has a non-blank value.
 */
package com.linecorp.renvizo.common.base.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.lifecycleScope
import analytics.TrackingEvent
import analytics.TrackingSender
import app.analytics2.FragmentTracker
import app.auth3.AuthService
import app.callback.ProductCallback
import flags.FlagReader
import app.lifecycle.ActivityStateTracker
import networkstatus.NetworkStatusViewModel
import app.remoteconfig.RemoteConfigFetcher
import subscription.RemoteConfigServiceSubscription
import app.repository.ChannelPreferences
import app.sessionexpired.ErrorDialogViewModel
import app.sessionexpired.PermissionDeniedDialogFragment
import app.sessionexpired.SessionExpiredDialogFragment
import logging.Logger
import announcement2.AnnouncementViewModel
import consent.AcceptConsentViewModel
import onboarding.compose.OnBoardingViewModel
import update.UpdateSkipper
import update.UpdateViewModel
import com.linecorp.renvizo.common.appnotice.AppNoticeSchedulerViewModel
import com.linecorp.renvizo.core.common.result.Result
import com.linecorp.renvizo.core.model.NetworkStatus
import kotlinx.coroutines.flow.collectLatest
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel

abstract class BaseFragment : Fragment(), CommonErrorHandler {

    /**
     * This and the next three flags are read only in checkAppNotice, once per view creation, so
     * subclasses override them to pick which notices the scheduler handles for this screen.
     */
    protected open val checkAppUpdate: Boolean = true

    protected open val checkConsent: Boolean = false

    protected open val checkOnboard: Boolean = false

    protected open val checkAnnouncements: Boolean = false

    /**
     * Layout resource that onCreateView inflates without attaching it to the container.
     */
    protected abstract val layout: Int

    protected val userRepository: ChannelPreferences by inject()
    val authRepository: AuthService by inject()
    protected val crashlyticsLogger: FragmentTracker by inject()
    private val remoteConfigService: RemoteConfigFetcher by inject()
    private val appUpdateChecker: UpdateSkipper by inject()

    private var remoteConfigServiceSub: RemoteConfigServiceSubscription? = null
    protected lateinit var inflater: LayoutInflater

    private var sessionExpiredDialogFragment: SessionExpiredDialogFragment? = null

    private var permissionDeniedDialogFragment: PermissionDeniedDialogFragment? = null

    /**
     * Activity-scoped view models are shared with the host activity and every fragment in it that
     * asks for the same type.
     */
    private val appUpdateDialogViewModel: UpdateViewModel by activityViewModel()

    protected val networkStatusViewModel: NetworkStatusViewModel by activityViewModel()

    private val acceptConsentViewModel: AcceptConsentViewModel by activityViewModel()

    private val errorDialogViewModel: ErrorDialogViewModel by activityViewModel()

    protected val appNoticeScheduler: AppNoticeSchedulerViewModel by activityViewModel()

    private val announcementViewModel: AnnouncementViewModel by activityViewModel()

    private val onboardViewModel: OnBoardingViewModel by activityViewModel()

    private val currentActivityProvider: ActivityStateTracker by inject()

    private var isDialogBeingShown = false

    protected open fun getOptionsMenu(): Int? = null

    /**
     * Called once per onViewCreated with the shared error dialog view model; subclasses override
     * it to replace the default FragmentErrorHandler.
     */
    protected open val fragmentErrorHandleableFactory: (ErrorDialogViewModel) -> CommonErrorHandler =
        { FragmentErrorHandler(this, it) }

    private fun checkAppNotice() {
        appNoticeScheduler.scheduleNotices(
            checkAppUpdate,
            checkConsent,
            checkOnboard,
            checkAnnouncements,
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Kept so subclasses can inflate more views with the same inflater after onCreateView has
        // run.
        this.inflater = inflater
        return inflater.inflate(layout, container, false)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)

        // A null menu id leaves the menu as the superclass built it; this is only reached when
        // onViewCreated enabled the menu with the same id.
        val layoutId = getOptionsMenu() ?: return
        inflater.inflate(layoutId, menu)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The null-safe call does nothing when no subscription is held.
        remoteConfigServiceSub?.dispose()
    }

    protected open fun lockDrawerLayout(): Boolean = false

    protected open fun hideActionBar(): Boolean = false

    override fun onResume() {
        super.onResume()
        // The hard cast means the host must be an AppCompatActivity, and the bar is set again on
        // every resume so each fragment applies its own choice.
        if (hideActionBar()) {
            (requireActivity() as AppCompatActivity).supportActionBar?.hide()
        } else {
            (requireActivity() as AppCompatActivity).supportActionBar?.show()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (requireActivity() as? ProductCallback)?.let {
            // Hosts that are not a ProductCallback skip the drawer step entirely.
            when (lockDrawerLayout()) {
                true -> it.lockDrawer()
                false -> it.unlockDrawer()
            }
        }

        // Options menu 초기화
        getOptionsMenu()?.let {
            // Both this and onCreateOptionsMenu call getOptionsMenu, so it must return the same id
            // each time.
            setHasOptionsMenu(true)
        }

        // 네트워크 상태 관찰 초기화
        observeNetworkStatus()
        // Runs on every view creation, including when the view is created again from the back
        // stack.
        crashlyticsLogger.logFragmentOpened(this@BaseFragment)

        // App Widget에서 탭 이동하는 경우 트래킹 이벤트 전송
        if (FlagReader.getBoolean(this, "send_widget_tracking_event") == true) {
            // With a single argument this resolves to the one-parameter overload, which forwards
            // with the default channelId.
            sendCustomTrackingEvent(
                TrackingEvent("click", "oaplusmyshop.click", mapOf(
                    "screen" to "widget",
                    "clickTarget" to "widget_button"
                ))
            )
            // Removes the key from this fragment's arguments after sending; with no arguments
            // nothing is removed.
            arguments?.remove("send_widget_tracking_event")
        }

        // Must come before any observe or handleCommonError call, which are ignored while this
        // field is uninitialized.
        fragmentErrorHandleable = fragmentErrorHandleableFactory(errorDialogViewModel)

        checkAppNotice()
    }

    override fun handleCommonError(error: Throwable) {
        // Errors raised before onViewCreated are dropped without logging.
        if (this::fragmentErrorHandleable.isInitialized) {
            fragmentErrorHandleable.handleCommonError(error)
        }
    }

    /** An error that may be absent, as a view state carries it: only a given one is handled. */
    @JvmName("handleCommonErrorIfAny")
    fun handleCommonError(error: Throwable?) {
        // The lambda's it is non-null, so the call resolves to the override above and does not
        // recurse; the JvmName keeps the two overloads from sharing one JVM signature.
        error?.let { handleCommonError(it) }
    }

    lateinit var fragmentErrorHandleable: CommonErrorHandler
        protected set

    override fun <T> observe(
        liveData: LiveData<com.linecorp.renvizo.core.common.result.Result<T>>,
        onSuccess: ((T) -> Unit)?,
        onError: ((Throwable) -> Unit)?
    ) {
        // A LiveData passed before onViewCreated is never observed.
        if (this::fragmentErrorHandleable.isInitialized) {
            fragmentErrorHandleable.observe(liveData, onSuccess, onError)
        }
    }

    override fun <T> observe2(
        liveData: LiveData<com.linecorp.renvizo.core.common.result.Result<T>>,
        onSuccess: ((T) -> Unit)?,
        onError: ((Throwable) -> Unit)?
    ) {
        if (this::fragmentErrorHandleable.isInitialized) {
            fragmentErrorHandleable.observe2(liveData, onSuccess, onError)
        }
    }

    /**
     * Called on network status changes when the fragment provides no network status view.
     *
     * @param status Current network status
     */
    protected open fun onNetworkStatusChanged(status: NetworkStatus) {
        Logger.d("[onNetworkStatusChanged]: $status")
    }

    protected open fun getNetworkStatusView(): View? = null

    private fun observeNetworkStatus() {
        // The collection runs on the view's lifecycle scope and stops with the view; collectLatest
        // drops handling of an old status once a newer one arrives.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            networkStatusViewModel.networkStatus.collectLatest { status ->
                handleNetworkStatus(status)
            }
        }
    }

    internal fun handleNetworkStatus(status: NetworkStatus?) {
        // Null statuses change nothing, so the view keeps its last visibility.
        if (status == null) {
            return
        }

        // Without a status view the status goes to the onNetworkStatusChanged hook instead, and no
        // visibility changes.
        val view = getNetworkStatusView() ?: run {
            onNetworkStatusChanged(status)
            return
        }

        Logger.d("[observeNetworkStatus]: status = $status")

        when (status) {
            // Only Disconnected shows the view; every other status hides it.
            NetworkStatus.Disconnected -> {
                view.visibility = View.VISIBLE
            }
            else -> {
                view.visibility = View.GONE
            }
        }
    }

    open fun showLoading() {
        try {
            // With no attached activity nothing happens; a host that is not a BaseActivity throws
            // a ClassCastException, which is caught and logged.
            activity?.let {
                (it as BaseActivity).showProgressDialog()
            }
        } catch (e: Exception) {
            Logger.e(e.toString())
        }
    }

    open fun dismissLoading() {
        try {
            activity?.let {
                (it as BaseActivity).hideProgressDialog()
            }
        } catch (e: Exception) {
            Logger.e(e.toString())
        }
    }

    fun sendCustomTrackingEvent(
        trackingEvent: TrackingEvent,
        channelId: String? = userRepository.getRefreshToken(),
    ) {
        // A null or blank value leaves the params without a channelId key; otherwise the key is
        // set and replaces any existing channelId value.
        if (!channelId.isNullOrBlank()) {
            trackingEvent.params["channelId"] = channelId
        }
        TrackingSender.send(trackingEvent)
    }

    fun sendCustomTrackingEvent(event: TrackingEvent) = sendCustomTrackingEvent(trackingEvent = event)

    /** An analytics event sent as the custom tracking event: view or click, under its tracking code. */
    fun sendCustomTrackingEvent(event: analytics.AnalyticsEvent) = sendCustomTrackingEvent(
        TrackingEvent(event.trackingCode.substringAfterLast('.'), event.trackingCode, event.params + ("screen" to event.screen))
    )

    /** A result left to the common handling: errors are shown, success needs nothing. */
    protected fun <T> observeResult(liveData: LiveData<Result<T>>) = observe(liveData, null, null)

    /**
     * 간편 버전 함수
     */
    protected fun sendScreenViewTrackingEvent(screenName: String) {
        // The channelId is added through the default argument of the two-parameter overload.
        sendCustomTrackingEvent(
            TrackingEvent("view", "oaplusmyshop.view", mapOf(
                "screen" to screenName
            ))
        )
    }
}
