/*
 * Throwable extensions that classify request failures. Auth failures are matched by exception
 * type, and bad request and not found are matched by the status code of a retrofit HttpException.
 */
package app.network

import com.linecorp.renvizo.core.common.network.exceptions.UnauthenticatedException
import com.linecorp.renvizo.core.common.network.exceptions.UnauthorizedException
import retrofit2.HttpException

val Throwable.isAuthFailure: Boolean
  get() {
    return this is UnauthenticatedException || this is UnauthorizedException
  }

val Throwable.isBadRequest: Boolean
  get() {
    // The type check comes first, so code() is read only on an HttpException, and any other type
    // yields false.
    return this is HttpException && this.code() == 400
  }

val Throwable.isNotFound: Boolean
  get() {
    return this is HttpException && this.code() == 404
  }

/** isBadRequest in the call form that the create-account check uses. */
@JvmName("isBadRequestCall")
fun Throwable.isBadRequest(): Boolean = isBadRequest
