package app.otp

import androidx.compose.ui.unit.Dp

/** The PIN field's sizes (Dimensions) under the names that the field and its boxes read. */
internal object PinCodeDimens {
    val minFieldWidth: Dp get() = Dimensions.minWidth
    val maxFieldWidth: Dp get() = Dimensions.maxWidth
    val boxSpacing: Dp get() = Dimensions.paddingSmall
    val boxAspectRatio: Float get() = Dimensions.aspectRatio
}
