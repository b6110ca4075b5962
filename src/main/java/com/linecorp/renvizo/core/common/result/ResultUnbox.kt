package com.linecorp.renvizo.core.common.result

/** The value of a success, or null for an error or while loading. */
fun <T> Result<T>.unbox(): T? = getOrNull()
