package com.linecorp.renvizo.core.common.result

/** The result's state code (Result.state()), read as a property. */
val Result<*>.state: Int get() = state()

/** The state code of a result that holds a value (success, or an error with data); null for loading or an error without data. */
fun resultStateOrNull(result: Result<*>): Int? = result.state().takeIf { it == 0 || it == 3 }

/** The state code under the name the animated content reads it by. */
val Result<*>.resultState: Int get() = state()

/** The value a result holds (success, or an error's data); null while loading or for an error without data. */
val <T> Result<T>.resultValue: T? get() = dataOrNull()

/** The state code as the content key of a crossfade between a result's states. */
fun Result<*>.contentState(): Int = state()

/** Whether the result is still loading, as the coupon detail's options sheet reads an action's result. */
val Result<*>.resultIsLoading: Boolean get() = this is Result.Loading
