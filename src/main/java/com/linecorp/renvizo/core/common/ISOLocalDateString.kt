package com.linecorp.renvizo.core.common

import com.squareup.moshi.JsonQualifier

/**
 * The qualifier of ISO 8601 formatted date string.
 */
@Retention(AnnotationRetention.RUNTIME)
@JsonQualifier
annotation class ISOLocalDateString
