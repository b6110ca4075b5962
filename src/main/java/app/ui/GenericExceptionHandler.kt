package app.ui

import kotlinx.coroutines.flow.MutableStateFlow

class GenericExceptionHandler {
    /**
     * Null means nothing is pending. StateFlow ignores setting an equal value again.
     */
    val exceptionState = MutableStateFlow<Throwable?>(null)

    fun setExceptionState(throwable: Throwable?) {
        exceptionState.value = throwable
    }

    /** The same, as the coupon detail calls it. */
    fun setException(throwable: Throwable?) = setExceptionState(throwable)

    /** The same, as the MyPayment OTP screens call it. */
    fun handle(throwable: Throwable?) = setExceptionState(throwable)
    fun report(throwable: Throwable?) = setExceptionState(throwable)
}
