/*
 * Sets the navigation options for switching folders: entries are popped up to and including the
 * route that getPopUpToRoute gives for the target mode.
 */
package chat.threadlist

import androidx.navigation.NavOptionsBuilder
import spam.detection.SpamMode

internal class FolderNavigateAction(
    private val spamMode: SpamMode,
) : (NavOptionsBuilder) -> Unit {
    override fun invoke(navController: NavOptionsBuilder) {
        navController.popUpTo(
            route = getPopUpToRoute(spamMode),
            popUpToBuilder = { inclusive = true },
        )
    }
}
