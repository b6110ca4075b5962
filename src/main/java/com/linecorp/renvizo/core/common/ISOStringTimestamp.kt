/*
 * Moshi JSON qualifier routing DateTime fields through ISOStringTimestampAdapter string
 * conversions.
 */
package com.linecorp.renvizo.core.common

import com.squareup.moshi.JsonQualifier

@Retention(AnnotationRetention.RUNTIME)
@JsonQualifier
annotation class ISOStringTimestamp
