package com.linecorp.renvizo.core.common.result

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.RawValue

sealed class Result<out T: Any?>: Parcelable {

  @Parcelize
  data class Success<out T>(val data: @RawValue T): Result<T>()

  @Parcelize
  data class Error<out T>(
    val throwable: Throwable,
    val errorStringResId: Int? = null,
    val data: @RawValue T? = null,
  ) : Result<T>() {
    /** The error's cause, under the name the promotion detail's view model reads it by. */
    val error: Throwable get() = throwable

    /** The same, as the promotion detail reads it. */
    val cause: Throwable? get() = throwable

    /** The error's message, as the quick filter editor reads it. */
    val messageResId: Int? get() = errorStringResId

    /**
     * The "Result." prefix makes errors print like Loading.
     */
    override fun toString(): String {
      return "Result.Error(throwable=$throwable, errorStringResId=$errorStringResId, data=$data)"
    }
  }

  /**
   * Typed as Result<Nothing>, so with covariant T this single object fits any Result<T>.
   */
  @Parcelize
  object Loading : Result<Nothing>() {
    override fun toString(): String {
      return "Result.Loading()"
    }
  }

  /** state(), as the dashboard's content keys read it. */
  val stateCode: Int get() = state()

  // 0: error with data, 1: error without data, 2: loading, 3: success
  fun state(): Int {
    return when(this) {
      is Error -> if (data != null) 0 else 1
      Loading -> 2
      is Success -> 3
    }
  }

  /**
   * Error and Loading override toString, and the data class Success gets its own, so each branch
   * calls the subclass version.
   */
  override fun toString(): String {
    return when(this) {
      is Error -> toString()
      is Loading -> toString()
      is Success -> toString()
    }
  }

  companion object {
    /** The changed-flags bits of a Result argument in the decompiled calls: none known (the callee compares). */
    val sealedTag: Int get() = 0
  }
}
