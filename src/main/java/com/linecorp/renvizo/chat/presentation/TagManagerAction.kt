/*
 * Callback that sends the fragment to the tag manager screen.
 */
package com.linecorp.renvizo.chat.presentation

internal class TagManagerAction(
    private val fragment: ChatFragment,
) : () -> Unit {
    override fun invoke() {
        fragment.navigateToTagManagerScreen()
    }
}
