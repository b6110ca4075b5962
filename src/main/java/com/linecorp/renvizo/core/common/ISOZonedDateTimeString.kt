/*
 * Moshi JSON qualifier routing Moment fields through ISOZonedDateTimeStringAdapter conversions.
 */
package com.linecorp.renvizo.core.common

import com.squareup.moshi.JsonQualifier

@Retention(AnnotationRetention.RUNTIME)
@JsonQualifier
annotation class ISOZonedDateTimeString
