/*
 * Error consumer that logs a failure of the WebSocket message stream to Crashlytics under the
 * fragment's tag.
 */
package com.linecorp.renvizo.common.webview

import app.log.crashlytics.CrashlyticsLogger
import io.reactivex.functions.Consumer

internal object MessageErrorHandler : Consumer<Throwable> {
    override fun accept(err: Throwable) {
        CrashlyticsLogger.log("WebSocketFragment", "Failed to handle webSocket message", err)
    }
}
