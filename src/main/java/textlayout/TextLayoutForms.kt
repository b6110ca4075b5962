package textlayout

import androidx.compose.ui.text.TextLayoutResult

// Compose's text layout result under the name the coupon detail's terms text reads it by.
typealias TextLayout = TextLayoutResult

/** Whether the text was cut off (by its line limit or size). */
val TextLayoutResult.hasOverflow: Boolean get() = hasVisualOverflow
