/*
 * Moshi adapter object converting FloatString-qualified Float and Float? fields to and from
 * strings.
 */
package com.linecorp.renvizo.core.common

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

object StringAsFloatAdapter {

    @ToJson
    fun toJson(@FloatString float: Float) = float.toString()

    /**
     * A null Float is written as JSON null.
     */
    @ToJson
    fun nullableToJson(@FloatString float: Float?) = float?.toString()

    /** Unparseable strings become [Float.NaN]. */
    @FromJson
    @FloatString
    fun fromJson(floatString: String): Float = floatString.toFloatOrNull() ?: Float.NaN

    /**
     * Unlike fromJson, unparseable text yields null here, not NaN.
     */
    @FromJson
    @FloatString
    fun nullableFromJson(floatString: String?): Float? = floatString?.toFloatOrNull()
}
