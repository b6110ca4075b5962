package logging

import android.util.Log

/**
 * The app's log: one process-wide object that writes to Logcat under one tag, or under the tag a
 * caller names with [tag] or with the two-string forms of [d].
 */
object Logger {
    private const val TAG = "RenviZo"

    /** The one logger, as callers that take it by instance name it. */
    val instance: Logger get() = this

    fun log(message: String) = Log.d(TAG, message)
    fun log(throwable: Throwable?, message: String) = Log.w(TAG, message, throwable)
    fun debug(message: String) = Log.d(TAG, message)
    fun info(message: String) = Log.i(TAG, message)
    fun warn(message: String) = Log.w(TAG, message)
    fun warn(throwable: Throwable?, message: String) = Log.w(TAG, message, throwable)
    fun warning(message: String) = Log.w(TAG, message)
    fun w(throwable: Throwable?, message: String) = Log.w(TAG, message, throwable)
    fun error(message: String) = Log.e(TAG, message)
    fun error(throwable: Throwable?, msg: String = throwable.toString()) = Log.e(TAG, msg, throwable)
    fun e(message: String) = Log.e(TAG, message)
    fun e(throwable: Throwable?, message: String = throwable.toString()) = Log.e(TAG, message, throwable)

    /** A failure that must not happen: logged at the highest level. */
    fun f(throwable: Throwable?, message: String) = Log.wtf(TAG, message, throwable)
    fun d(message: String) = Log.d(TAG, message)
    fun d(tag: String, message: String) = Log.d(tag, message)
    fun d(message: String, throwable: Throwable?) = Log.d(TAG, message, throwable)
    fun logd(message: String) = Log.d(TAG, message)
    fun logi(message: String) = Log.i(TAG, message)
    fun loge(throwable: Throwable?, message: String) = Log.e(TAG, message, throwable)
    fun logError(throwable: Throwable?, message: String = throwable.toString()) = Log.e(TAG, message, throwable)

    fun tag(tag: String) = TaggedLogger(tag)

    class TaggedLogger(private val tag: String) {
        fun log(message: String) = Log.d(tag, message)
        fun logError(throwable: Throwable?, message: String) = Log.e(tag, message, throwable)
    }
}
class ResultError(message: String, cause: Throwable) : Exception(message, cause)

/** The app's log under the name that the MyPayment OTP screens call it by. */
typealias Cog = Logger
