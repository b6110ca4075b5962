/*
 * Reads and writes feature-flag rows through the database's observe and write helpers. Reads are
 * flows over the ab_testing_feature_flag table, with each row mapped by flag. Writes are
 * suspending statements whose encoding flag must reverse.
 */
package abtesting.storage

import androidx.room.RoomDatabase
import com.linecorp.renvizo.abtesting.data.local.entity.ABTestingFeatureFlag
import com.linecorp.renvizo.abtesting.domain.model.ABTestingFeature
import com.linecorp.renvizo.abtesting.domain.model.ABTestingSamplingGroup
import com.linecorp.renvizo.common.database.Row
import com.linecorp.renvizo.common.database.observe
import com.linecorp.renvizo.common.database.write
import com.linecorp.renvizo.common.database.writeAll
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/** Room access to the ab_testing_feature_flag table (RenviZoDatabase): one row a channel and feature. */
class FeatureFlagDaoImpl(private val db: RoomDatabase) : FeatureFlagDao {
    /**
     * The query yields a list, and firstOrNull reduces it to one flag, or to null when no row has
     * this channel and feature.
     */
    override fun getFlag(channelId: String, featureId: Int): Flow<ABTestingFeatureFlag?> =
        db.observe(TABLE, "SELECT * FROM ab_testing_feature_flag WHERE channelId = ? AND featureId = ?", channelId, featureId, read = ::flag)
            .map { it.firstOrNull() }

    override fun getFlags(channelId: String): Flow<List<ABTestingFeatureFlag>> =
        db.observe(TABLE, "SELECT * FROM ab_testing_feature_flag WHERE channelId = ?", channelId, read = ::flag)

    override suspend fun insertAll(flags: List<ABTestingFeatureFlag>) {
        // INSERT OR REPLACE overwrites a row that clashes on a unique key instead of failing. The
        // feature is stored as its id and the sampling group as its enum name, the forms flag
        // parses back.
        db.writeAll("INSERT OR REPLACE INTO `ab_testing_feature_flag` (`channelId`,`featureId`,`samplingGroup`,`timestamp`) VALUES (?,?,?,?)",
            flags.map { arrayOf<Any?>(it.channelId, it.feature.id, it.samplingGroup.name, it.timestamp) })
    }

    override suspend fun clearAll() {
        // Removes the flags of every channel, not only one.
        db.write("DELETE FROM ab_testing_feature_flag")
    }

    /**
     * Every column is required, so a null value throws through !!. A sampling group name missing
     * from the enum makes valueOf throw IllegalArgumentException.
     */
    private fun flag(column: Row) = ABTestingFeatureFlag(
        column("channelId")!!, ABTestingFeature.fromFeatureId(column("featureId")!!.toInt()),
        ABTestingSamplingGroup.valueOf(column("samplingGroup")!!), column("timestamp")!!.toLong())

    companion object {
        private const val TABLE = "ab_testing_feature_flag"

        @JvmStatic
        fun getRequiredConverters(): List<Class<*>> = emptyList()
    }
}
