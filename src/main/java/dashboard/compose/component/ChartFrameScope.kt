package dashboard.compose.component

import androidx.compose.foundation.layout.ColumnScope
import com.linecorp.renvizo.core.common.result.Result

class ChartFrameScope<T>(
    columnScope: ColumnScope,
    val result: Result<T>
) : ColumnScope by columnScope {

    /** The frame's result, as the monthly order reports' legend and chart slots read it. */
    val data: Result<T> get() = result

    // Equality only considers the result, not the delegated column scope.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Exact class match, so a subclass instance never equals this one.
        if (javaClass != other?.javaClass) return false

        other as ChartFrameScope<*>

        return result == other.result
    }

    /**
     * Hashes only the result, matching equals.
     */
    override fun hashCode(): Int = result.hashCode()
}
