package com.linecorp.oaplus.globalnotification.presentation.notificationdetail

/** The app's notification detail screen under the package that the notification dispatcher names. */
typealias NotificationDetailContract = com.linecorp.renvizo.globalnotification.presentation.notificationdetail.NotificationDetailContract
typealias NotificationDetailWebInput = com.linecorp.renvizo.globalnotification.presentation.notificationdetail.NotificationDetailWebInput
