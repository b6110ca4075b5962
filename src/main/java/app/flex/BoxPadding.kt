/*
 * Holds nullable per-side padding; the one-value constructor fills every side.
 */
package app.flex

data class BoxPadding(
        val top: Dimension3?,
        val start: Dimension3?,
        val end: Dimension3?,
        val bottom: Dimension3?
) {

    constructor(all: Dimension3) : this(all, all, all, all)
}
