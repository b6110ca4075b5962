package app.ui

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.unit.LayoutDirection

/** These paddings and [other]'s, side by side added (a list's own padding and a system bar's inset). */
fun PaddingValues.addPaddingValues(other: PaddingValues): PaddingValues {
    val self = this
    return object : PaddingValues {
        override fun calculateLeftPadding(layoutDirection: LayoutDirection) =
            self.calculateLeftPadding(layoutDirection) + other.calculateLeftPadding(layoutDirection)
        override fun calculateTopPadding() = self.calculateTopPadding() + other.calculateTopPadding()
        override fun calculateRightPadding(layoutDirection: LayoutDirection) =
            self.calculateRightPadding(layoutDirection) + other.calculateRightPadding(layoutDirection)
        override fun calculateBottomPadding() = self.calculateBottomPadding() + other.calculateBottomPadding()
    }
}

/** [first]'s paddings and [second]'s added, in the two-argument form that the dashboard's reordering list calls. */
@JvmName("addPaddingValuesOf")
fun addPaddingValues(first: PaddingValues, second: PaddingValues): PaddingValues = first.addPaddingValues(second)
