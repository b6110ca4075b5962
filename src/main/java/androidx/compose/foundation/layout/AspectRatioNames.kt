package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier

/** AspectRatioKt in the decompiled form: b is aspectRatio(ratio, matchHeightConstraintsFirst)$default (mask bit 1 leaves the flag false). */
object AspectRatioNames {
    fun b(modifier: Modifier, ratio: Float, matchHeightConstraintsFirst: Boolean, mask: Int, marker: Any?): Modifier =
        modifier.aspectRatio(ratio, mask and 2 == 0 && matchHeightConstraintsFirst)
}

typealias AspectRatioKt = AspectRatioNames
