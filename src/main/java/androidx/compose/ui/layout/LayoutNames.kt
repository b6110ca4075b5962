package androidx.compose.ui.layout

// Compose ui's node interfaces under the layout package, where the decompiled handwriting node imports them.

/** Compose ui's layout modifier node (androidx.compose.ui.node). */
typealias LayoutModifierNode = androidx.compose.ui.node.LayoutModifierNode
