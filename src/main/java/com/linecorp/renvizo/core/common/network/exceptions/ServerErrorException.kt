/*
 * Base IOException for server errors, carrying the URL and HTTP code in its message and keeping
 * the code as statusCode.
 */
package com.linecorp.renvizo.core.common.network.exceptions

import java.io.IOException

open class ServerErrorException(url: String, httpCode: Int) : IOException("ServerErrorException url=$url code=$httpCode") {
  val statusCode: Int = httpCode
}
