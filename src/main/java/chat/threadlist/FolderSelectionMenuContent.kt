/*
 * Fills the selector sheet's lazy list with one row per SpamMode entry, in declaration order. Each
 * key comes from TagItemKeyLambda, applied through IndexedItemKeyFunction to the row's index and
 * mode. Every row gets the null content type from ItemTypeLookup, and each row is drawn by
 * FolderItemContent.
 */
package chat.threadlist

import analytics.AnalyticsTracker
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.focus.FocusRequester
import androidx.navigation.NavHostController
import spam.detection.SpamMode

internal class FolderSelectionMenuContent(
    private val focusRequester: FocusRequester,
    private val selectedState: State<SpamMode>,
    private val index: Int,
    private val tracker: AnalyticsTracker?,
    private val trackingLabel: String,
    private val navigator: NavHostController,
    private val scope: ColumnScope,
) : (LazyListScope) -> Unit {
    override fun invoke(lazyListScope: LazyListScope) {
        // The same entries list serves as the count, the key source, the type source and the row
        // data, so all four stay aligned by index.
        val types = SpamMode.entries
        val key = TagItemKeyLambda
        lazyListScope.items(
            count = types.size,
            key = IndexedItemKeyFunction(
                content = key,
                list = types,
            ),
            contentType = ItemTypeLookup(types),
            itemContent = composableLambdaInstance(-1091073711, true, FolderItemContent(
                items = types,
                focusRequester = focusRequester,
                types = types,
                selectedState = selectedState,
                index = index,
                tracker = tracker,
                trackingLabel = trackingLabel,
                navigator = navigator,
                scope = scope,
            ))
        )
    }

}
