/*
 * Appends a new DocumentEntry built with two null arguments to the juristic state's documents,
 * waits 100 ms, then asks the BringIntoViewManager to bring that entry's uuid into view.
 */
package app.mypayment.juristic

import app.mypayment.verification2.JuristicVerificationState
import bringintoview.BringIntoViewManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

internal class AddBoardMemberSuspendAction(
    private val juristicState: JuristicVerificationState,
    private val bringIntoView: BringIntoViewManager,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val member = JuristicVerificationState.DocumentEntry(null, null)
        juristicState.documents.add(member)
        // Short pause before bringing the new entry into view
        delay(100L)
        // The uuid is read from the very object just added, so the target is the new entry even
        // when other entries exist.
        bringIntoView.bringTo(member.uuid)
    }
}
