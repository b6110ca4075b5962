package com.linecorp.renvizo.chat.quickreply.domain.model

import time.DateTime

/**
 * @property id quick reply id
 * @property text textual message
 */
data class QuickReply(val id: Int, val text: String, val createdAt: DateTime, val channelId: String)
