// Compose's modifier node classes under their short names, joined to the library.
package p2

import androidx.compose.runtime.CompositionLocal
import androidx.compose.ui.node.CompositionLocalConsumerModifierNode
import androidx.compose.ui.node.DelegatableNode
import androidx.compose.ui.node.DelegatingNode
import androidx.compose.ui.node.currentValueOf

typealias v0_2<N> = androidx.compose.ui.node.ModifierNodeElement<N>
typealias v1_2 = androidx.compose.ui.node.SemanticsModifierNode
typealias h_2 = CompositionLocalConsumerModifierNode

/** DelegatingNode, whose delegate(node) the decompiled nodes call J2. */
abstract class m_2 : DelegatingNode() {
    protected fun <T : DelegatableNode> J2(delegatableNode: T): T = delegate(delegatableNode)
}

/** currentValueOf(local), read from a node. */
object i_2 {
    fun <T> a(node: CompositionLocalConsumerModifierNode, local: CompositionLocal<T>): T = node.currentValueOf(local)
}
