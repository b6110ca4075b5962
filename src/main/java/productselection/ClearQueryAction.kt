/*
 * A no-argument callback that empties the shared query, then calls g() on the focus requester,
 * then calls c() on the keyboard controller when one exists.
 */
package productselection

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.o_2
import androidx.compose.ui.platform.q3_2
import kotlin.jvm.internal.Lambda

internal class ClearQueryAction(
    private val focusRequester: o_2,
    private val keyboardController: q3_2?,
    private val query: MutableState<String>
) : Lambda<Unit>(0),
    Function0<Unit> {
    override fun invoke() {
        setQuery(this.query, "")
        this.focusRequester.g()
        // A null controller skips only this call; the query is still cleared first.
        this.keyboardController?.c()
    }
}
