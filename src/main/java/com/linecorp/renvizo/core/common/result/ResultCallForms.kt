package com.linecorp.renvizo.core.common.result

/** Whether the result is a success, in the call form the view models use. */
fun <T> Result<T>.isSuccess(): Boolean = this is Result.Success

/** Whether the result is a failure, in the call form the view models use. */
fun <T> Result<T>.isFailure(): Boolean = this is Result.Error

/** The result's status, in the call form the coupon editor's form state uses. */
fun Result<*>.toStatus(): app.result.ResultStatus = status
