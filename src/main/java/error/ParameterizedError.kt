/*
 * Wraps an error, delegating its code while adding format arguments for its localized message.
 */
package error

import kotlinx.collections.immutable.ImmutableList

data class ParameterizedError(val error: Error, val arguments: ImmutableList<Any>): Error by error
