/*
 * When invoked, sends a click event with label and "add_board_member" only if a tracker is
 * present, then launches AddBoardMemberSuspendAction in scope to add and reveal the new entry.
 */
package app.mypayment.juristic

import app.analytics.AnalyticsTracker
import app.analytics.sendClickEvent
import app.mypayment.verification2.JuristicVerificationState
import bringintoview.BringIntoViewManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class AddBoardMemberAction(
    private val tracker: AnalyticsTracker?,
    private val label: String,
    private val scope: CoroutineScope,
    private val juristicState: JuristicVerificationState,
    private val bringIntoView: BringIntoViewManager,
) : Function0<Unit> {
    override fun invoke() {
        tracker?.let {
            sendClickEvent(it, label, "add_board_member")
        }
        // launch returns at once, so invoke finishes before the entry is added or brought into
        // view.
        scope.launch(block = AddBoardMemberSuspendAction(juristicState, bringIntoView))
    }
}
