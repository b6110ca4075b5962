package snap

/**
 * Measures how far an item sits from its snap point as its offset minus the position that the
 * SnapPosition asks for. For example, offset 450 minus a centered position of 400 gives 50.
 */
internal fun calculateSnapOffset(
    mainAxisViewPortSize: Int,
    beforeContentPadding: Int,
    afterContentPadding: Int,
    itemSize: Int,
    itemOffset: Int,
    itemIndex: Int,
    snapPosition: SnapPosition,
    itemCount: Int
): Float = itemOffset.toFloat() - snapPosition.position(
    layoutSize = mainAxisViewPortSize,
    itemSize = itemSize,
    beforeContentPadding = beforeContentPadding,
    afterContentPadding = afterContentPadding,
    itemIndex = itemIndex,
    itemCount = itemCount
)
