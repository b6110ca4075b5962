package com.linecorp.renvizo.core.common

import com.squareup.moshi.JsonQualifier

/**
 * The qualifier for strings whose null value is read and written as the empty string.
 */
@Retention(AnnotationRetention.RUNTIME)
@JsonQualifier
annotation class NullAsEmptyString
