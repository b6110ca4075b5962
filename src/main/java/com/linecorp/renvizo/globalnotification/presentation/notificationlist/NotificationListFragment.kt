/*
 * Shows the notification list as a Compose screen inside a WebSocketFragment and connects it to
 * NotificationListViewModel, which holds the list state. User actions go to the view model:
 * tapping an item marks it read if it is unread, then either shows an "unavailable" message or
 * opens the detail screen through an activity-result contract. The mark-all-read action first
 * clears this account's global notifications from the status bar, then asks the view model to mark
 * everything read. Web socket messages of the global notification update type are parsed with
 * Moshi, mapped to Notification and inserted into the list.
 */
package com.linecorp.renvizo.globalnotification.presentation.notificationlist

import analytics.AnalyticsEvent
import android.annotation.SuppressLint
import android.app.NotificationManager
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.FloatingActionButton
import androidx.compose.material.Scaffold
import androidx.compose.material.TextButton
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import com.linecorp.renvizo.common.Referrer
import com.linecorp.renvizo.common.webview.WebSocketFragment
import com.linecorp.renvizo.globalnotification.presentation.notificationdetail.NotificationDetailContract
import com.linecorp.renvizo.globalnotification.presentation.notificationdetail.NotificationDetailWebInput
import com.linecorp.renvizo.pushnotification.domain.model.GlobalNotification
import com.linecorp.renvizo.websocket.data.remote.response.WebSocketResponse
import com.squareup.moshi.Moshi
import component.AnimatedFloatingActionButton
import component.NavIconButton
import app.ui.component.ShopAppBar
import announcement.model.ChatDrawerViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import logging.Logger
import message.showMessage
import notification.model.Notification
import notification.model.ReadStatus
import notificationlist.NotificationListComposables
import notificationlist.NotificationListViewModel
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import resources.R
import theme.colorUiBgNormal
import theme.colorUiIconNormal
import theme.isScrollingUp
import theme.setThemedContent
import time.fromEpochSecond
import time.millisToNanos
import app.notification.ui.NotificationList
import app.websocket.chat.WebSocketMessageType

class NotificationListFragment : WebSocketFragment() {

    //region view model
    private val mainViewModel: ChatDrawerViewModel by activityViewModel()
    /**
     * Scoped to this fragment, while mainViewModel comes from the activity, so the nav drawer
     * state is shared with the host activity and other fragments in it.
     */
    private val notificationListViewModel: NotificationListViewModel by viewModel()
    //endregion

    private val moshi: Moshi by inject()

    /**
     * Registered as a property initializer because AndroidX requires result launchers to be
     * registered before the fragment reaches STARTED; launching is done later in
     * onNotificationClicked.
     */
    private val detailLauncher = registerForActivityResult(
        NotificationDetailContract()) {
        result -> onDetailResult(result)
    }

    override val checkConsent: Boolean
        get() = true

    /**
     * The screen's view is not inflated from a layout; onCreateView returns a ComposeView instead.
     */
    override val layout: Int
        get() = -1

    override fun hideActionBar(): Boolean = true

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        setHasOptionsMenu(true)
        return ComposeView(inflater.context).apply {
            // A generated unique id lets this view take part in Android's view state saving and
            // restoring.
            id = View.generateViewId()
        }
    }

    @SuppressLint("CheckResult")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observers are set before the Compose content is built, so view model results that arrive
        // early are still handled.
        setObserver()
        sendCustomTrackingEvent(
            AnalyticsEvent.screenView(
                "screen" to "notificationlist",
            )
        )
        (view as ComposeView).setThemedContent {
            val listState = rememberLazyListState()
            val coroutineScope = rememberCoroutineScope()
            Scaffold(
                modifier = Modifier
                    .statusBarsPadding()
                    .fillMaxHeight(),
                topBar = {
                    ShopAppBar(
                        title = NotificationListComposables.appBarLambda,
                        navIcon = {
                            NavIconButton(
                                contentDescription = "Open Nav drawer",
                                onClick = {
                                    mainViewModel.open()
                                },
                                icon = NotificationListComposables.navIconLambda,
                            )
                        },
                        actions = {
                            TextButton(
                                onClick = {
                                    // Remove this account's global notifications from the status bar
                                    activity?.let { hostActivity ->
                                        val manager = hostActivity.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                                        // Only notifications whose tag matches this account's tag
                                        // id are cancelled, by tag and id together. For example,
                                        // with tag id 42, a notification tagged
                                        // global_notification_42 is removed and one tagged
                                        // global_notification_7 stays. If the fragment has no
                                        // activity, nothing is cancelled, but markAllRead still
                                        // runs.
                                        manager.activeNotifications
                                            .filter { it.tag == "global_notification_" + notificationListViewModel.notificationTagId }
                                            .map { manager.cancel(it.tag, it.id) }
                                    }
                                    notificationListViewModel.markAllRead()
                                },
                                content = NotificationListComposables.markAllReadLambda,
                            )
                        },
                        noTranslucent = true,
                    )
                },
                floatingActionButton = {
                    AnimatedFloatingActionButton(
                        visible = listState.isScrollingUp()
                                && listState.canScrollBackward,
                        icon = {
                            FloatingActionButton(
                                onClick = {
                                    coroutineScope.launch {
                                        // Keep scrolling until the first item is at the top
                                        while (listState.firstVisibleItemIndex != 0) {
                                            // The loop waits 100 ms and then animates to item 0
                                            // again. It runs until the first visible index is 0,
                                            // so it tries again if the list changes during an
                                            // animation and the scroll stops short. The button is
                                            // shown only while scrolling up and the list is not at
                                            // its start.
                                            delay(100)
                                            listState.animateScrollToItem(0)
                                        }
                                    }
                                },
                                modifier = Modifier.navigationBarsPadding(),
                                backgroundColor = Color.Transparent,
                                contentColor = colorUiIconNormal,
                                content = NotificationListComposables.scrollToTopLambda,
                            )
                        },
                    )
                },
                content = {
                    NotificationList(
                        modifier = Modifier
                            .fillMaxHeight()
                            .padding(it)
                            .background(colorUiBgNormal),
                        viewModel = notificationListViewModel,
                        listState = listState,
                        onNotificationClicked = {
                            onNotificationClicked(it)
                        },
                    )
                }
            )
        }
    }

    override fun onWebSocketMessageReceived(message: WebSocketResponse) {
        // Messages of any other type are ignored here. The type string is compared with the enum
        // constant's toString value.
        if (message.type == WebSocketMessageType.GlobalNotificationUpdate.toString()) {
            val notification = try {
                // Lenient parsing of the already-decoded message data. Any parse error is logged
                // and the message is dropped, with no insert.
                moshi.adapter(GlobalNotification::class.java).lenient().fromJsonValue(message.data)
            } catch (e: Exception) {
                Logger.e(e, "[pushNotification]: Unable to parse notification json from notification payload.")
                return
            }
            // The return inside run is a non-local return from this method, so a null parsed
            // notification or a null id skips the insert entirely. A missing url, mobileUrl or
            // icon becomes an empty string. An empty mobileUrl later makes a tap show the
            // unavailable message instead of opening the detail screen. createdAt is converted
            // from epoch milliseconds to nanoseconds.
            notificationListViewModel.insertNotification(
                notification?.run {
                    Notification(
                        id = id ?: return,
                        title = title,
                        body = body,
                        category = category,
                        url = url ?: "",
                        mobileUrl = mobileUrl ?: "",
                        status = status,
                        createdAt = createdAt.toEpochMilli().millisToNanos(),
                        icon = icon ?: "",
                        renviZoId = renviZoId,
                        source = source,
                        updateAt = System.currentTimeMillis()
                            .minus(createdAt.toEpochMilli().millisToNanos())
                            .fromEpochSecond()
                            .toEpochMilli(),
                    )
                } ?: return
            )
        }
    }

    /**
     * Passes each of the three result LiveData streams from the view model to handle: mark one
     * read, mark all read, and insert.
     */
    private fun setObserver() {
        handle(notificationListViewModel.markReadLiveData)
        handle(notificationListViewModel.markReadAllLiveData)
        handle(notificationListViewModel.insertLiveData)
    }

    private fun onNotificationClicked(notification: Notification) {
        // Marking read happens before the URL check, so even an item that cannot be opened is
        // marked read.
        if (notification.status == ReadStatus.Unread) {
            notificationListViewModel.markRead(notification.id)
        }
        // A blank mobileUrl also covers the empty string used when a web socket notification had
        // no mobile URL.
        if (notification.mobileUrl.isBlank()) {
            showMessage(
                this,
                getString(R.string.notification_unavailable))
            return
        }
        // autoAcceptConsent reads the status from the tapped Notification object, captured before
        // markRead, so it is true exactly when the item was unread at the time of the tap.
        detailLauncher.launch(NotificationDetailWebInput(
            notificationId = notification.id,
            title = notification.title,
            renviZoId = notification.renviZoId,
            url = notification.mobileUrl,
            referrer = Referrer.APP_FOREGROUND,
            autoAcceptConsent = notification.status == ReadStatus.Unread,
        ))
        // The click is tracked only after the detail screen is launched; the blank-URL path
        // returns earlier and sends no click event.
        sendCustomTrackingEvent(
            AnalyticsEvent.click(
                NOTIFICATION_LIST_SCREEN_NAME,
                "click-notification-item",
                "title" to notification.title,
            )
        )
    }

    /**
     * The contract produces Unit, so this callback has no data to act on.
     */
    private fun onDetailResult(result: Unit) {
        // The detail screen's result is not used here.
    }

    companion object {
        /**
         * Used for click events; it matches the screen name string sent in the screen-view event
         * in onViewCreated.
         */
        private const val NOTIFICATION_LIST_SCREEN_NAME = "notificationlist"
    }
}
