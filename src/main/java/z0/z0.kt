/*
 * `h_2.a` remembers a PullRefreshState inside `composer.call` and wraps it in `g_2`. `e_2.d` and
 * `c_2.d` unwrap that same `g_2` for the gesture modifier and the indicator, so the drag and the
 * drawn spinner follow one state. Callers pass raw Floats, Longs and bit masks, which are turned
 * into dp and Color here.
 */
@file:OptIn(ExperimentalMaterialApi::class)

package z0

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.MaterialTheme
import androidx.compose.material.contentColorFor
import androidx.compose.material.pullrefresh.PullRefreshDefaults
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.PullRefreshState
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.call
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

// material's pull-to-refresh under the decompiled code's short names: g_2 holds the PullRefreshState (j is
// its stability flag), h_2.a remembers it, e_2.d is the pullRefresh modifier, c_2.d the indicator.

class g_2(val state: PullRefreshState) {
    companion object {
        const val j = 0
    }
}

object h_2 {
    /**
     * Bits 4 and 8 of default choose the library's threshold and offset. Otherwise the Floats are
     * read as dp, so 80f becomes 80.dp. Bits 1 and 2 are never read, so refreshing and onRefresh
     * are always taken as passed.
     */
    fun a(refreshing: Boolean, onRefresh: () -> Unit, refreshThreshold: Float, refreshingOffset: Float, composer: Composer, changed: Int, default: Int): g_2 =
        g_2(composer.call {
            rememberPullRefreshState(
                refreshing, onRefresh,
                if (default and 4 != 0) PullRefreshDefaults.RefreshThreshold else refreshThreshold.dp,
                if (default and 8 != 0) PullRefreshDefaults.RefreshingOffset else refreshingOffset.dp,
            )
        })
}

object e_2 {
    /**
     * Bit 2 of mask forces enabled to true, whatever value enabled carries.
     */
    fun d(modifier: Modifier, state: g_2, enabled: Boolean, mask: Int, marker: Any?): Modifier =
        modifier.pullRefresh(state.state, mask and 2 != 0 || enabled)
}

object c_2 {
    fun d(refreshing: Boolean, state: g_2, modifier: Modifier?, backgroundColor: Long, contentColor: Long, scale: Boolean, composer: Composer, changed: Int, default: Int) =
        composer.call {
            // Colours arrive as raw Long bits and are rebuilt through Color(ULong). Bit 8 takes
            // the theme's surface colour instead.
            val background = if (default and 8 != 0) MaterialTheme.colors.surface else Color(backgroundColor.toULong())
            // Bit 16 derives the content colour from the background chosen just above. Bit 32
            // passes false for scale, whatever scale holds.
            PullRefreshIndicator(
                refreshing, state.state, modifier ?: Modifier, background,
                if (default and 16 != 0) contentColorFor(background) else Color(contentColor.toULong()),
                default and 32 == 0 && scale,
            )
        }
}
