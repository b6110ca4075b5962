/*
 * Signals that a shortcut message limit was exceeded and puts that limit in the message.
 */
package com.linecorp.renvizo.chat.quickreply.data.exception

class ExceedingShortCutMessageLimitException(shortCutMessageLimit: Int) : Exception("ShortCutMessageLimit = $shortCutMessageLimit")
