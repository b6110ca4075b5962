package usecase

import app.maintenance.BadgeState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map

/**
 * The badge of the drawer's chat item from the count of unread chat threads: the count while there is
 * one, else the plain mark. The count comes from the chat part's thread store; with none given yet the
 * item shows no badge.
 */
class DetermineChatDrawerLayoutMenuBadgeTypeUseCase(private val unreadThreadCount: Flow<Int?> = emptyFlow()) {
    fun execute(): Flow<BadgeState> =
        unreadThreadCount.filterNotNull().map { count -> if (count > 0) BadgeState.Visible(count) else BadgeState.Hidden }
}
