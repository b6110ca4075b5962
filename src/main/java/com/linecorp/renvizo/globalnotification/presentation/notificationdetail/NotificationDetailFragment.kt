/*
 * Shows a notification's mobileUrl in a web view and, once the view exists, records the open. It
 * reads the "input" argument, logs a push click, clears the system notification, makes the
 * notification's channel active and asks the activity-scoped view model to mark it read, whose
 * result it observes. Back presses and the page's finish request both go through finishActivity.
 * For a push-opened detail outside account creation, finishActivity sends an "order" deep link
 * into MainActivity; otherwise it finishes the activity. The JavaScript interface lets the page
 * open chat, refresh the token, show the account list or navigate in-app.
 */
package com.linecorp.renvizo.globalnotification.presentation.notificationdetail

import analytics.AnalyticsEvent
import android.app.NotificationManager
import android.content.Context
import android.os.Bundle
import android.view.View
import android.webkit.WebView
import androidx.activity.OnBackPressedCallback
import androidx.annotation.Keep
import androidx.navigation.NavDeepLinkBuilder
import androidx.navigation.fragment.findNavController
import args.FlagReader
import com.linecorp.renvizo.MainActivity
import com.linecorp.renvizo.chat.presentation.ChatActivityContract
import com.linecorp.renvizo.chat.presentation.ChatExtra
import com.linecorp.renvizo.common.Referrer
import com.linecorp.renvizo.common.webview.WebViewFragment
import com.linecorp.renvizo.common.widget.placeholder.PlaceholderView
import navigation.destinations.DestinationNavigator
import app.route.AppRoute
import app.route.RenviZoJSInterface
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import app.resources2.IdRes
import app.resources2.LayoutRes
import resources.NavigationRes

@Keep
class NotificationDetailFragment :
    WebViewFragment<NotificationDetailWebInput>() {

    /**
     * Scoped to the host activity through Koin, so the fragment shares one instance with anything
     * else in that activity.
     */
    private val notificationDetailViewModel: NotificationDetailViewModel by activityViewModel()

    /**
     * Looked up on every access through requireView, so reading it before the view is created or
     * after it is destroyed throws.
     */
    override val webView: WebView
        get() = requireView().findViewById(IdRes.webView)

    override val placeholder: PlaceholderView
        get() = requireView().findViewById(IdRes.placeholder)

    override suspend fun getUrl(input: NotificationDetailWebInput): String {
        return input.mobileUrl
    }

    override val layout: Int
        get() = LayoutRes.fragmentNotificationDetail

    /**
     * Registered in a property initializer so registration happens before the fragment is created,
     * as the result API requires; the chat result is ignored.
     */
    private val openChatActivityResultLauncher = registerForActivityResult(
        ChatActivityContract()
    ) { }

    override fun getJavascriptInterface(): RenviZoJSInterface {
        return RenviZoJSInterface(
            context = requireContext(),
            fragment = this,
            setLatestAccAuth = { threadId ->
                val channelId = userRepository.getActiveChannelId()
                if (channelId != null) {
                    // Chat opens only when an active channel is stored; the page's thread id is
                    // passed with the APP_FOREGROUND referrer.
                    openChatActivityResultLauncher.launch(
                        ChatExtra(
                            channelId,
                            threadId,
                            Referrer.APP_FOREGROUND,
                            null,
                            false
                        )
                    )
                }
            },
            doFinishActivity = {
                finishActivity()
            },
            doRefreshToken = {
                refreshToken()
            },
            doOpenAccountList = {
                openAccountList()
            },
            navigateToDestination = {
                DestinationNavigator.navigateToDestination(
                    navController = this.findNavController(),
                    source = activity,
                    destinations = AppRoute.typeOf(it)
                )
            }
        )
    }

    /**
     * Returns true unconditionally to the WebViewFragment base.
     */
    override val checkConsent: Boolean get() {
        return true
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        val callback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // The callback removes itself first, so a later back press is not caught by it
                // again.
                remove()
                finishActivity()
            }
        }
        // Tied to this fragment's lifecycle, so the dispatcher drops the callback when the
        // fragment is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this, callback)
    }

    private fun finishActivity() {
        // The nullable cast gives null for a missing argument but throws if the argument has
        // another type.
        val input = FlagReader.readArgument(this@NotificationDetailFragment, "input") as NotificationDetailWebInput?

        if (input != null) {
            // Example: isPushNotification true and isOnCreateAccount false send the deep link;
            // every other combination just finishes.
            if (!input.isOnCreateAccount && input.isPushNotification) {
                val context = requireContext()
                // Builds a PendingIntent for MainActivity at deeplinkDestination with path "order"
                // and fires it at once; this branch does not finish the current activity.
                NavDeepLinkBuilder(context)
                    .setGraph(NavigationRes.mainGraph)
                    .setDestination(IdRes.deeplinkDestination)
                    .setComponentName(MainActivity::class.java)
                    .setArguments(Bundle().apply { putString("path", "order") })
                    .createPendingIntent()
                    .send()
            } else {
                activity?.finish()
            }
        } else {
            activity?.finish()
        }
    }

    override fun onViewCreated(layout: View, savedInstanceState: Bundle?) {
        super.onViewCreated(layout, savedInstanceState)
        // Observation starts before markRead below is triggered.
        setObserver()
        val input =
            FlagReader.readArgument(this@NotificationDetailFragment, "input") as NotificationDetailWebInput?
        if (input != null) {
            sendPushTracking(input)
            // The notification is cancelled by tag "global_notification_<channelId>" and by the id
            // string's hashCode as the notification number.
            cancelNotification(input.channelId, input.id.hashCode())
            setActiveChannel(input.channelId)
            // Runs on every view creation, including recreation, and whether or not isUnread is
            // set.
            markRead(input.id)
        }
    }

    private fun markRead(id: String)  {
        notificationDetailViewModel.markRead(notificationId = id)
    }

    private fun setObserver() {
        observeResult(notificationDetailViewModel.result)
    }

    private fun setActiveChannel(id: String) {
        // Writes only when the stored channel differs.
        if (userRepository.getActiveChannelId() != id) {
            userRepository.setActiveChannelId(id)
        }
    }

    private fun sendPushTracking(input: NotificationDetailWebInput) {
        // Only push-opened details are tracked, with the notification title attached.
        if (input.isPushNotification) {
            sendCustomTrackingEvent(
                AnalyticsEvent.custom(
                    "click-order-pushnotification-item",
                    "title" to input.title
                )
            )
        }
    }

    private fun cancelNotification(id: String, notifyId: Int) {
        // Skipped when the fragment has no activity.
        this@NotificationDetailFragment.activity?.let { activity ->
            val notificationManager =
                activity.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.cancel("global_notification_$id", notifyId)
        }
    }
}
