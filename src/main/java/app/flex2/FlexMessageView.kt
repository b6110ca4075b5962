/*
 * Renders a flex message either as one bubble or as a horizontally scrolling row of bubbles, each
 * laid out by a Yoga layout. bindMessage stores the loaders, chooses the single or carousel path
 * from the ContentItem type, and both paths call buildFlexLayout, which creates the rounded
 * background layout, fills it through FlexBubbleBuilder and records it in items. onMeasure then
 * reads items to size the bubbles: a single bubble is clamped to its size's max width plus
 * padding, and carousel bubbles get explicit Yoga widths. Taps and long clicks reach the listeners
 * held by this view through lambdas that read those fields only when an event fires.
 */
package app.flex2

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import app.flex.ContentItem
import app.flex.FlexBubble
import app.flex.view.FlexView
import app.flex.view.RoundedCornerLayout
import app.flex.view.setCornerRadiusPx
import app.resources.misc.AnimatorIds
import app.resources.misc.DimenIds
import app.video.VideoController
import com.facebook.yoga.YogaConstants
import com.facebook.yoga.YogaDirection
import com.facebook.yoga.YogaEdge
import com.facebook.yoga.YogaFlexDirection
import com.facebook.yoga.YogaNode
import com.facebook.yoga.android.YogaLayout
import kotlin.math.min

class FlexMessageView constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(
    context,
    attrs,
    defStyleAttr
) {

    // ----------------------------------------------------------------------------------
    // Private properties
    // ----------------------------------------------------------------------------------

    private val items = mutableListOf<CarouselItem>()
    /**
     * Pixel padding used on both sides: view padding for a single bubble, Yoga start and end
     * padding on the carousel row, and twice over in the single-bubble width clamp.
     */
    private val horizontalPadding = resources.getDimensionPixelSize(DimenIds.flexHorizontalPadding)
    /**
     * One map instance is passed to every bubble build, so whatever FlexBubbleBuilder stores in it
     * is shared by all bubbles of this view.
     */
    private val playersByUrl = hashMapOf<String, FlexView>()

    /**
     * Each measure pass of a carousel scrolls back to this offset, so a new value takes effect at
     * the next measure.
     */
    var initialScrollPositionX: Int = 0

    /**
     * The builder lambdas read this field and actionListener when an event fires, so listeners set
     * after bindMessage still receive events.
     */
    private var longClickListener: OnLongClickListener? = null
    private var actionListener: FlexActionListener? = null
    /**
     * The loaders below are read only while bubbles are built, which is why bindMessage assigns
     * them before building.
     */
    private var imageLoader: ImageLoader? = null
    private var videoBinder: VideoBinder? = null
    private var fontScaleProvider: FontScaleProvider? = null

    /**
     * Set only by the first carousel that is built; it is registered on this view's
     * ViewTreeObserver and re-registered on attach.
     */
    private var scrollListener: ScrollListener? = null
    /**
     * Assigned together with scrollListener; onMeasure scrolls it and resetYogaSizes reads its
     * first child, the Yoga row.
     */
    private var carouselScrollView: HorizontalScrollView? = null

    /**
     * Overwritten by each buildFlexLayout call, so in a carousel it holds the controller of the
     * last bubble built, which may be null.
     */
    private var videoViewController: VideoController? = null

    // ----------------------------------------------------------------------------------
    // Initialization
    // ----------------------------------------------------------------------------------

    private fun createBubbleView(flexBubble: FlexBubble): YogaLayout {
        // The corner radius comes from the bubble's size, resolved against this view's resources.
        val bubbleView = RoundedCornerLayout(context)
        bubbleView.setCornerRadiusPx(flexBubble.size.getRadius(bubbleView.resources))
        return bubbleView
    }

    /**
     * Bubble children stack vertically, and the Yoga direction follows the bubble's direction.
     */
    private fun createBubbleLayout(bubble: FlexBubble): YogaLayout {
        val layout = createBubbleView(bubble)
        layout.setBackgroundColor(ResourcesCompat.getColor(layout.resources, AnimatorIds.bubbleBackgroundColor, null))
        layout.yogaNode.setFlexDirection(YogaFlexDirection.COLUMN)

        // Only LTR maps to LTR; every other direction value becomes RTL.
        val direction = if (bubble.direction == FlexBubble.Direction.LTR) YogaDirection.LTR else YogaDirection.RTL
        layout.yogaNode.setDirection(direction)
        return layout
    }

    /**
     * Builds one complete bubble. The action lambda captures carouselSlotId, so each bubble
     * reports its own slot together with the action.
     */
    private fun buildFlexLayout(
        flexBubble: FlexBubble,
        carouselSlotId: Int?,
        isMyMessage: Boolean,
        isInBubbleVideoPlayerEnabled: Boolean,
        highlightKeywordsInFlexText: List<String>,
        bubbleForegroundDrawableResId: Int?
    ): YogaLayout {

        // Make yoga layout
        val layout: YogaLayout = createBubbleLayout(flexBubble)

        // Make views and add them to the yoga layout (add them in the view hierachy, this creates the yoga hierarchy)
        val builder = FlexBubbleBuilder(
            context = context,
            layoutInflater = LayoutInflater.from(context),
            imageLoader = imageLoader,
            videoBinder = videoBinder,
            fontScaleProvider = fontScaleProvider,
            parentFlexDirection = layout.yogaNode.flexDirection,
            parentStyleDirection = layout.yogaNode.styleDirection,
            onLongClickAction = { longClickListener?.onLongClick(it) ?: false },
            flexActionListenerDelegate = { actionListener?.onAction(it, carouselSlotId) },
            isMyMessage = isMyMessage,
            isInBubbleVideoPlayerEnabled = isInBubbleVideoPlayerEnabled
        )
        // The builder returns the child views in order plus an optional video controller.
        val (views, videoViewController) = builder.buildLayouts(
            flexBubble = flexBubble,
            adFlexBoxLayoutMap = playersByUrl,
            highlightKeywordsInFlexText = highlightKeywordsInFlexText
        )
        // Adding the views to the YogaLayout also builds the matching Yoga node tree, in the same
        // order.
        views.forEach(layout::addView)

        // Replaces any controller left by an earlier bubble, even when this bubble has none.
        this.videoViewController = videoViewController

        // Without a resource id, the foreground stays unset.
        if (bubbleForegroundDrawableResId != null) {
            val drawable = ContextCompat.getDrawable(context, bubbleForegroundDrawableResId)
            layout.foreground = drawable
        }

        return layout
    }

    /**
     * Adds the bubble layout as a direct child of this view and records it as the only item the
     * measure path sees for a single bubble.
     */
    private fun addSingleBubble(
        bubble: FlexBubble,
        carouselSlotId: Int?,
        isMyMessage: Boolean,
        isInBubbleVideoPlayerEnabled: Boolean,
        highlightKeywordsInFlexText: List<String>,
        bubbleForegroundDrawableResId: Int?
    ) {
        val layout = buildFlexLayout(
            flexBubble = bubble,
            carouselSlotId = carouselSlotId,
            isMyMessage = isMyMessage,
            isInBubbleVideoPlayerEnabled = isInBubbleVideoPlayerEnabled,
            highlightKeywordsInFlexText = highlightKeywordsInFlexText,
            bubbleForegroundDrawableResId = bubbleForegroundDrawableResId
        )

        // Add the yoga layout to the view hierachy of this
        items.add(CarouselItem(layout, bubble, carouselSlotId))
        // Full width and content height; onMeasure narrows this view itself, not the layout.
        layout.layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
        addView(layout)

        // Horizontal padding on this view; onMeasure accounts for it by adding twice the padding
        // to the clamped width.
        setPadding(horizontalPadding, 0, horizontalPadding, 0)
    }

    /**
     * Builds the carousel as HorizontalScrollView, then a Yoga row, then one bubble layout per
     * item, each recorded in items for measuring.
     */
    private fun addCarousel(
        flexMessageData: ContentItem.Carousel,
        isMyMessage: Boolean,
        isInBubbleVideoPlayerEnabled: Boolean,
        highlightKeywordsInFlexText: List<String>,
        bubbleForegroundDrawableResId: Int?
    ) {
        // The scroll bar is hidden, and the scroll view spans the full width with content height.
        val carouselScrollView = HorizontalScrollView(context)
        carouselScrollView.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        carouselScrollView.isHorizontalScrollBarEnabled = false
        addView(carouselScrollView)

        // The row's start and end padding lets the first and last bubbles scroll clear of the
        // edges.
        val rootLayout = YogaLayout(context)
        rootLayout.yogaNode.setPadding(YogaEdge.START, horizontalPadding.toFloat())
        rootLayout.yogaNode.setPadding(YogaEdge.END, horizontalPadding.toFloat())
        rootLayout.yogaNode.setFlexDirection(YogaFlexDirection.ROW)
        carouselScrollView.addView(rootLayout)

        // Item order in the data is the left-to-right order in the row.
        flexMessageData.carouselItems.forEachIndexed { index, carouselItem ->
            val bubble = carouselItem.bubble

            val layout = buildFlexLayout(
                flexBubble = bubble,
                carouselSlotId = carouselItem.carouselSlotId,
                isMyMessage = isMyMessage,
                isInBubbleVideoPlayerEnabled = isInBubbleVideoPlayerEnabled,
                highlightKeywordsInFlexText = highlightKeywordsInFlexText,
                bubbleForegroundDrawableResId = bubbleForegroundDrawableResId
            )

            // Add the yoga layout to the view hierachy of this
            items.add(CarouselItem(layout, bubble, carouselItem.carouselSlotId))


            // Every bubble after the first gets a left margin, so three bubbles produce two gaps.
            if (index > 0) {
                layout.yogaNode.setMargin(YogaEdge.LEFT, context.resources.getDimension(DimenIds.carouselItemSpacing))
            }

            rootLayout.addView(layout)
        }

        // A second carousel built on the same view logs this error, and carouselScrollView keeps
        // pointing at the first one.
        if (scrollListener != null) {
            Log.e("FlexMessageView", "scroll position listener is already added.")
        } else {
            // Scroll position changes are not forwarded anywhere
            val listener = ScrollListener(carouselScrollView) { }
            scrollListener = listener
            viewTreeObserver.addOnScrollChangedListener(listener)
            this.carouselScrollView = carouselScrollView
        }
    }

    // ----------------------------------------------------------------------------------
    // Lifecycle
    // ----------------------------------------------------------------------------------

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // With nothing bound, the view measures as a plain FrameLayout.
        if (items.isEmpty()) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
            return
        }

        // Widths set by an earlier pass are cleared first, so a new width spec starts from
        // content-driven sizes.
        resetYogaSizes()

        val measuredWidth = MeasureSpec.getSize(widthMeasureSpec)
        // More than one recorded item means the carousel path was taken; a single-item carousel is
        // routed to addSingleBubble and counts as single here.
        val isCarousel = items.size > 1
        if (isCarousel) {
            // Widths are applied before super.onMeasure so that Yoga lays out children with the
            // new widths.
            applyCarouselWidths(measuredWidth)

            carouselScrollView?.scrollTo(initialScrollPositionX, 0)
        }

        val newMeasuredWidth = if (isCarousel) {
            measuredWidth
        } else {
            // Example: max width 300 px and padding 16 px give 332; with 320 px available the
            // result is 320, and with 400 px it is 332.
            val minWidthForSingleBubble = items[0].flexBubble.size.getMaxWidth(resources)
            val minFlexContainerWidth = (minWidthForSingleBubble + (horizontalPadding * 2)).toInt()
            min(minFlexContainerWidth, measuredWidth)
        }

        // EXACTLY forces children to lay out against the chosen width rather than the parent's
        // offer.
        val measuredWidthSpec = MeasureSpec.makeMeasureSpec(newMeasuredWidth, MeasureSpec.EXACTLY)
        super.onMeasure(measuredWidthSpec, heightMeasureSpec)
    }

    /**
     * Removing before adding keeps the listener from being registered twice when it is already on
     * this observer.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        scrollListener?.let {
            viewTreeObserver.removeOnScrollChangedListener(it)
            viewTreeObserver.addOnScrollChangedListener(it)
        }
    }

    /**
     * Unregistered before super, while the view is still attached to this observer.
     */
    override fun onDetachedFromWindow() {
        scrollListener?.let { viewTreeObserver.removeOnScrollChangedListener(it) }
        super.onDetachedFromWindow()
    }

    // ----------------------------------------------------------------------------------
    // Yoga layout
    // ----------------------------------------------------------------------------------

    private fun resetYogaSizes() {
        // Setting UNDEFINED width and height lets Yoga size each bubble from its content again.
        items.forEach { item ->
            val yogaNode = item.bubbleView.yogaNode
            resetNodeSize(yogaNode)
        }

        // The scroll view's first child is the Yoga row built by addCarousel; for a single bubble
        // this is null and is skipped.
        val itemRoot = (carouselScrollView?.getChildAt(0) as? YogaLayout)?.yogaNode
        if (itemRoot != null) {
            resetNodeSize(itemRoot)
        }
    }

    private fun resetNodeSize(node: YogaNode) {
        node.setWidth(YogaConstants.UNDEFINED)
        node.setHeight(YogaConstants.UNDEFINED)
    }

    /**
     * Each bubble gets the smaller of its size's max width and 80% of the available width.
     * Example: at 1000 px a bubble with max 600 gets 600 and one with max 900 gets 800.
     */
    private fun applyCarouselWidths(width: Int) {
        items.forEach { carouselItem ->
            val maxWidth = carouselItem.flexBubble.size.getMaxWidth(resources)
            val count = minOf(maxWidth, width * 0.8f)
            carouselItem.bubbleView.yogaNode.setWidth(count)
        }
    }

    // ----------------------------------------------------------------------------------
    // Public API
    // ----------------------------------------------------------------------------------

    fun bindMessage(
        flexMessageData: ContentItem,
        isMyMessage: Boolean,
        imageLoader: ImageLoader? = null,
        videoBinder: VideoBinder? = null,
        fontScaleProvider: FontScaleProvider? = null,
        isInBubbleVideoPlayerEnabled: Boolean = false,
        highlightKeywordsInFlexText: List<String> = emptyList(),
        bubbleForegroundDrawableResId: Int? = null
    ) {
        // Stored before building, because buildFlexLayout passes these to the builder.
        this.imageLoader = imageLoader
        this.videoBinder = videoBinder
        this.fontScaleProvider = fontScaleProvider

        // Nothing here removes earlier children or items, so each call adds to what earlier calls
        // built.
        when (flexMessageData) {
            is ContentItem.SingleBubble -> {
                addSingleBubble(
                    bubble = flexMessageData.bubble,
                    carouselSlotId = null,
                    isMyMessage = isMyMessage,
                    isInBubbleVideoPlayerEnabled = isInBubbleVideoPlayerEnabled,
                    highlightKeywordsInFlexText = highlightKeywordsInFlexText,
                    bubbleForegroundDrawableResId = bubbleForegroundDrawableResId
                )
            }
            is ContentItem.Carousel -> {
                val items = flexMessageData.carouselItems

                // A one-item carousel is drawn as a single bubble but keeps its slot id; an empty
                // carousel goes to addCarousel and adds no items, so onMeasure uses the default
                // path.
                if (items.size == 1) {
                    addSingleBubble(
                        bubble = items[0].bubble,
                        carouselSlotId = items[0].carouselSlotId,
                        isMyMessage = isMyMessage,
                        isInBubbleVideoPlayerEnabled = isInBubbleVideoPlayerEnabled,
                        highlightKeywordsInFlexText = highlightKeywordsInFlexText,
                        bubbleForegroundDrawableResId = bubbleForegroundDrawableResId
                    )
                } else {
                    // Carousel path for zero or two and more items.
                    addCarousel(flexMessageData, isMyMessage, isInBubbleVideoPlayerEnabled, highlightKeywordsInFlexText, bubbleForegroundDrawableResId)
                }
            }
        }
    }

    // The listener is not kept
    fun setOnFlexCarouselScrollChangeListener(listener: CarouselScrollListener) {
    }

    /**
     * Read at tap time by each bubble's action lambda.
     */
    fun setOnFlexViewActionListener(listener: FlexActionListener) {
        actionListener = listener
    }

    /**
     * Also kept so that long presses on bubble children reach the same listener; the children's
     * lambda returns false when none is set.
     */
    override fun setOnLongClickListener(onLongClickListener: OnLongClickListener?) {
        super.setOnLongClickListener(onLongClickListener)
        longClickListener = onLongClickListener
    }

    // ----------------------------------------------------------------------------------
    // Public properties
    // ----------------------------------------------------------------------------------

    fun getVideoViewController(): VideoController? {
        // The controller from the last bubble built, or null.
        return videoViewController
    }

    // ----------------------------------------------------------------------------------
    // Inner classes
    // ----------------------------------------------------------------------------------

    private class ScrollListener(private val scrollView: HorizontalScrollView, private val callback: (Int) -> Unit) :
        ViewTreeObserver.OnScrollChangedListener {

        /**
         * Starts at 0, so the first scroll event at x 0 does not invoke the callback.
         */
        private var lastScrollX = 0

        override fun onScrollChanged() {
            val scrollPositionX = scrollView.scrollX
            // The callback fires only when the horizontal offset changed since the last event;
            // vertical changes elsewhere in the tree are filtered out here.
            if (lastScrollX != scrollPositionX) {
                callback.invoke(scrollPositionX)
            }
            lastScrollX = scrollPositionX
        }
    }

    /**
     * Pairs a built bubble layout with its source bubble, so measuring can read the bubble's size
     * and set widths on its Yoga node.
     */
    class CarouselItem(val bubbleView: YogaLayout, val flexBubble: FlexBubble, private val carouselSlotId: Int?)

    companion object
}
