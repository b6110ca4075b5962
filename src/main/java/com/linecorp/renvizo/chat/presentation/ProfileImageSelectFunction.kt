/*
 * Callback that tells the fragment a profile image was selected.
 */
package com.linecorp.renvizo.chat.presentation

internal class ProfileImageSelectFunction(
    private val fragment: ChatFragment,
) : () -> Unit {
    override fun invoke() {
        fragment.profileImageSelected()
    }
}
