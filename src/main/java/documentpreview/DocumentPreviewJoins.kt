package documentpreview

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.call
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.layout.wrapContentWidth
import app.ui.component.GenericErrorPlaceholderScope
import com.google.accompanist.systemuicontroller.SystemUiController
import net.engawapg.lib.zoomable.ZoomState

// The document preview's calls of library members under short names, each handed to the library.

/** zoomable's ZoomState: q the scale, o and p the offsets, m changeScale to a scale about a position. */
internal fun ZoomState.q(): Float = scale
internal fun ZoomState.o(): Float = offsetX
internal fun ZoomState.p(): Float = offsetY
internal suspend fun ZoomState.m(scale: Float, position: Offset) = changeScale(scale, position)

/** accompanist's SystemUiController: b shows or hides the system bars. */
internal fun SystemUiController.b(visible: Boolean) { isSystemBarsVisible = visible }

/** The error placeholder's RefreshButton in the decompiled call form (a mask bit set leaves that argument to its default). */
internal fun GenericErrorPlaceholderScope.RefreshButton(
    modifier: Modifier?, enabled: Boolean, onClick: () -> Unit, composer: Composer, changed: Int, default: Int,
) = composer.call {
    RefreshButton(modifier ?: Modifier, if (default and 2 != 0) true else enabled, onClick)
}

/** The empty Modifier under its short name. */
internal val Modifier.Companion.u_3: Modifier get() = Modifier

/** The composer's current composite key hash, as the inlined rows and boxes read it. */
internal val Composer.compositeKeyHash: Int get() = compoundKeyHash

/** The composer calls of the inlined boxes: g inserting, C the remembered value, s its update, D apply. */
internal fun Composer.g(): Boolean = inserting
internal fun Composer.C(): Any? = rememberedValue()
internal fun Composer.s(value: Any?) = updateRememberedValue(value)
internal fun <V, T> Composer.D(value: V, block: T.(V) -> Unit) = apply(value, block)

/** LazyItemScope's fillParentMaxWidth(fraction)$default in the decompiled form (mask bit 0 leaves the fraction at 1). */
internal object LazyItemScopeCalls {
    fun f(scope: LazyItemScope, modifier: Modifier, fraction: Float, mask: Int, marker: Any?): Modifier =
        with(scope) { modifier.fillParentMaxWidth(if (mask and 1 != 0) 1f else fraction) }
}

/** SizeKt's wrapContentWidth(align, unbounded)$default (mask bits 0 and 1 leave them at CenterHorizontally and false). */
internal fun androidx.compose.foundation.layout.j0_2.G(
    modifier: Modifier, align: androidx.compose.ui.Alignment.Horizontal?, unbounded: Boolean, mask: Int, marker: Any?,
): Modifier = modifier.wrapContentWidth(
    if (mask and 1 != 0) androidx.compose.ui.Alignment.CenterHorizontally else align!!, mask and 2 == 0 && unbounded,
)
