package com.linecorp.oaplus.pushnotification.domain.model

/** The app's pushed global notification under the package that the notification dispatcher names. */
typealias GlobalNotification = com.linecorp.renvizo.pushnotification.domain.model.GlobalNotification
