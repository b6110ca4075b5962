package error

import fb0.e_2

/**
 * Takes code from the wrapped error; arguments fill the message placeholders.
 */
data class ParameterizedError(val error: Error, val arguments: e_2<Any>): Error by error
