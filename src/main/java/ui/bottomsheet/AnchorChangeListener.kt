/*
 * Reports an anchor change with the previous target and both anchor maps.
 */
package ui.bottomsheet

internal fun interface AnchorChangeListener<T> {
    fun onAnchorsChanged(
        previousTargetValue: T,
        previousAnchors: Map<T, Float>,
        newAnchors: Map<T, Float>,
    )
}
