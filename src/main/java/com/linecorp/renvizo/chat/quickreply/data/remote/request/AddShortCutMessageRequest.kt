/*
 * Request body carrying the text of one shortcut message to add.
 */
package com.linecorp.renvizo.chat.quickreply.data.remote.request

import xg.c_2

data class AddShortCutMessageRequest(@c_2("text") val text: String)
