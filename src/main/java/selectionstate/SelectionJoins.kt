package selectionstate

import app.ui.state.CappedSnapshotMap
import app.ui.state.copyContentsTo
import com.linecorp.renvizo.core.model.Identifiable

/** Hands a sub-picker's selection to [destination] (the picked items), replacing what it held. */
fun <K, V : Identifiable<out K>> CappedSnapshotMap<K, V>.applyTo(destination: CappedSnapshotMap<K, V>) = copyContentsTo(destination)
