/*
 * Compose modifier element that builds a BannerColumnModifierNode from a color and an optional
 * index, then pushes new values into it. Compose calls create for a new node and calls update when
 * a new element is unequal to the old one. Only color and index decide equality, so a change of
 * key alone never reaches update.
 */
package com.linecorp.renvizo.core.ui.component.banner

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.node.ModifierNodeElement
import app.ui.banner.BannerColumnModifierNode

internal class BannerColorAppearanceElement(
    private val key: Any,
    private val color: Color,
    private val index: Int?,
) : ModifierNodeElement<BannerColumnModifierNode>() {

    override fun create(): BannerColumnModifierNode {
        // Without an index, the current time serves as the node's identifier.
        return BannerColumnModifierNode(index?.toLong() ?: System.currentTimeMillis(), color)
    }

    override fun update(node: BannerColumnModifierNode) {
        node.setColor(color)
        // With a null index the node's entry is left as it was; only the color is refreshed.
        index?.let { node.updateEntry(it, key) }
    }

    // The key is deliberately left out of equality and hashing.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as BannerColorAppearanceElement

        if (color != other.color) return false
        if (index != other.index) return false

        return true
    }

    override fun hashCode(): Int {
        var result = color.hashCode()
        result = 31 * result + (index ?: 0)
        return result
    }
}
