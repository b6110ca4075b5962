/*
 * Closed set of retry requests for a failed message, each keyed by message id; the URI variant
 * also carries a Uri.
 */
package com.linecorp.renvizo.chat.presentation

import android.net.Uri

sealed class MessageRetryAction {
    class RetryTextMessage(val messageId: String) : MessageRetryAction()
    class RetryUriMessage(val messageId: String, val uri: Uri) : MessageRetryAction()
}
