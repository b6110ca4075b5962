package jsonutil

/** Moshi's helpers for generated adapters, under the name that the adapters use. */
typealias Util = com.squareup.moshi.internal.Util

/** The same helpers under the name that the push notification adapters use. */
typealias JsonErrors = com.squareup.moshi.internal.Util

/** The same helpers under the name that the coupon limitation adapters use. */
typealias JsonUtil = com.squareup.moshi.internal.Util
