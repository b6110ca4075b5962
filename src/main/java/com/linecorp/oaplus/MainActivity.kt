package com.linecorp.oaplus

/** The app's main shell under the package that the notification dispatcher names. */
typealias MainActivity = com.linecorp.renvizo.MainActivity
