package z

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable

// foundation's lazy list state under the decompiled code's short names.

typealias n_2 = LazyListState

object w_2 {
    @Composable
    fun a(): LazyListState = rememberLazyListState()
}
