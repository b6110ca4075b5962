package jsonutil

/** Moshi's helpers for generated adapters, under the name that the adapters use. */
typealias Util = com.squareup.moshi.internal.Util
