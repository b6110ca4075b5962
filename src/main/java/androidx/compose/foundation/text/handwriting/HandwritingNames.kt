@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package androidx.compose.foundation.text.handwriting

// Compose foundation's stylus handwriting (StylusHandwritingKt) under the decompiled code's short names.

/** StylusHandwritingKt: a and b are the handwriting bounds' horizontal and vertical offsets. */
object a_2 {
    fun a() = HandwritingBoundsHorizontalOffset

    fun b() = HandwritingBoundsVerticalOffset
}
