/*
 * Moshi JSON qualifier selecting the string-to-Float conversions in StringAsFloatAdapter.
 */
package com.linecorp.renvizo.core.common

import com.squareup.moshi.JsonQualifier

@Retention(AnnotationRetention.RUNTIME)
@JsonQualifier
annotation class FloatString
