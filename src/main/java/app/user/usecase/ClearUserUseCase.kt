/*
 * Clears the stored session by delegating to the channel preferences.
 */
package app.user.usecase

import app.repository.ChannelPreferences

/**
 * Clear user data
 */
class ClearUserUseCase(
    private val userRepository: ChannelPreferences
) {
    fun clearUser() {
        userRepository.clearSession()
    }
}
