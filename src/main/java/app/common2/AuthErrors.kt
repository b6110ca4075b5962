package app.common2

import com.linecorp.renvizo.core.common.network.exceptions.UnauthenticatedException
import com.linecorp.renvizo.core.common.network.exceptions.UnauthorizedException

/**
 * @return `true` for unauthenticated or unauthorized errors
 */
fun Throwable.isAuthError() = this is UnauthenticatedException || this is UnauthorizedException
