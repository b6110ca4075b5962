/*
 * Callback that asks the fragment's maintenance view model to retry.
 */
package com.linecorp.renvizo.chat.presentation

internal class MaintenanceRetryAction(
    private val fragment: ChatFragment,
) : () -> Unit {
    override fun invoke() {
        fragment.maintenanceViewModel.retry()
    }
}
