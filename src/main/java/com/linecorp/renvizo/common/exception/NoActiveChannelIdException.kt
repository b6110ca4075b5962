/*
 * Exception whose message is the caller-supplied text, returned unchanged.
 */
package com.linecorp.renvizo.common.exception

class NoActiveChannelIdException(private val _message: String) : Exception() {
    override val message: String
        get() = _message
}
