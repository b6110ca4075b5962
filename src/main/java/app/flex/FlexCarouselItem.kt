/*
 * Pairs a bubble with the integer slot identifier it fills in a carousel.
 */
package app.flex

data class FlexCarouselItem(
    val bubble: FlexBubble,
    val carouselSlotId: Int
)
