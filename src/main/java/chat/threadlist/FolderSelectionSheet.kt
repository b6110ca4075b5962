/*
 * Draws the content given for the chat_category_selector destination. On its first composition it
 * remembers one FocusRequester and one effect block built around it. It launches that effect and
 * records a screen view under the sheet's tracking label. It then passes the requester and the
 * label to FolderSelectionMenuContent, which gives the requester to the first row and uses the
 * label for each row's click event.
 */
package chat.threadlist

import analytics.AnalyticsTracker
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.call
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.focus.FocusRequester
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.tracking.compose.screenViewingEffect
import app.ui.component.BottomSheetMenuContent
import kotlinx.coroutines.CoroutineScope
import spam.detection.SpamMode

internal class FolderSelectionSheet(
    private val selectedState: State<SpamMode>,
    private val index: Int,
    private val tracker: AnalyticsTracker?,
    private val navigator: NavHostController
) : (ColumnScope, NavBackStackEntry, Composer, Int) -> Unit {
    /**
     * This body has no skip check, so every call recomposes it; the remembered values keep the
     * requester and the effect the same across those calls.
     */
    override fun invoke(
        bottomSheet: ColumnScope,
        it: NavBackStackEntry,
        composer: Composer,
        changed: Int
    ) {
        if (isTraceInProgress()) {
            traceEventStart(
                -1841318613,
                changed,
                -1,
                "com.linecorp.renvizo.thread.presentation.compose.ChatThreadListScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous> (ChatThreadList.kt:625)"
            )
        }
        // remember { FocusRequester() }
        composer.startReplaceGroup(-831366094)
        var rememberedFocusRequester = composer.rememberedValue()
        // Composer.Empty means nothing is stored in this slot yet, so the requester is created
        // only on the first composition of this group.
        if (rememberedFocusRequester == Composer.Empty) {
            rememberedFocusRequester = FocusRequester()
            composer.updateRememberedValue(rememberedFocusRequester)
        }
        val focusRequester = rememberedFocusRequester as FocusRequester
        composer.endReplaceGroup()

        // remember the effect block that uses the focus requester
        composer.startReplaceGroup(-831366023)
        var rememberedEffect = composer.rememberedValue()
        // The effect object is also created only once, so it always holds the first requester;
        // both groups must keep their order and keys for the remembered slots to line up.
        if (rememberedEffect == Composer.Empty) {
            rememberedEffect = FolderSelectionSheetEffect(
                focusRequester = focusRequester,
                continuation = null,
            )
            composer.updateRememberedValue(rememberedEffect)
        }
        @Suppress("UNCHECKED_CAST")
        val effect = rememberedEffect as suspend CoroutineScope.() -> Unit
        composer.endReplaceGroup()

        // Keyed on Unit, the effect starts once when the sheet enters composition and is cancelled
        // when it leaves.
        composer.call { LaunchedEffect(Unit, effect, composer, 70) }
        screenViewingEffect(trackingLabel = "chat-thread-list/folder_selection_bottom_sheet", composer, 6)

        // The menu content receives bottomSheet as its ColumnScope, which is later passed down to
        // TagChipContent for its AnimatedVisibility.
        composer.call { BottomSheetMenuContent(
            modifier = null,
            headerContent = null,
            footerContent = null,
            draggable = false,
            content = FolderSelectionMenuContent(
                focusRequester = focusRequester,
                selectedState = selectedState,
                index = index,
                tracker = tracker,
                trackingLabel = "chat-thread-list/folder_selection_bottom_sheet",
                navigator = navigator,
                scope = bottomSheet,
            ),
            composer,
            0,
            15,
        ) }
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }

}
