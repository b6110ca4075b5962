/*
 * Failure handler that ignores its throwable; linked-account reconciliation passes it as
 * onFetchFailed.
 */
package app.repository

internal object NoopErrorHandler : (Throwable) -> Unit {
    override fun invoke(it: Throwable) { }
}
