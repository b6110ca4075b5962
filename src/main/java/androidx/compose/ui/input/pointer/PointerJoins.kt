package androidx.compose.ui.input.pointer

// compose-ui's pointer input node, under the package that the stylus handwriting node imports it from.
typealias PointerInputModifierNode = androidx.compose.ui.node.PointerInputModifierNode
