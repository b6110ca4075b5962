package repository

import com.linecorp.renvizo.abtesting.domain.model.ABTestingFeature
import com.linecorp.renvizo.abtesting.domain.model.ABTestingSamplingGroup
import resource.Resource

/** The sampling group that the backend puts a channel's account in for a feature. */
interface ABTestingRepository {
    suspend fun getGroupSamplingByFeature(channelId: String, feature: ABTestingFeature): Resource<ABTestingSamplingGroup?>
}
