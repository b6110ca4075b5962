/*
 * Represents an HTTP 500 reply as a ServerErrorException for the given URL.
 */
package com.linecorp.renvizo.core.common.network.exceptions

class InternalServerErrorException(url: String) : ServerErrorException(url, 500)
