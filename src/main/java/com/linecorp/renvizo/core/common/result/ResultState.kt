package com.linecorp.renvizo.core.common.result

/** The result's state code (Result.state()), read as a property. */
val Result<*>.state: Int get() = state()

/** The state code of a result that holds a value (success, or an error with data); null for loading or an error without data. */
fun resultStateOrNull(result: Result<*>): Int? = result.state().takeIf { it == 0 || it == 3 }
