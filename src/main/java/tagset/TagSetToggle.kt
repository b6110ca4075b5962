package tagset

import app.ui.state.SnapshotStateSet
import app.ui.state.toggle as toggleElement

/** app.ui.state's toggle under the package that the filter's tag actions import it from. */
fun <T> SnapshotStateSet<T>.toggle(element: T) = toggleElement(element)
