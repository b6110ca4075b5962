/*
 * Common contract for errors: each exposes the code that message lookup keys on.
 */
package error

interface Error {
    val code: ErrorCode
}
