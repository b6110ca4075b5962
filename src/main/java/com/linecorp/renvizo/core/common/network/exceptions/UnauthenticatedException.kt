/*
 * An IOException for unauthenticated calls, whose message holds both the request and response
 * strings.
 */
package com.linecorp.renvizo.core.common.network.exceptions

import java.io.IOException

class UnauthenticatedException(request: String, response: String) : IOException("UnauthenticatedException request=$request response=$response")
