package com.linecorp.oaplus.core.model.account

/** The app's ChannelId under the package that the notification dispatcher names. */
typealias ChannelId = com.linecorp.renvizo.core.model.account.ChannelId
