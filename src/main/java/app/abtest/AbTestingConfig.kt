/*
 * Holds an A/B testing repository and channel preferences received through its constructor.
 */
package app.abtest

import abtest.AbTestingRepository
import app.repository.ChannelPreferences

class AbTestingConfig(
    private val abTestingRepository: AbTestingRepository,
    private val userRepository: ChannelPreferences
)
