package app.ui.component

import androidx.compose.ui.graphics.Color

import androidx.compose.foundation.shape.RoundedCornerShape

object NoticeBannerDefaults {

    val overlayColor = x1.y1_2.k(Color.Black, 0.32f, 0.0f, 0.0f, 0.0f, 14, null)

    val iconSize = k3.h_2.g(16f)

    val spacing = k3.h_2.g(8f)

    // Only the top corners are rounded
    val shape: RoundedCornerShape = j0.g_2.e(spacing, spacing, 0.0f, 0.0f, 12, null)

    val buttonSize = k3.h_2.g(16f)

    /** The dimming behind a bottom sheet. */
    val backgroundColor get() = overlayColor

    /** The rounding of a bottom sheet's top corners (BottomSheetMenu). */
    val cornerRadius = androidx.compose.ui.unit.Dp(16f)

    /** A modal bottom sheet's shape and scrim, as the shipping screens name them. */
    val sheetShape get() = shape

    val scrimColor get() = overlayColor

    /** The same sheet shape, under the name that the coupon screens' sheet layout reads. */
    val padding get() = shape

    /** The dim overlay over an image that is still uploading (the product image slots). */
    val dimColor get() = overlayColor
}
