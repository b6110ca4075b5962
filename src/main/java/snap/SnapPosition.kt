package snap

/**
 * Computes where an item should rest when snapped, as an integer distance from the start of the
 * layout.
 */
sealed interface SnapPosition {
    fun position(
        layoutSize: Int,
        itemSize: Int,
        beforeContentPadding: Int,
        afterContentPadding: Int,
        itemIndex: Int,
        itemCount: Int
    ): Int

    object Start : SnapPosition {
        override fun position(
            layoutSize: Int,
            itemSize: Int,
            beforeContentPadding: Int,
            afterContentPadding: Int,
            itemIndex: Int,
            itemCount: Int
        ) = 0

        override fun toString() = "Start"
    }

    object Center : SnapPosition {
        /**
         * Uses integer division on the space left after padding: layout 1000, paddings 40 and 60,
         * and item 300 give 450 - 150 = 300. The index and count are ignored.
         */
        override fun position(
            layoutSize: Int,
            itemSize: Int,
            beforeContentPadding: Int,
            afterContentPadding: Int,
            itemIndex: Int,
            itemCount: Int
        ) = (layoutSize - beforeContentPadding - afterContentPadding) / 2 - (itemSize / 2)

        override fun toString() = "Center"
    }
}
