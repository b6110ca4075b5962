package com.linecorp.oaplus.pushnotification.worker

/** The app's mark-as-read receiver under the package that the notification dispatcher names. */
typealias GlobalNotificationMarkAsReadReceiver = com.linecorp.renvizo.pushnotification.worker.GlobalNotificationMarkAsReadReceiver
