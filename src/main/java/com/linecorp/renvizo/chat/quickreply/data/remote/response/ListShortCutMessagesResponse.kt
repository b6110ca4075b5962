/*
 * Response pairing a total count with a list of shortcut messages.
 */
package com.linecorp.renvizo.chat.quickreply.data.remote.response

import xg.c_2

data class ListShortCutMessagesResponse(
    @c_2("total") val total: Int,
    @c_2("data") val data: List<ShortCutMessageResponse>
)
