/*
 * Renders a FlexButton as a single-line label inside a Yoga layout. bindFlexContent first applies
 * layout defaults to the layout itself. It then builds an AppCompatTextView, sets its text, size,
 * color and padding, gives it a background that tints when pressed, optionally enables
 * shrink-to-fit, and adds it. The text view's Yoga node is then aligned by the button's gravity,
 * allowed to grow, and given the button's height. A click on the text reports the button's action,
 * a click elsewhere reports null, and long clicks go to the listener last set on this layout.
 */
package app.flex.view

import android.content.Context
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.graphics.drawable.StateListDrawable
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.ColorUtils
import androidx.core.view.ViewCompat
import androidx.core.widget.TextViewCompat
import app.flex.FlexButton
import app.flex.Gravity
import app.flex.ShrinkMode
import app.flex.action.MessageAction
import app.flex2.FontScaleProvider
import app.resources.misc.AnimatorIds
import app.resources.misc.BoolIds
import app.resources.misc.DimenIds
import com.facebook.yoga.YogaAlign
import com.facebook.yoga.YogaDirection
import com.facebook.yoga.YogaFlexDirection
import com.facebook.yoga.android.YogaLayout

class TextFlexLayout(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : YogaLayout(context, attrs, defStyleAttr) {

    fun bindFlexContent(
            flexContent: FlexButton,
            parentFlexDirection: YogaFlexDirection,
            parentStyleDirection: YogaDirection,
            doOnFlexAction: (MessageAction?) -> Unit,
            fontScaleProvider: FontScaleProvider?
    ) {
        applyLayoutDefaults(
                this,
                flexContent.flex,
                parentFlexDirection,
                flexContent.margin,
                parentStyleDirection,
                flexContent.positionType,
                flexContent.offset
        )

        val textView = AppCompatTextView(context)
        bindText(textView, flexContent, parentStyleDirection, fontScaleProvider)
        applyPressedBackground(textView, flexContent)
        // applyAutoSize reads textView.textSize as its upper bound, so it must run after bindText
        // has set the size.
        applyAutoSize(textView, flexContent.adjustMode)
        textView.setOnLongClickListener { relayLongClick(it) }
        addView(textView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)

        val yogaNode = this.getYogaNodeForView(textView)
        // The when covers every Gravity value, so a new value needs a branch here.
        yogaNode.alignSelf = when (flexContent.gravity) {
            Gravity.TOP -> YogaAlign.FLEX_START
            Gravity.CENTER -> YogaAlign.CENTER
            Gravity.BOTTOM -> YogaAlign.FLEX_END
            Gravity.BASELINE -> YogaAlign.BASELINE
        }
        // The text view grows to fill the free space along the layout's main axis, with a fixed
        // height taken from the button.
        yogaNode.flexGrow = 1f
        yogaNode.setHeight(flexContent.height.getHeight(resources))

        textView.setOnClickListener { relayClick(doOnFlexAction, flexContent, it) }
        this.setOnClickListener { relayEmptyClick(doOnFlexAction, it) }
    }

    private fun applyPressedBackground(
            textView: TextView,
            flexContent: FlexButton
    ) {
        // compositeColors keeps the pressed color's alpha, so a translucent pressed color tints
        // the background instead of replacing it, e.g. half-transparent black over white gives mid
        // gray.
        val backgroundColor = flexContent.getBackgroundColor(textView.resources)
        // Trykt farge blir lagt oppå bakgrunnsfargen
        val pressedColor = ColorUtils.compositeColors(
                ResourcesCompat.getColor(textView.resources, AnimatorIds.pressedColor, null),
                backgroundColor
        )

        // The shape must exist as a resource; if it is missing, checkNotNull throws
        // IllegalStateException.
        val shapeDrawable = checkNotNull(
                ResourcesCompat.getDrawable(textView.resources, BoolIds.pressedDrawable, null)
        )

        textView.background = PressedColorDrawable(shapeDrawable, backgroundColor, pressedColor)
    }

    private fun bindText(
            textView: TextView,
            flexContent: FlexButton,
            parentStyleDirection: YogaDirection,
            fontScaleProvider: FontScaleProvider?
    ) {
        // Line breaks become spaces because the label is limited to one line, and a missing label
        // shows empty text.
        textView.text = flexContent.action.label?.replace("\n", " ") ?: ""
        if (parentStyleDirection == YogaDirection.RTL) {
            ViewCompat.setLayoutDirection(textView, ViewCompat.LAYOUT_DIRECTION_RTL)
        }
        // The base size is multiplied by the provider's fontScale only when scaling is enabled and
        // a provider exists, otherwise by 1; e.g. 14 px at scale 1.3 gives 18.2 px.
        val textSize = textView.resources.getDimension(DimenIds.textSize) * if (flexContent.isScalingEnabled)
                fontScaleProvider?.fontScale ?: 1.0f else 1.0f
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
        textView.gravity = android.view.Gravity.CENTER
        textView.setTextColor(flexContent.getTextColor(textView.resources))
        val horizontalPadding = textView.resources.getDimensionPixelSize(DimenIds.horizontalPadding)
        textView.setPadding(horizontalPadding, 0, horizontalPadding, 0)
        textView.maxLines = 1
        textView.ellipsize = TextUtils.TruncateAt.END
    }

    private fun applyAutoSize(
            textView: TextView,
            shrinkMode: ShrinkMode
    ) {
        // Shrink-to-fit steps the size down in 1 px steps from the size just set, to no less than
        // 1 px. Other modes keep the fixed size and rely on the end ellipsis.
        if (shrinkMode == ShrinkMode.SHRINK_TO_FIT) {
            TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(
                    /* textView = */
                    textView,
                    /* autoSizeMinTextSize = */
                    1,
                    /* autoSizeMaxTextSize = */
                    textView.textSize.toInt(),
                    /* autoSizeStepGranularity = */
                    1,
                    /* unit = */
                    TypedValue.COMPLEX_UNIT_PX
            )
        }
    }

    private fun relayLongClick(
            view: View
    ): Boolean {
        return longClickListener?.onLongClick(view) ?: false
    }

    private fun relayClick(
            doOnFlexAction: (MessageAction?) -> Unit,
            flexContent: FlexButton,
            view: View
    ) {
        doOnFlexAction(flexContent.action)
    }

    private fun relayEmptyClick(
            doOnFlexAction: (MessageAction?) -> Unit,
            view: View
    ) {
        doOnFlexAction(null)
    }

    private var longClickListener: OnLongClickListener? = null

    override fun setOnLongClickListener(listener: OnLongClickListener?) {
        super.setOnLongClickListener(listener)
        this.longClickListener = listener
    }

    /**
     * The pressed and default states share one drawable, so only the color filter tells them
     * apart.
     */
    private class PressedColorDrawable(
            drawable: Drawable,
            private val normalColor: Int,
            private val pressedColor: Int
    ) : StateListDrawable() {
        init {
            addState(intArrayOf(android.R.attr.state_pressed), drawable)
            addState(IntArray(0), drawable)
        }

        /**
         * The drawable always reports itself as stateful, so the view passes its state changes to
         * onStateChange.
         */
        override fun isStateful(): Boolean {
            return true
        }

        override fun onStateChange(
                states: IntArray
        ): Boolean {
            // SRC_IN keeps the shape's alpha and replaces its color with the pressed or normal
            // color.
            setColorFilter(
                    if (android.R.attr.state_pressed in states) pressedColor else normalColor,
                    PorterDuff.Mode.SRC_IN
            )
            return super.onStateChange(states)
        }
    }

}
