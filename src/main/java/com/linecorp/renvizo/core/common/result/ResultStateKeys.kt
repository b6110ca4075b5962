package com.linecorp.renvizo.core.common.result

/** The kind of state a result is in (loading, success or error), as a key that changes only when that kind changes. */
fun Result<*>.stateKeyOf(): Any = this::class
