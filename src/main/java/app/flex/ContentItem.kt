/*
 * Holds content as either one bubble or a list of carousel items.
 */
package app.flex

sealed class ContentItem {
    data class SingleBubble(val bubble: FlexBubble) : ContentItem()
    data class Carousel(val carouselItems: List<CarouselItem>) : ContentItem()
}
