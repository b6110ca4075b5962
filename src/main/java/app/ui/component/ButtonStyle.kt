package app.ui.component

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/** The sizes of a button (ButtonKt): padding, minimum size and font size, from the full button down to inline ones. */
enum class ButtonStyle(val contentPadding: PaddingValues, val minWidth: Dp, val minHeight: Dp, val fontSize: TextUnit) {
    Default(PaddingValues(horizontal = 16.dp, vertical = 12.dp), 64.dp, 48.dp, 16.sp),
    Compact(PaddingValues(horizontal = 12.dp, vertical = 6.dp), 48.dp, 32.dp, 14.sp),
    Inline1(PaddingValues(horizontal = 8.dp, vertical = 4.dp), 0.dp, 28.dp, 14.sp),
    Inline2(PaddingValues(horizontal = 4.dp, vertical = 2.dp), 0.dp, 24.dp, 12.sp),
}
