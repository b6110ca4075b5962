/*
 * Represents the lack of a network connection as an IOException with no message.
 */
package com.linecorp.renvizo.core.common.network.exceptions

import java.io.IOException

class NoNetworkException : IOException()
