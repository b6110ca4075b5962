/*
 * A ServerErrorException for maintenance that takes any HTTP code instead of a fixed one.
 */
package com.linecorp.renvizo.core.common.network.exceptions

class ServiceUnderMaintenanceException(url: String, httpCode: Int): ServerErrorException(url, httpCode)
