package com.linecorp.oaplus.common

/** The app's Referrer under the package that the notification dispatcher names. */
typealias Referrer = com.linecorp.renvizo.common.Referrer
