package com.linecorp.renvizo.pushnotification.service

import com.linecorp.renvizo.admin.data.model.AcceptConsentHistoryDataModel

/** Whether the channel's admin accepted the consent, in the call form that the messaging service uses. */
internal fun AcceptConsentHistoryDataModel.isAcceptConsentOnce(): Boolean = isAcceptConsentOnce
