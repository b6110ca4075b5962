package jsonsupport

/** Moshi's own errors of generated adapters (a required value null or missing), under the name the adapters call. */
typealias JsonErrors = com.squareup.moshi.internal.Util
