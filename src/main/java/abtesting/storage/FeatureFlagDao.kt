/*
 * Declares reads of one channel's feature flags as flows, by feature or all at once, plus a
 * suspending bulk insert and a full clear.
 */
package abtesting.storage

import com.linecorp.renvizo.abtesting.data.local.entity.ABTestingFeatureFlag
import kotlinx.coroutines.flow.Flow

/** Room access to the ab_testing_feature_flag table; FeatureFlagDaoImpl implements it. */
interface FeatureFlagDao {
    fun getFlag(channelId: String, featureId: Int): Flow<ABTestingFeatureFlag?>

    fun getFlags(channelId: String): Flow<List<ABTestingFeatureFlag>>

    suspend fun insertAll(flags: List<ABTestingFeatureFlag>)

    suspend fun clearAll()
}
