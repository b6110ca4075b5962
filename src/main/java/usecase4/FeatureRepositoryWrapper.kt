/*
 * Wraps a DiscoverableFeatureRepository in a private property and declares no further members.
 */
package usecase4

import discovery.DiscoverableFeatureRepository

class FeatureRepositoryWrapper(private val repository: DiscoverableFeatureRepository)
