/*
 * Exception whose message is exactly the string given to its constructor.
 */
package com.linecorp.renvizo.common.exception

class UserNotLoggedInException(private val _message: String) : Exception() {
    override val message get() = _message
}
