/*
 * Base fragment that relays a shared WebSocket view model's messages and connection status changes
 * to subclass hooks on the main thread. Subscriptions open in onViewCreated and are disposed in
 * onDestroyView, so they last as long as the fragment's view. onResume asks the view model to
 * start the socket whenever a user id is available. The status hook also receives the current
 * status once at view creation.
 */
package com.linecorp.renvizo.common.webview

import android.os.Bundle
import android.util.Log
import android.view.View
import app.log.crashlytics.CrashlyticsLogger
import app.websocket.chat.WebSocketViewModel
import com.linecorp.renvizo.common.base.presentation.BaseFragment
import com.linecorp.renvizo.websocket.data.remote.response.WebSocketResponse
import com.linecorp.renvizo.websocket.domain.model.WebSocketConnectionStatus
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import org.koin.androidx.viewmodel.ext.android.activityViewModel

/**
 * Base class for fragments that listen for WebSocket messages and connection status changes.
 * The view model is shared with the hosting activity.
 */
abstract class WebSocketFragment : BaseFragment() {
    /**
     * Scoped to the activity, so every fragment in the same activity gets the same instance.
     */
    private val webSocketViewModel: WebSocketViewModel by activityViewModel()
    private var webSocketSub: Disposable? = null
    private var webSocketConnectionStatusSub: Disposable? = null

    companion object {
        private const val TAG = "WebSocketFragment"
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // These disposals pair with the subscriptions made in onViewCreated; without them a
        // recreated view would add a second listener.
        webSocketSub?.dispose()
        webSocketConnectionStatusSub?.dispose()
        Log.d(TAG, "Dispose webSocketSub")
    }

    override fun onResume() {
        super.onResume()

        userRepository.getUserId()?.let {
            webSocketViewModel.startSocket(it)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        webSocketSub = webSocketViewModel.responses
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                Log.d(TAG, "Incoming WebSocket message: $it")
                // Catching here keeps a failing handler from ending the subscription; only errors
                // from the stream itself reach MessageErrorHandler, which ends it.
                try {
                    onWebSocketMessageReceived(it)
                } catch (ex: Exception) {
                    CrashlyticsLogger.log(TAG, "Failed to handle webSocket message", ex)
                }
            }, MessageErrorHandler)

        webSocketConnectionStatusSub = webSocketViewModel.connectionStatus
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                Log.d(TAG, "Incoming WebSocket event: $it")
                try {
                    onWebSocketConnectionStatusReceived(it)
                } catch (ex: Exception) {
                    CrashlyticsLogger.log(TAG, "Failed to handle webSocket event", ex)
                }
            }, EventErrorHandler)

        // Gives subclasses the state at view creation without waiting for a change; this call is
        // not wrapped, so a thrown exception escapes onViewCreated.
        onWebSocketConnectionStatusReceived(webSocketViewModel.currentStatus)
    }

    protected abstract fun onWebSocketMessageReceived(data: WebSocketResponse)

    protected open fun onWebSocketConnectionStatusReceived(connectionStatus: WebSocketConnectionStatus) {}

    open fun onActivityTopResumedActivityChanged(topResumed: Boolean) {}
}
