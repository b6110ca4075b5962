/*
 * Content for an animated visibility scope that lays out the package tab row as a full-width
 * LazyRow that wraps its height. The row's items come from StickerPackRowBuilder, which receives
 * every constructor value unchanged, so the same pager, scope, selected index and selection state
 * reach each tab's click action. The background colour is read from t1_2 through the composer on
 * each call.
 */
package sticker.panel

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.call
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.linecorp.renvizo.chat.sticker.domain.model.StickerPackage
import com.linecorp.renvizo.core.common.result.Result
import kotlinx.coroutines.CoroutineScope
import s0.t1_2

internal class StickerRowVisibilityContent(
    private val result: Result<List<StickerPackage>>,
    private val gridState: PagerState,
    private val scope: CoroutineScope,
    private val selectedIndex: Int,
    private val pagerState: MutableState<Int>,
) : (AnimatedVisibilityScope, Composer, Int) -> Unit {
    override fun invoke(
        animatedScope: AnimatedVisibilityScope,
        composer: Composer,
        changed: Int,
    ) {
        if (isTraceInProgress()) {
            traceEventStart(
                -902683718,
                changed,
                -1,
                "com.linecorp.renvizo.chat.sticker.presentation.StickerPanel.<anonymous>.<anonymous>.<anonymous> (StickerPanel.kt:252)",
            )
        }
        // 12 dp of horizontal padding frames the tabs, which also use 12 dp of end padding between
        // them. The builder runs when the row builds its item list, not here, so it reads the
        // result as it was captured at construction.
        composer.call { LazyRow(
            modifier = Modifier
                .background(t1_2.a.a(composer, t1_2.b).o())
                .fillMaxWidth()
                .wrapContentHeight(),
            contentPadding = PaddingValues(horizontal = 12.dp, vertical = 4.dp),
            content = StickerPackRowBuilder(
                result = result,
                gridState = gridState,
                scope = scope,
                selectedIndex = selectedIndex,
                pagerState = pagerState,
            ),
        ) }
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }
}
