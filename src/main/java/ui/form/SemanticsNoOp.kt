package ui.form

import androidx.compose.ui.semantics.SemanticsPropertyReceiver

// Adds no properties; used only to merge descendants.
internal val SemanticsNoOp: SemanticsPropertyReceiver.() -> Unit = {}
