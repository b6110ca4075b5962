/*
 * A one-argument callback that passes each new text value straight to setQuery with the shared
 * query state.
 */
package productselection

import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Lambda

internal class QueryChangeHandler(
    private val query: MutableState<String>
) : Lambda<Unit>(1),
    Function1<String, Unit> {
    override fun invoke(it: String) {
        setQuery(this.query, it)
    }
}
