/*
 * Wraps a bare ErrorCode as an Error with value equality.
 */
package error

data class AdhocError(override val code: ErrorCode) : Error
