package com.linecorp.renvizo.common.base.presentation

import androidx.lifecycle.LiveData
import com.linecorp.renvizo.core.common.result.Result

/**
 * observe2 has the same contract as observe but no default arguments, so callers pass both
 * callbacks explicitly, possibly as null.
 */
interface CommonErrorHandler {
    /**
     * Handle common errors for any Result type.
     * Call this from observers to handle common errors automatically.
     */
    fun handleCommonError(throwable: Throwable)

    /**
     * Observe a LiveData<Result<T>> and automatically handle common errors.
     * 
     * @param liveData The LiveData to observe
     * @param onSuccess Callback for Success case (optional)
     * @param onError Callback for Error case that doesn't need common handling (optional)
     */
    fun <T> observe(
        liveData: LiveData<Result<T>>,
        onSuccess: ((T) -> Unit)? = null,
        onError: ((Throwable) -> Unit)? = null
    )

    /**
     * Observe a LiveData<Result<T>> and automatically handle common errors.
     *
     * @param liveData The LiveData to observe
     * @param onSuccess Callback for Success case (optional)
     * @param onError Callback for Error case that doesn't need common handling (optional)
     */
    fun <T> observe2(
        liveData: LiveData<Result<T>>,
        onSuccess: ((T) -> Unit)?,
        onError: ((Throwable) -> Unit)?
    )
}
