package announcement.model

import androidx.lifecycle.ViewModel
import androidx.lifecycle.j0_2
import androidx.lifecycle.o0_2
import app.maintenance.BadgeState
import kotlinx.coroutines.flow.Flow
import usecase.DetermineChatDrawerLayoutMenuBadgeTypeUseCase

internal class ChatDrawerViewModel(
    private val determineChatDrawerLayoutMenuBadgeTypeUseCase: DetermineChatDrawerLayoutMenuBadgeTypeUseCase,
) : ViewModel() {
    private val drawerState = o0_2<ChatDrawerState>()

    val isOpen: Boolean
        get() = isChatDrawerOpen

    val drawerStateLive: j0_2<ChatDrawerState>
        get() = drawerState

    /**
     * Starts true and changes only through setOpen. It is separate from drawerState, so open() and
     * setState leave it as is.
     */
    private var isChatDrawerOpen = true

    /**
     * Evaluated once, when the view model is constructed.
     */
    val badgeType: Flow<BadgeState> = determineChatDrawerLayoutMenuBadgeTypeUseCase.execute()

    fun open() {
        drawerState.n(ChatDrawerState.OPENED)
    }

    fun setOpen(isOpen: Boolean) {
        isChatDrawerOpen = isOpen
    }

    fun setState(newState: ChatDrawerState) {
        drawerState.n(newState)
    }
}
