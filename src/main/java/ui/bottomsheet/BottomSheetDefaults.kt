/*
 * Holds bottom sheet defaults for shape, container and scrim colours and window insets, each
 * exposed through a composable getter so it is read inside composition.
 */
package ui.bottomsheet

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.only
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.ui.component.NoticeBannerDefaults
import s0.t1_2

object BottomSheetDefaults {
    private val sheetPeekHeight: Dp = 56.dp
    private val sheetInnerPadding: Dp = 16.dp

    val ExpandedShape: Shape
        @Composable get() = NoticeBannerDefaults.padding
    val ContainerColor: Long
        @Composable get() = t1_2.a().o()
    val ScrimColor: Long
        @Composable get() = NoticeBannerDefaults.getOverlayColor()

    /**
     * Keeps only the WindowInsetsSides.h sides of the safe-drawing insets.
     */
    internal val windowInsets: WindowInsets
        @Composable get() = WindowInsets.safeDrawing.only(WindowInsetsSides.h)
}
