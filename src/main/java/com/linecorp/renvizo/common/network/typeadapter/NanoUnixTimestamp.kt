package com.linecorp.renvizo.common.network.typeadapter

import com.squareup.moshi.JsonQualifier

/**
 * Annotate a [DateTime] with this annotation so that [TimeInstantMoshiTypeAdapter] will automatically handle the conversion.
 *
 *
 * The time is specified in nanoseconds
 */
@JsonQualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class NanoUnixTimestamp
