/*
 * Wraps the fragment's finishActivity call as a no-argument callback.
 */
package com.linecorp.renvizo.chat.presentation

internal class FinishActivityAction(
    private val fragment: ChatFragment,
) : () -> Unit {
    override fun invoke() {
        fragment.finishActivity()
    }
}
