/*
 * Draws the scroll-to-top button for the thread list and, when tapped, moves the shared
 * LazyListState back to its first item. Visibility is recomputed on each recomposition from
 * isVisible and the list's scroll state, and FabAnimatedVisibility animates the change. The icon
 * comes from ChatThreadListLambdas.instance.
 */
package chat.threadlist

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material.FloatingActionButton
import androidx.compose.material.FloatingActionButtonDefaults
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.ui.component.FabAnimatedVisibility
import app.ui.isScrollingUp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Composable lambda for the scroll-to-top floating action button.
 * The button is shown while the list is scrolled down and being scrolled up.
 */
internal class FilterButtonLambda(
    private val isVisible: Boolean,
    private val listState: LazyListState,
    private val scope: CoroutineScope
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        // All three conditions must hold. canScrollBackward is false at the top, so the button
        // hides once item 0 is reached, even while the user is still scrolling up.
        FabAnimatedVisibility(
            visible = isVisible && listState.isScrollingUp() && listState.canScrollBackward,
            content = {
                FloatingActionButton(
                    onClick = {
                        scope.launch {
                            // scrollToItem suspends and jumps without animation, so it runs in the
                            // supplied scope rather than directly in onClick.
                            listState.scrollToItem(0)
                        }
                    },
                    backgroundColor = Color.f(),
                    contentColor = MaterialTheme.colors.k(),
                    elevation = FloatingActionButtonDefaults.elevation(),
                    content = ChatThreadListLambdas.instance
                        .iconPainterLambda
                )
            }
        )
    }
}
