package com.linecorp.oaplus.globalnotification.presentation.notificationlist

/** The app's notification list screen under the package that the notification dispatcher names. */
typealias NotificationListFragment = com.linecorp.renvizo.globalnotification.presentation.notificationlist.NotificationListFragment
