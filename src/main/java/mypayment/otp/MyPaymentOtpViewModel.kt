/*
 * Drives a one-time-password flow. requestOtp sends the trimmed phone number, starts the resend
 * cooldown and stores the returned reference code as the form's message text. verifyOtp then sends
 * the phone number, that reference code and the PIN, so it depends on a successful requestOtp
 * first. Each call publishes Loading and then its final Result through its own StateFlow. A
 * handled failure replaces fieldErrors with validation errors or one resolved error code under the
 * phone or PIN field, while the reset methods put a result back to null.
 */
package mypayment.otp

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.mypayment.MyPaymentOtpForm
import app.mypayment.form.FormOperation
import app.mypayment.form.createPersonErrors
import app.mypayment.usecase.RequestOtpUseCase
import app.mypayment.usecase.VerifyOtpUseCase
import app.mypayment.verification2.TextInputState
import app.ui.state.CountdownTimerState
import app.ui.state.CountdownTimerState.CountdownState
import app.ui.state.ErrorMap
import com.linecorp.renvizo.core.common.result.Result
import com.linecorp.renvizo.core.common.result.exceptionOrNull
import com.linecorp.renvizo.core.common.result.isFailure
import com.linecorp.renvizo.core.common.result.isSuccess
import com.linecorp.renvizo.core.model.data.error.CodedApiErrorException
import com.linecorp.renvizo.core.model.data.error.ErrorCode
import com.linecorp.renvizo.core.model.mypayment.form.MyPaymentOtpFieldValidationException
import form.OtpField
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Both use cases run inside viewModelScope coroutines, so work still running is cancelled when the
 * ViewModel is cleared.
 */
class MyPaymentOtpViewModel(
  private val requestOtpUseCase: RequestOtpUseCase,
  private val verifyOtpUseCase: VerifyOtpUseCase,
) : ViewModel() {

  /**
   * One form holds the phone number in textValue, the PIN in history and the reference code in
   * messageText.
   */
  val otpForm: TextInputState = TextInputState(MyPaymentOtpForm.emptyLazy)

  /**
   * Starts empty; a handled failure clears it before adding, so only that call's errors remain.
   */
  val fieldErrors: ErrorMap = createPersonErrors(mapOf())

  /**
   * Null means no request yet or a reset, Loading means a call is running, and otherwise it holds
   * the use case's Result.
   */
  private val _requestOtpResult = MutableStateFlow<Result<String>?>(null)
  val requestOtpResultFlow: StateFlow<Result<String>?> = _requestOtpResult.asStateFlow()

  private val _verifyOtpResult = MutableStateFlow<Result<FormOperation>?>(null)
  val verifyOtpResultFlow: StateFlow<Result<FormOperation>?> = _verifyOtpResult.asStateFlow()

  val resendCooldown: CountdownTimerState = CountdownTimerState(viewModelScope)

  /** The resend cooldown under the name that the PIN screen reads. */
  val countdown: CountdownTimerState get() = resendCooldown

  // Incremented each time the resend cooldown enters the running state
  private val _resendSeconds = MutableStateFlow(0)
  val resendSecondsFlow: StateFlow<Int> = _resendSeconds.asStateFlow()

  /**
   * Adds one for each Running value the cooldown emits, so after two such emissions the counter
   * reads 2.
   */
  init {
    viewModelScope.launch {
      resendCooldown.stateFlow.collectLatest { cooldownState ->
        if (cooldownState == CountdownState.Running) {
          _resendSeconds.update { it + 1 }
        }
      }
    }
  }

  fun requestOtp() {
    viewModelScope.launch {
      _requestOtpResult.value = Result.Loading
      // Surrounding whitespace is trimmed before the number is sent.
      val phoneNumber = otpForm.textValue.text.trim().toString()
      val requestResult = requestOtpUseCase(
        phoneNumber = phoneNumber,
      )
      // The cooldown starts once the call returns, whether it succeeded or failed.
      resendCooldown.start(MyPaymentOtpForm.TIMEOUT)
      when {
        requestResult.isSuccess() -> {
          // The success data becomes messageText, which verifyOtp later sends as refCode.
          otpForm.setMessageText((requestResult as Result.Success<String>).data)
        }

        requestResult.isFailure() -> {
          // Exceptions of any other type leave fieldErrors unchanged.
          when (val error = requestResult.exceptionOrNull()) {
            is MyPaymentOtpFieldValidationException -> {
              fieldErrors.clear()
              fieldErrors += error.errors
            }

            is CodedApiErrorException -> {
              // A null type leaves the existing errors in place. Unknown is shown as CODE_6991
              // under PhoneNumber, and any other type is listed as it is.
              val errorType = error.resolveErrorType()
              if (errorType != null) {
                fieldErrors.clear()
                fieldErrors += mapOf(
                  OtpField.PhoneNumber to if (errorType == ErrorCode.Unknown) {
                    listOf(
                      ErrorCode.CODE_6991
                    )
                  } else {
                    listOf(errorType)
                  }
                )
              }
            }
          }
        }
      }
      // Published last, so observers see fieldErrors and messageText already updated.
      _requestOtpResult.value = requestResult
    }
  }

  /**
   * Puts the flow back to its initial null state.
   */
  fun resetRequestOtpResult() {
    _requestOtpResult.value = null
  }

  fun resetVerifyOtpResult() {
    _verifyOtpResult.value = null
  }

  /**
   * Same as resetVerifyOtpResult.
   */
  fun resetVerifyVisible() = resetVerifyOtpResult()

  fun verifyOtp() {
    viewModelScope.launch {
      _verifyOtpResult.value = Result.Loading
      val phoneNumber = otpForm.textValue.text.trim().toString()
      val refCode = otpForm.messageText
      // The PIN is read from history, not from textValue, which holds the phone number.
      val pinCode = otpForm.history.text.trim().toString()
      val verifyResult = verifyOtpUseCase(
        phoneNumber = phoneNumber,
        refCode = refCode,
        pinCode = pinCode,
      )
      // Uses the same mapping as requestOtp but files errors under PinCode; a success leaves
      // fieldErrors as they were.
      if (verifyResult.isFailure()) {
        when (val error = verifyResult.exceptionOrNull()) {
          is MyPaymentOtpFieldValidationException -> {
            fieldErrors.clear()
            fieldErrors += error.errors
          }
          is CodedApiErrorException -> {
            val errorType = error.resolveErrorType()
            if (errorType != null) {
              fieldErrors.clear()
              fieldErrors += mapOf(
                OtpField.PinCode to if (errorType == ErrorCode.Unknown) {
                  listOf(
                    ErrorCode.CODE_6991
                  )
                } else {
                  listOf(errorType)
                }
              )
            }
          }
        }
      }
      // Published after any error mapping, as in requestOtp.
      _verifyOtpResult.value = verifyResult
    }
  }
}
