/*
 * Wraps a ColumnScope together with a Result, forwarding every ColumnScope member to the wrapped
 * scope, so column content can lay out children and read the result through one receiver.
 */
package dashboard.compose.component

import androidx.compose.foundation.layout.ColumnScope

import com.linecorp.renvizo.core.common.result.Result

internal class ResultColumnScope<T>(
    private val columnScope: ColumnScope,
    val result: Result<T>,
) : ColumnScope by columnScope {

    // Equality depends on the result only, not on the wrapped scope.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        if (other !is ResultColumnScope<*>) return false
        if (result != other.result) return false
        return true
    }

    /**
     * Hashes the result alone to match equals, so two wrappers over equal results hash the same
     * even when their scopes differ.
     */
    override fun hashCode(): Int = result.hashCode()
}
