/*
 * Maps composition locals to value holders in a persistent hash trie. putValue returns a new map
 * that holds the new root, or this same map when the trie put reports no mutation. Builder edits
 * the trie in place, and build() turns the edited root into a map.
 */
package app.compose.internal

import androidx.compose.runtime.CompositionLocal
import androidx.compose.runtime.PersistentCompositionLocalMap
import androidx.compose.runtime.ValueHolder
import androidx.compose.runtime.read
import app.compose.internal.ownership.OwnershipToken
import app.compose.internal.persistent.PersistentHashMapBase
import app.compose.internal.persistent.PersistentHashMapBuilderBase
import app.compose.internal.persistent.TrieNode

internal class CompositionLocalHashMap(
  node: TrieNode<CompositionLocal<Any?>, ValueHolder<Any?>>,
  size: Int
) : PersistentHashMapBase<CompositionLocal<Any?>, ValueHolder<Any?>>(node, size),
  PersistentCompositionLocalMap {

  override fun <T> get(key: CompositionLocal<T>): T = read(key)

  override fun putValue(
    key: CompositionLocal<Any?>,
    value: ValueHolder<Any?>
  ): PersistentCompositionLocalMap {
    // A null mutation returns this map as is; otherwise the new root and size plus sizeDelta form
    // a fresh map.
    val mutation = node().put(key.hashCode(), key, value, 0) ?: return this
    return CompositionLocalHashMap(mutation.node, size + mutation.sizeDelta)
  }

  override fun builder(): Builder = Builder(this)

  internal class Builder(
    map: CompositionLocalHashMap
  ) : PersistentHashMapBuilderBase<CompositionLocal<Any?>, ValueHolder<Any?>>(map),
    PersistentCompositionLocalMap.Builder {
    private var map: CompositionLocalHashMap = map

    override fun build(): CompositionLocalHashMap {
      val map: CompositionLocalHashMap
      // An identical root means nothing changed since the last build, so the cached map is
      // returned.
      if (node() === this.map.node()) {
        map = this.map
      } else {
        // A fresh OwnershipToken is taken before wrapping the root, so the returned map's nodes
        // stop belonging to this builder.
        updateOwnership(OwnershipToken())
        map = CompositionLocalHashMap(node(), size)
      }

      // The result is kept so that a later build with no edits returns this same instance.
      this.map = map
      return map
    }
  }

  companion object {
    @Suppress("UNCHECKED_CAST")
    val EMPTY = CompositionLocalHashMap(
      TrieNode.EMPTY as TrieNode<CompositionLocal<Any?>, ValueHolder<Any?>>,
      0
    )
  }
}
