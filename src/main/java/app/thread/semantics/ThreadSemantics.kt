/*
 * Copies Compose collection semantics onto Android accessibility node info, so a screen reader can
 * report a container's size and each item's position. Explicit CollectionInfo and
 * CollectionItemInfo are passed through as they are. Otherwise, a SelectableGroup's children that
 * carry Selected form a single row or a single column, chosen by isAligned from their on-screen
 * centres. applyCollectionInfo serves the container and applyCollectionItemInfo serves each child;
 * both use the same child filter and the same orientation test, so counts and indexes agree. The
 * file-level suppression lets the code reach layoutNode, which is not public.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.thread.semantics

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.semantics.CollectionInfo
import androidx.compose.ui.semantics.CollectionItemInfo
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat

import kotlin.math.abs

/**
 * True in the same two cases that applyCollectionInfo handles: explicit collection info or a
 * selectable group.
 */
public fun SemanticsNode.isScrollTarget(): Boolean =
  config.getOrNull(SemanticsProperties.CollectionInfo) != null ||
      config.getOrNull(SemanticsProperties.SelectableGroup) != null

public fun applyCollectionInfo(node: SemanticsNode, info: AccessibilityNodeInfoCompat) {
  // Explicit collection info takes priority, and the return skips the selectable-group fallback.
  node.config.getOrNull(SemanticsProperties.CollectionInfo)?.let {
    info.setCollectionInfo(it.toCollectionInfo())
    return
  }
  // Without explicit collection info, the selectable children of a selectable group
  // make up the collection.
  val children = buildList {
    if (node.config.getOrNull(SemanticsProperties.SelectableGroup) != null) {
      node.children
        .filter { it.config.contains(SemanticsProperties.Selected) }
        .forEach {
          add(it)
        }
    }
  }
  // Nodes that are not selectable groups, and groups with no Selected children, get no collection
  // info.
  if (children.isEmpty()) return

  // Three children placed left to right give 1 row by 3 columns; three stacked vertically give 3
  // rows by 1 column.
  val aligned = children.isAligned()
  val rows = if (aligned) 1 else children.size
  val columns = if (aligned) children.size else 1
  info.setCollectionInfo(
    AccessibilityNodeInfoCompat.CollectionInfoCompat.obtain(rows, columns, false, 0),
  )
}

public fun applyCollectionItemInfo(node: SemanticsNode, info: AccessibilityNodeInfoCompat) {
  // There is no return here, so for a Selected child of a non-lazy selectable group the computed
  // info below replaces this one.
  node.config.getOrNull(SemanticsProperties.CollectionItemInfo)?.let {
    info.setCollectionItemInfo(it.toCollectionItemInfo(node))
  }

  // A selected item inside a selectable group gets its position among the selectable siblings.
  val parent = node.parent ?: return
  if (parent.config.getOrNull(SemanticsProperties.SelectableGroup) == null) {
    return
  }
  // A parent whose CollectionInfo reports a negative row or column count is treated as lazy and
  // gets no computed position.
  if (parent.config.getOrNull(SemanticsProperties.CollectionInfo)?.isLazyCollection() == true) return
  if (!node.config.contains(SemanticsProperties.Selected)) return

  val items = parent.children.filter { it.config.contains(SemanticsProperties.Selected) }
  if (items.isEmpty()) return
  // Siblings placed before this node precede it in the collection.
  val index = items.count { it.layoutNode.placeOrder < node.layoutNode.placeOrder }
  val aligned = items.isAligned()
  // In a row the item sits at row 0 and column index; in a column it sits at row index and column
  // 0. Each item spans one cell.
  val itemInfo = AccessibilityNodeInfoCompat.CollectionItemInfoCompat.obtain(
    if (aligned) 0 else index,
    1,
    if (aligned) index else 0,
    1,
    false,
    node.config.getOrElse(SemanticsProperties.Selected) { false },
  )
  if (itemInfo != null) {
    info.setCollectionItemInfo(itemInfo)
  }
}

// True when the items are spread out more horizontally than vertically.
private fun List<SemanticsNode>.isAligned(): Boolean {
  // Zero or one item counts as horizontal, which yields a single row.
  if (size < 2) return true
  // Sums the absolute centre gaps between neighbours in list order. For centres (0,0), (100,10),
  // (200,0), x totals 200 and y totals 20, so the items are aligned.
  val deviationVector = windowed(2).fold(Offset.Zero) { sum, (a, b) ->
    val x = a.boundsInRoot.center.x - b.boundsInRoot.center.x
    val y = a.boundsInRoot.center.y - b.boundsInRoot.center.y
    sum + Offset(abs(x), abs(y))
  }
  // Equal totals count as vertical.
  return deviationVector.y < deviationVector.x
}

private fun CollectionInfo.isLazyCollection(): Boolean =
  rowCount < 0 || columnCount < 0

/**
 * Row and column counts are copied unchanged; the collection is marked non-hierarchical with
 * selection mode 0.
 */
private fun CollectionInfo.toCollectionInfo(): AccessibilityNodeInfoCompat.CollectionInfoCompat =
  AccessibilityNodeInfoCompat.CollectionInfoCompat.obtain(
    rowCount,
    columnCount,
    false,
    0,
  )

/**
 * Indexes and spans are copied unchanged, and the selected state falls back to false when Selected
 * is absent.
 */
private fun CollectionItemInfo.toCollectionItemInfo(
  itemNode: SemanticsNode,
): AccessibilityNodeInfoCompat.CollectionItemInfoCompat =
  AccessibilityNodeInfoCompat.CollectionItemInfoCompat.obtain(
    rowIndex,
    rowSpan,
    columnIndex,
    columnSpan,
    false,
    itemNode.config.getOrElse(SemanticsProperties.Selected) { false },
  )
