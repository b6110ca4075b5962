/*
 * Turns a FlexBubble into a list of Yoga views, one per section, with separators between sections
 * where the styles ask for them. buildLayouts builds each section (header, hero, body, footer)
 * through createTopLevelLayout, which wraps the view from createContentLayout in a column root.
 * createContentLayout picks a view type from the element's class and recurses through
 * createBoxLayout for boxes. Actions travel upward through chained listener lambdas: each box
 * substitutes its own action when a child reports none, and the top level substitutes the bubble
 * action before calling flexActionListenerDelegate. Video controllers come back as the second half
 * of each pair, and only the hero's controller reaches the caller.
 */
package app.flex2

import android.content.Context
import android.view.LayoutInflater
import android.view.View

import app.flex.BoxLayout
import app.flex.BoxPadding
import app.flex.BubbleSide
import app.flex.FlexColor
import app.flex.Dimension3
import app.flex.FlexBox
import app.flex.FlexBubble
import app.flex.FlexBubbleStyle
import app.flex.FlexButton
import app.flex.FlexElement
import app.flex.FlexFiller
import app.flex.FlexIcon
import app.flex.FlexImage
import app.flex.FlexSeparator
import app.flex.FlexSpacer
import app.flex.FlexText
import app.flex.FlexVideo
import app.flex.action.FlexAction
import app.flex.databinding.VideoBinding
import app.flex.video.VideoController
import app.flex.view.FlexClickableView
import app.flex.view.FlexDividerView
import app.flex.view.FlexTextView
import app.flex.view.FlexView
import app.flex.view.ImageFlexLayout
import app.flex.view.ScaledImageFlexLayout
import app.flex.view.SimpleFlexLayout
import app.flex.view.TextFlexLayout

import com.facebook.yoga.YogaDirection
import com.facebook.yoga.YogaFlexDirection
import com.facebook.yoga.android.YogaLayout

/**
 * The parent directions apply only to section roots, isMyMessage decides which visibleOn side is
 * shown, and onLongClickAction is attached to every element view this builder creates.
 */
class FlexBubbleBuilder(
    private val context: Context,
    private val layoutInflater: LayoutInflater,
    private val imageLoader: ImageLoader?,
    private val videoBinder: VideoBinder?,
    private val fontScaleProvider: FontScaleProvider?,
    private val parentFlexDirection: YogaFlexDirection,
    private val parentStyleDirection: YogaDirection,
    private val onLongClickAction: (View) -> Boolean,
    private val flexActionListenerDelegate: (FlexAction) -> Unit,
    private val isMyMessage: Boolean,
    private val isInBubbleVideoPlayerEnabled: Boolean,
) {

    /**
     * Returns no view when the box is hidden for this bubble side. Otherwise returns a FlexView
     * holding its visible children, paired with the last non-null video controller among them; for
     * example, with two child videos only the second one's controller is returned.
     */
    private fun createBoxLayout(
        m: FlexBox,
        topLevelBoxDefaultPadding: BoxPadding?,
        topLevelFlexDirection: YogaFlexDirection,
        topLevelStyleDirection: YogaDirection,
        logChatListener: (FlexAction?) -> Unit,
        adFlexBoxLayoutMap: MutableMap<String, FlexView>?,
        highlightKeywordsInFlexText: List<String>
    ): Pair<YogaLayout?, VideoController?> {

        val visibleOn = m.visibleOn
        // visibleに見せるか
        if (visibleOn != null && !isVisibleOn(isMyMessage, visibleOn)) {
            // Returning here skips building the whole subtree, so nothing inside a hidden box is
            // created or gets a long-click listener.
            return null to null
        }
        val box = FlexView(context)
        // The ad map goes to the box binding unchanged and is also passed down to every child box.
        box.bindFlexContent(
            flexContent = m,
            defaultPadding = topLevelBoxDefaultPadding,
            parentFlexDirection = topLevelFlexDirection,
            parentStyleDirection = topLevelStyleDirection,
            doOnFlexAction = logChatListener,
            flexNodes = adFlexBoxLayoutMap
        )
        // HORIZONTAL and BASELINE both lay children out in a row. Because the when has no else
        // branch, it must cover every BoxLayout value.
        val contentFlexDirection = when (m.layout) {
            BoxLayout.HORIZONTAL,
            BoxLayout.BASELINE -> {
                YogaFlexDirection.ROW
            }

            BoxLayout.VERTICAL -> {
                YogaFlexDirection.COLUMN
            }
        }
        // A child reporting null is replaced by this box's action, so a text with no action inside
        // a box with action A reports A. If both are null, null goes up and an outer box or the
        // section can supply its own action.
        val boxBoxAction: (FlexAction?) -> Unit = { messageAction ->
            logChatListener(messageAction ?: m.action)
        }
        var videoController: VideoController? = null
        for (content in m.contents) {
            // Children never get the top-level default padding, and they take this box's layout as
            // their parent direction. The style direction is passed through unchanged.
            val (childContent, subVideoController) = createContentLayout(
                t = content,
                topLevelBoxDefaultPadding = null,
                topLevelFlexDirection = contentFlexDirection,
                topLevelStyleDirection = topLevelStyleDirection,
                logChatListener = boxBoxAction,
                adFlexBoxLayoutMap = adFlexBoxLayoutMap,
                highlightKeywordsInFlexText = highlightKeywordsInFlexText
            )
            // A null child is a hidden nested box, which is left out of the view.
            if (childContent != null) {
                box.addView(childContent)
            }
            if (subVideoController != null) {
                // Overwrites any earlier controller, so the last one wins.
                videoController = subVideoController
            }
        }
        return box to videoController
    }

    /**
     * Wraps a section's content in a column YogaLayout. Returns no view, and drops the controller,
     * when the content is a hidden box.
     */
    private fun createTopLevelLayout(
        flexContent: FlexElement,
        bubbleStyle: FlexBubbleStyle?,
        topLevelBoxDefaultPadding: BoxPadding?,
        action: FlexAction?,
        isBody: Boolean,
        adFlexBoxLayoutMap: MutableMap<String, FlexView>?,
        highlightKeywordsInFlexText: List<String>
    ): Pair<YogaLayout?, VideoController?> {
        // The section's listener ends the chain: a null action falls back to the bubble action,
        // and if that is also null nothing is delivered.
        val (childContent, videoController) = createContentLayout(
            t = flexContent,
            topLevelBoxDefaultPadding = topLevelBoxDefaultPadding,
            topLevelFlexDirection = parentFlexDirection,
            topLevelStyleDirection = parentStyleDirection,
            logChatListener = { messageAction ->
                (messageAction ?: action)?.let(flexActionListenerDelegate)
            },
            adFlexBoxLayoutMap = adFlexBoxLayoutMap,
            highlightKeywordsInFlexText = highlightKeywordsInFlexText
        )
        if (childContent == null) return null to null
        val root = YogaLayout(context).apply {
            yogaNode.flexDirection = YogaFlexDirection.COLUMN
            addView(childContent)
            // Only the body stretches, and both the root and its content must grow so the body
            // fills the space left by the other sections.
            if (isBody) {
                childContent?.yogaNode?.flexGrow = 1f
                yogaNode.flexGrow = 1f
            }
            // The background is applied to the section root only when the style defines a color.
            bubbleStyle?.backgroundColor?.let {
                setBackgroundColor(it.value)
            }
        }
        return root to videoController
    }


    /**
     * [t]のViewを作成する
     */
    private fun createContentLayout(
        t: FlexElement,
        topLevelBoxDefaultPadding: BoxPadding?,
        topLevelFlexDirection: YogaFlexDirection,
        topLevelStyleDirection: YogaDirection,
        logChatListener: (FlexAction?) -> Unit,
        adFlexBoxLayoutMap: MutableMap<String, FlexView>?,
        highlightKeywordsInFlexText: List<String>
    ): Pair<YogaLayout?, VideoController?> {
        // Only the box and video branches can carry a controller; every other element type pairs
        // its view with null.
        val res = when (t) {
            is FlexBox -> {
                createBoxLayout(
                    t,
                    topLevelBoxDefaultPadding,
                    topLevelFlexDirection,
                    topLevelStyleDirection,
                    logChatListener,
                    adFlexBoxLayoutMap,
                    highlightKeywordsInFlexText
                )
            }

            is FlexText -> {
                FlexTextView(context).apply {
                    bind(
                        t,
                        topLevelFlexDirection,
                        topLevelStyleDirection,
                        logChatListener,
                        highlightKeywordsInFlexText,
                        fontScaleProvider = fontScaleProvider
                    )
                } to null
            }

            is FlexImage -> {
                ScaledImageFlexLayout(context).apply {
                    bindFlexContent(
                        flexContent = t,
                        parentFlexDirection = topLevelFlexDirection,
                        parentStyleDirection = topLevelStyleDirection,
                        doOnFlexAction = logChatListener,
                        imageLoader = imageLoader
                    )
                } to null
            }

            is FlexVideo -> {
                // The video view is the root of an inflated binding, and the controller keeps that
                // binding so it can drive the view later.
                val videoBinding = VideoBinding.inflate(layoutInflater)
                val controller = VideoController(
                    videoBinding,
                    videoContent = t,
                    isInBubbleVideoPlayerEnabled = isInBubbleVideoPlayerEnabled,
                    imageLoader = imageLoader,
                    videoBinder = videoBinder,
                    logChatListener = logChatListener
                )
                videoBinding.root to controller
            }

            is FlexIcon -> {
                ImageFlexLayout(context).apply {
                    bindFlexContent(
                        flexContent = t,
                        parentFlexDirection = topLevelFlexDirection,
                        parentStyleDirection = topLevelStyleDirection,
                        doOnFlexAction = logChatListener,
                        imageLoader = imageLoader,
                        fontScaleProvider = fontScaleProvider
                    )
                } to null
            }

            is FlexButton -> {
                TextFlexLayout(context).apply {
                    bindFlexContent(
                        flexContent = t,
                        parentFlexDirection = topLevelFlexDirection,
                        parentStyleDirection = topLevelStyleDirection,
                        doOnFlexAction = logChatListener,
                        fontScaleProvider = fontScaleProvider
                    )
                } to null
            }

            is FlexSeparator -> {
                FlexDividerView(context).apply { bindDivider(t, topLevelFlexDirection) } to null
            }

            is FlexSpacer -> {
                FlexClickableView(context).apply {
                    bindClickable(t, topLevelFlexDirection, logChatListener)
                } to null
            }

            is FlexFiller -> {
                SimpleFlexLayout(context).apply {
                    bindFlexContent(t, topLevelFlexDirection, logChatListener)
                } to null
            }
        }
        // This runs at every nesting level, so each box and leaf view gets the long-click handler;
        // a hidden box has no view and is skipped.
        res.first?.setOnLongClickListener { onLongClickAction(it) }
        return res
    }

    /**
     * Builds a divider from the default thickness and the given color, laid out as a column child
     * because sections are stacked vertically.
     */
    private fun createSeparatorView(
        separatorColor: FlexColor?
    ): FlexDividerView {
        val t = FlexSeparator(Dimension3.DEFAULT.get(), separatorColor)
        return FlexDividerView(context).apply { bindDivider(t, YogaFlexDirection.COLUMN) }
    }


    /**
     * SENDER boxes appear only on the user's own messages and RECEIVER boxes only on other
     * people's messages.
     */
    private fun isVisibleOn(isMyMessage: Boolean, visibleOn: BubbleSide): Boolean =
        visibleOn == if (isMyMessage) BubbleSide.SENDER else BubbleSide.RECEIVER

    /**
     * The separator above the body uses the body style. It appears only when the body follows a
     * header or a hero and that style sets separator to true.
     */
    private fun createTopSeparator(flexBubble: FlexBubble): YogaLayout? {
        val bubbleStyle = flexBubble.styles?.body
        if (flexBubble.run { (hasHeader || hasHero) && hasBody } &&
            bubbleStyle?.separator == true
        ) {
            return createSeparatorView(
                separatorColor = bubbleStyle.separatorColor
            )
        }
        return null
    }

    private fun createBodyLayout(
        flexBubble: FlexBubble,
        adFlexBoxLayoutMap: MutableMap<String, FlexView>?,
        highlightKeywordsInFlexText: List<String>
    ): YogaLayout? {
        // A bubble with no body yields no body view, and the top and bottom separators are decided
        // independently of this.
        val t = flexBubble.body ?: return null
        val bubbleStyle = flexBubble.styles?.body
        // With a footer the body uses the body padding, and without one it uses bodyNoFooter.
        val topLevelBoxDefaultPadding = when {
            // footerの有無でデフォルトのpaddingの決め方が変わる
            flexBubble.footer != null -> {
                flexBubble.size.defaultPadding.body
            }

            else -> {
                flexBubble.size.defaultPadding.bodyNoFooter
            }
        }
        // The body is the only section that stretches (isBody true) and the only one given the ad
        // map. Any video controller found in the body is dropped.
        return createTopLevelLayout(
            t,
            bubbleStyle,
            topLevelBoxDefaultPadding,
            flexBubble.action,
            true,
            adFlexBoxLayoutMap,
            highlightKeywordsInFlexText
        ).first
    }

    /**
     * The separator above the footer uses the footer style and needs a footer plus at least one
     * earlier section.
     */
    private fun createBottomSeparator(flexBubble: FlexBubble): YogaLayout? {
        val bubbleStyle = flexBubble.styles?.footer
        if (flexBubble.run { (hasHeader || hasHero || hasBody) && hasFooter } &&
            bubbleStyle?.separator == true
        ) {
            return createSeparatorView(
                separatorColor = bubbleStyle.separatorColor
            )
        }
        return null
    }

    private fun createFooterLayout(
        flexBubble: FlexBubble,
        highlightKeywordsInFlexText: List<String>
    ): YogaLayout? {
        val t = flexBubble.footer ?: return null
        val bubbleStyle = flexBubble.styles?.footer
        // The footer, like the header and hero, gets no ad map.
        return createTopLevelLayout(
            t,
            bubbleStyle,
            flexBubble.size.defaultPadding.footer,
            flexBubble.action,
            false,
            null,
            highlightKeywordsInFlexText
        ).first
    }

    private fun createHeaderLayout(
        flexBubble: FlexBubble,
        highlightKeywordsInFlexText: List<String>
    ): YogaLayout? {
        val t = flexBubble.header ?: return null
        val bubbleStyle = flexBubble.styles?.header
        return createTopLevelLayout(
            t,
            bubbleStyle,
            flexBubble.size.defaultPadding.header,
            flexBubble.action,
            false,
            null,
            highlightKeywordsInFlexText
        ).first
    }

    /**
     * The separator between header and hero uses the hero style and needs both sections present.
     */
    private fun createMiddleSeparator(flexBubble: FlexBubble): YogaLayout? {
        val bubbleStyle = flexBubble.styles?.hero
        if (flexBubble.run { hasHeader && hasHero }
            && bubbleStyle?.separator == true
        ) {
            return createSeparatorView(
                separatorColor = bubbleStyle.separatorColor
            )
        }
        return null
    }

    /**
     * Builds the hero and, unlike the other sections, keeps the controller so buildLayouts can
     * return it.
     */
    private fun createSubLayout(
        flexBubble: FlexBubble,
        highlightKeywordsInFlexText: List<String>
    ): Pair<YogaLayout?, VideoController?> {
        val t = flexBubble.hero ?: return null to null
        val bubbleStyle = flexBubble.styles?.hero
        return createTopLevelLayout(
            t,
            bubbleStyle,
            flexBubble.size.defaultPadding.hero,
            flexBubble.action,
            false,
            null,
            highlightKeywordsInFlexText
        )
    }

    /**
     * [flexBubble]からheader、hero、body、footerとその間の区切り線のViewを作成し、
     * heroの[VideoController]と一緒に返す
     */
    fun buildLayouts(
        flexBubble: FlexBubble,
        adFlexBoxLayoutMap: MutableMap<String, FlexView>,
        highlightKeywordsInFlexText: List<String>
    ): Pair<List<YogaLayout>, VideoController?> {
        // The hero is built first to get its controller, but the list still puts it in display
        // order. listOfNotNull drops missing sections and separators, so a bubble with only a body
        // and a footer, whose footer style enables the separator, gives [body, separator, footer].
        val (subLayout, videoController) = createSubLayout(flexBubble, highlightKeywordsInFlexText)
        return listOfNotNull(
            createHeaderLayout(flexBubble, highlightKeywordsInFlexText),
            createMiddleSeparator(flexBubble),
            subLayout,
            createTopSeparator(flexBubble),
            createBodyLayout(flexBubble, adFlexBoxLayoutMap, highlightKeywordsInFlexText),
            createBottomSeparator(flexBubble),
            createFooterLayout(flexBubble, highlightKeywordsInFlexText),
        ) to videoController
    }
}
