/*
 * Renders one FlexText as a YogaLayout that holds a single AppCompatTextView. bind first lays out
 * this container, then bindFlexText builds the text view: it builds the spannable, adds
 * highlights, and sets line limits, gravity, size, shrink-to-fit and line spacing. The child is
 * added last, and its Yoga node gets alignSelf and flex style while the container gets
 * justifyContent and a baseline that comes from the text. Clicks on the text view pass
 * flexContent.action and clicks on the container pass null; long clicks on the text view go
 * through the container's performLongClick.
 */
package app.flex.view

import android.content.Context
import android.graphics.Typeface
import android.text.ParcelableSpan
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StrikethroughSpan
import android.text.style.StyleSpan
import android.text.style.UnderlineSpan
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.view.ViewTreeObserver
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.ViewCompat
import androidx.core.widget.TextViewCompat
import app.flex.Alignment
import app.flex.FlexText
import app.flex.FontStyle
import app.flex.FontWeight
import app.flex.Gravity
import app.flex.LineSpacing
import app.flex.ShrinkMode
import app.flex.TextDecoration
import app.flex.action.MessageAction
import app.flex2.FontScaleProvider
import app.resources.misc.R
import com.facebook.yoga.YogaAlign
import com.facebook.yoga.YogaDirection
import com.facebook.yoga.YogaFlexDirection
import com.facebook.yoga.YogaJustify
import com.facebook.yoga.android.YogaLayout
import android.view.Gravity as ViewGravity

internal class FlexTextView(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : YogaLayout(context, attrs, defStyleAttr) {

    /**
     * Resolved once when the view is built; text and spans fall back to it when no color is given.
     */
    private val defaultTextColor = ResourcesCompat.getColor(resources, R.color.flex_text_default, null)

    private val spanHelper = TextHighlighter()

    /**
     * Copy of the listener given to this layout, so the text view can forward long clicks to it.
     */
    private var longClickListener: OnLongClickListener? = null

    private fun setAccessibilityHeading(
        view: TextView,
        headingEnabled: Boolean,
    ) {
        if (headingEnabled) {
            ViewCompat.setAccessibilityHeading(view, true)
        }
    }

    private fun setGravityForAlign(
        view: TextView,
        align: Alignment,
        headingEnabled: Boolean,
    ) {
        // The flag is true only when the parent style direction is RTL, and then START and END
        // swap sides. For example, START becomes RIGHT and END becomes LEFT, while CENTER is the
        // same in both directions.
        view.gravity =
            when (align) {
                Alignment.CENTER -> ViewGravity.CENTER_HORIZONTAL
                Alignment.START ->
                    if (headingEnabled) {
                        ViewGravity.RIGHT
                    } else {
                        ViewGravity.LEFT
                    }

                Alignment.END ->
                    if (headingEnabled) {
                        ViewGravity.LEFT
                    } else {
                        ViewGravity.RIGHT
                    }
            }
    }

    private fun applyMaxLines(
        textView: TextView,
        wrap: Boolean,
        maxLines: Int?,
    ) {
        // wrap=false forces one line with an ending ellipsis. wrap=true with maxLines=3 gives
        // three lines. wrap=true with maxLines null or 0 leaves the text view's own settings
        // unchanged.
        if (!wrap) {
            textView.maxLines = 1
            textView.ellipsize = TextUtils.TruncateAt.END
        } else if (maxLines != null && maxLines > 0) {
            textView.maxLines = maxLines
            textView.ellipsize = TextUtils.TruncateAt.END
        }
    }

    private fun applyStyleSpan(string: SpannableString, style: FontStyle, weight: FontWeight) {
        when {
            // Italic and bold together are checked first, so they become BOLD_ITALIC rather than
            // only the first match. Any other weight than BOLD counts as regular.
            style == FontStyle.ITALIC && weight == FontWeight.BOLD ->
                string.attachSpan(StyleSpan(Typeface.BOLD_ITALIC))

            style == FontStyle.ITALIC ->
                string.attachSpan(StyleSpan(Typeface.ITALIC))

            weight == FontWeight.BOLD ->
                string.attachSpan(StyleSpan(Typeface.BOLD))

            else ->
                string.attachSpan(StyleSpan(Typeface.NORMAL))
        }
    }

    private fun bindFlexText(
        textView: TextView,
        flexContent: FlexText,
        parentStyleDirection: YogaDirection,
        highlightKeywordsInFlexText: List<String>,
        fontScaleProvider: FontScaleProvider?,
    ): TextView {
        // Computed once and used for both setTextSize and the upper bound of shrink-to-fit, so the
        // two stay equal.
        val textSize = flexContent.size.toPixels(
            res = textView.resources,
            fontScaleProvider = fontScaleProvider,
            isScalingEnabled = flexContent.isScalingEnabled,
        )
        val spannable = buildSpannable(flexContent, fontScaleProvider)

        textView.text = applyHighlights(spannable, textView.context, highlightKeywordsInFlexText)
        // Both calls take the same RTL test, so the heading flag and the mirrored gravity always
        // agree.
        setAccessibilityHeading(textView, parentStyleDirection == YogaDirection.RTL)
        applyMaxLines(textView, flexContent.wrap, flexContent.maxLines)
        setGravityForAlign(textView, flexContent.align, parentStyleDirection == YogaDirection.RTL)
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
        textView.applyShrinkToFit(flexContent.adjustMode, textSize)

        // forward long clicks to the listener set on this layout
        textView.setOnLongClickListener { longClickListener?.onLongClick(it) ?: false }

        textView.applyLineSpacing(flexContent.lineSpacing)

        return textView
    }

    private fun applyHighlights(
        spannable: Spannable,
        context: Context,
        highlightKeywordsInFlexText: List<String>,
    ): Spannable {
        // No keywords means the spannable is returned untouched and the helper is never called.
        if (highlightKeywordsInFlexText.isEmpty()) return spannable

        // Duplicate keywords are dropped by toSet before they reach the helper.
        spanHelper.highlightKeywords(
            flexText = spannable,
            keywords = highlightKeywordsInFlexText.toSet(),
            highlightColor = context.getColor(R.color.flex_text_highlight),
            highlightCurrentColor = context.getColor(R.color.flex_text_highlight_current),
        )
        // Returns the object that was passed in, not a value from the helper.
        return spannable
    }

    private fun buildSpannable(
        flexContent: FlexText,
        fontScaleProvider: FontScaleProvider?,
    ): Spannable =
        if (flexContent.contents.isNotEmpty()) {
            buildMultiSpanText(flexContent, fontScaleProvider)
        } else {
            SpannableString(replaceNewlines(flexContent.text, flexContent.wrap)).apply {
                applyDecoration(flexContent.decoration)
                applyStyleSpan(this, flexContent.style, flexContent.weight)
                attachSpan(ForegroundColorSpan(flexContent.color?.value ?: defaultTextColor))
            }
        }

    private fun buildMultiSpanText(
        flexContent: FlexText,
        fontScaleProvider: FontScaleProvider?,
    ): Spannable =
        SpannableStringBuilder().apply {
            // Spans are attached to each piece before it is appended, so each style covers only
            // that piece's range in the builder.
            flexContent.contents.forEach {
                append(
                    SpannableString(replaceNewlines(it.text, flexContent.wrap)).apply {
                        // The outer decoration and the piece's own decoration are both applied, so
                        // outer UNDERLINE with piece LINE_THROUGH gives both lines.
                        applyDecoration(flexContent.decoration)
                        applyDecoration(it.decoration)
                        applyStyleSpan(this, it.style, it.weight)
                        // Color falls back from the piece, to the whole FlexText, to
                        // defaultTextColor.
                        attachSpan(
                            ForegroundColorSpan(
                                it.color?.value ?: flexContent.color?.value
                                ?: defaultTextColor
                            )
                        )
                        // The size is truncated to whole pixels, so 15.9px becomes 15px. This
                        // piece size overrides the text view's size within its range.
                        attachSpan(
                            AbsoluteSizeSpan(
                                it.size.toPixels(
                                    res = resources,
                                    fontScaleProvider = fontScaleProvider,
                                    isScalingEnabled = flexContent.isScalingEnabled,
                                ).toInt()
                            )
                        )
                    }
                )
            }
        }

    private fun TextView.applyLineSpacing(lineSpacing: LineSpacing?) {
        // A null spacing keeps the text view's default line height and font padding.
        if (lineSpacing == null) return
        // make sure fontPadding is off (since we are taking control of line height)
        includeFontPadding = false

        val lineHeight = lineSpacing.toPixels(
            resources
        )
        // The extra height is added to each line, and the multiplier of 1 leaves the normal height
        // unscaled.
        setLineSpacing(lineHeight, 1f)
    }

    // Once this layout has been measured, give the text view the layout's width
    private fun setParentWidthAfterMeasured(textView: TextView) {
        // The listener stays registered and runs on every global layout until both measured
        // dimensions are positive. Only then does it remove itself and copy this layout's width
        // once.
        viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                val measuredWidth = this@FlexTextView.measuredWidth
                val measuredHeight = this@FlexTextView.measuredHeight
                if (measuredWidth > 0 && measuredHeight > 0) {
                    this@FlexTextView.viewTreeObserver.removeOnGlobalLayoutListener(this)

                    textView.width = this@FlexTextView.width
                }
            }
        })
    }

    override fun setOnLongClickListener(listener: OnLongClickListener?) {
        // The listener is kept both on the container and in the field that the text view forwards
        // to.
        super.setOnLongClickListener(listener)
        longClickListener = listener
    }

    fun bind(
        flexContent: FlexText,
        parentFlexDirection: YogaFlexDirection,
        parentStyleDirection: YogaDirection,
        doOnFlexAction: ((MessageAction?) -> Unit),
        highlightKeywordsInFlexText: List<String>,
        fontScaleProvider: FontScaleProvider?
    ) {
        // Flex, margin, position and offset go on the container, while the text node gets its own
        // flex style further down.
        applyLayoutDefaults(this, flexContent.flex, parentFlexDirection, flexContent.margin, parentStyleDirection,
            position = flexContent.positionType, offset = flexContent.offset)

        val flexTextView = bindFlexText(
            textView = AppCompatTextView(context),
            flexContent = flexContent,
            parentStyleDirection = parentStyleDirection,
            highlightKeywordsInFlexText = highlightKeywordsInFlexText,
            fontScaleProvider = fontScaleProvider,
        )
        setParentWidthAfterMeasured(flexTextView)

        // This replaces the forwarding listener set in bindFlexText. A long click now runs
        // performLongClick on the container, which calls the listener stored through super.
        flexTextView.setOnLongClickListener {
            performLongClick()
        }

        // MATCH_PARENT width, WRAP_CONTENT height. The width is set again in pixels by
        // setParentWidthAfterMeasured after layout.
        addView(flexTextView, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)

        // Only available after addView, because YogaLayout creates the child's node when the child
        // is added.
        val textNode = getYogaNodeForView(flexTextView)
        
        // Set align_self on the text node (text inside the view)
        textNode.alignSelf = when (flexContent.gravity) {
            // Vertical gravity maps to the child's cross-axis alignment, so BASELINE relies on the
            // baseline function set below.
            Gravity.TOP -> YogaAlign.FLEX_START
            Gravity.CENTER -> YogaAlign.CENTER
            Gravity.BOTTOM -> YogaAlign.FLEX_END
            Gravity.BASELINE -> YogaAlign.BASELINE
        }

        FlexStyles.applyFlexStyle(textNode, flexContent.flex, parentFlexDirection)

        // justify the text within this layout by its alignment
        yogaNode.justifyContent =
            when (flexContent.align) {
                Alignment.CENTER -> YogaJustify.CENTER
                Alignment.START -> YogaJustify.FLEX_START
                Alignment.END -> YogaJustify.FLEX_END
            }

        // Makes baseline alignment in a parent use the text's first baseline rather than the
        // container's edge.
        yogaNode.setBaselineFunction { node, _, _ ->
            flexTextView.baseline.toFloat()
        }

        // The text view's own click handler takes the click, so the container handler below runs
        // only for taps outside the text.
        flexTextView.setOnClickListener {
            invokeFlexAction(doOnFlexAction, flexContent, it)
        }

        // clicks on the container itself pass no action
        setOnClickListener { invokeAction(doOnFlexAction, it) }
    }

    private fun invokeFlexAction(
        doOnFlexAction: ((MessageAction?) -> Unit),
        flexContent: FlexText,
        view: View?
    ) {
        // The action may be null, and it is passed on unchanged.
        doOnFlexAction(flexContent.action)
    }

    private fun invokeAction(
        doOnFlexAction: ((MessageAction?) -> Unit),
        view: View?
    ) {
        // A tap on the container is always reported with a null action.
        doOnFlexAction(null)
    }

    private fun replaceNewlines(text: String, isWrapped: Boolean): String {
        // Only unwrapped text is flattened, for example "a\nb" becomes "a b". Wrapped text keeps
        // its line breaks.
        return if (!isWrapped) text.replace("\n", " ") else text
    }

    private fun TextView.applyShrinkToFit(
        shrinkMode: ShrinkMode,
        textSize: Float,
    ) {
        // Autosize runs from 1px up to the truncated text size in 1px steps. A size of 42.7 gives
        // a range of 1 to 42. Other modes leave autosize off.
        if (shrinkMode == ShrinkMode.SHRINK_TO_FIT) {
            TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(
                this,
                1,
                textSize.toInt(),
                1,
                TypedValue.COMPLEX_UNIT_PX,
            )
        }
    }

    private fun SpannableString.applyDecoration(decoration: TextDecoration) {
        // Any decoration other than these two adds no span.
        when (decoration) {
            TextDecoration.LINE_THROUGH -> this.attachSpan(StrikethroughSpan())
            TextDecoration.UNDERLINE -> this.attachSpan(UnderlineSpan())
            else -> {
                // do nothing
            }
        }
    }

    private fun SpannableString.attachSpan(span: ParcelableSpan) {
        // The span covers the whole string at the moment it is attached. EXCLUSIVE_EXCLUSIVE keeps
        // text inserted at either end from inheriting it.
        this.setSpan(
            span,
            0,
            this.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
        )
    }

    companion object {
        const val SPAN_PADDING = 8
    }
}
