package app.flex2

/** What a flex carousel's scroll is reported to ([FlexMessageView.setOnFlexCarouselScrollChangeListener], which keeps none). */
interface CarouselScrollListener
