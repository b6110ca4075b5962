/*
 * Holds chat drawer state in two separate ways. A LiveData of ChatDrawerState is set by open and
 * setState. A Boolean flag is read through isOpen and written only by setOpen, and neither one
 * updates the other.
 */
package announcement.model

import androidx.lifecycle.ViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.maintenance.BadgeState
import kotlinx.coroutines.flow.Flow
import usecase.DetermineChatDrawerLayoutMenuBadgeTypeUseCase

internal class ChatDrawerViewModel(
    private val determineChatDrawerLayoutMenuBadgeTypeUseCase: DetermineChatDrawerLayoutMenuBadgeTypeUseCase,
) : ViewModel() {
    private val drawerState = MutableLiveData<ChatDrawerState>()

    val isOpen: Boolean
        get() = isChatDrawerOpen

    val drawerStateLive: LiveData<ChatDrawerState>
        get() = drawerState

    /**
     * Starts true, while the LiveData holds no value until open or setState is first called.
     */
    private var isChatDrawerOpen = true

    /**
     * Obtained once, when the view model is built.
     */
    val badgeType: Flow<BadgeState> = determineChatDrawerLayoutMenuBadgeTypeUseCase.execute()

    fun open() {
        drawerState.value = ChatDrawerState.OPENED
    }

    fun setOpen(isOpen: Boolean) {
        isChatDrawerOpen = isOpen
    }

    fun setState(newState: ChatDrawerState) {
        drawerState.value = newState
    }
}
