/*
 * Draws one row of the folder selection sheet, for the SpamMode at the given lazy-list index. It
 * compares that mode with getCategory(selectedState) to decide whether the row is selected. It
 * passes the same flag to the click handler, the icon and the trailing chip, so all three agree.
 * The first row also carries the FocusRequester that FolderSelectionSheet creates and hands to its
 * launched effect.
 */
package chat.threadlist

import analytics.AnalyticsTracker
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.call
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.navigation.NavHostController
import app.ui.component.BottomSheetMenuItem
import kotlin.enums.EnumEntries
import spam.detection.SpamMode

/**
 * When FolderSelectionMenuContent builds this class, items and types are the same SpamMode.entries
 * list; rows are read through items, but the last-row test uses types.
 */
class FolderItemContent(
    private val items: List<SpamMode>,
    private val focusRequester: FocusRequester,
    private val types: EnumEntries<SpamMode>,
    private val selectedState: State<SpamMode>,
    private val index: Int,
    private val tracker: AnalyticsTracker?,
    private val trackingLabel: String,
    private val navigator: NavHostController,
    private val scope: ColumnScope,
) : (LazyItemScope, Int, Composer, Int) -> Unit {
    override fun invoke(
        itemScope: LazyItemScope,
        itemIndex: Int,
        composer: Composer,
        changed: Int,
    ) {
        var localChanged = changed
        if ((localChanged and 0x00000006) == 0) {
            localChanged = localChanged or if (composer.changed(itemScope)) 0x00000004 else 0x00000002
        }
        if ((localChanged and 0x00000030) == 0) {
            // If the caller gave no bits for itemIndex, the composer compares the index with its
            // last value: 0x20 is added when it changed, 0x10 when it is the same.
            localChanged = localChanged or if (composer.changed(itemIndex)) 0x00000020 else 0x00000010
        }
        // The row is skipped only when (localChanged and 0x93) equals 0x92 and the composer may
        // skip; a row whose index bits read 0x20 never matches 0x92, so it is always recomposed.
        if ((localChanged and 0x00000093) != 0x00000092 || !composer.skipping) {
            if (isTraceInProgress()) {
                traceEventStart(
                    -1091073711,
                    localChanged,
                    -1,
                    "androidx.compose.foundation.lazy.itemsIndexed.<anonymous> (LazyDsl.kt:188)"
                )
            }

            val item = items[itemIndex]

            composer.startReplaceGroup(-1795817033)
            val selected = getCategory(selectedState) == item
            // Only the first item takes the sheet's initial focus.
            val focusModifier = if (itemIndex == 0) {
                // focusable gives the focus requester a target that can hold focus; rows at index
                // 1 and above get the plain Modifier.
                Modifier.then(
                    Modifier.focusRequester(focusRequester).focusable(
                        enabled = true,
                        interactionSource = null,
                    )
                )
            } else {
                Modifier
            }
            // isAfterLast is true for every row except the last; for example, with three entries,
            // indices 0 and 1 give true and index 2 gives false.
            val isAfterLast = itemIndex != types.lastIndex
            // Each slot lambda is remembered under its own key, and the click handler is rebuilt
            // on every pass with the current selected flag, so a tap acts on the selection shown
            // at the last composition.
            composer.call { BottomSheetMenuItem(
                title = rememberComposableLambda(-2125639648, true, TagTitleTextLambda(item, index), composer, 54),
                onClick = FolderItemClickHandler(
                    tracker = tracker,
                    trackingLabel = trackingLabel,
                    spamMode = item,
                    isSelected = selected,
                    navigator = navigator,
                ),
                modifier = focusModifier,
                enabled = false,
                isSelected = selected,
                iconColor = 0L,
                textColor = 0L,
                icon = rememberComposableLambda(-1882628231, true, TagIconContent(item, selected), composer, 54),
                trailingContent = rememberComposableLambda(606354712, true, TagChipContent(scope, selected), composer, 54),
                isAfterLast = isAfterLast,
                subtitle = null,
                composer,
                113246214,
                0,
                1128,
            ) }

            composer.endReplaceGroup()

            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    }

}
