package com.linecorp.renvizo.abtesting.data.local.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import com.linecorp.renvizo.abtesting.domain.model.ABTestingFeature
import com.linecorp.renvizo.abtesting.domain.model.ABTestingFeatureDomainModel
import com.linecorp.renvizo.abtesting.domain.model.ABTestingSamplingGroup
import displayable.TimeFetchable
import org.threeten.bp.Instant

/** A channel's sampling group for one feature, as fetched at [timestamp] (ms). */
@Entity(
    tableName = "ab_testing_feature_flag",
    primaryKeys = ["channelId", "featureId"],
    indices = [Index("channelId", "featureId")],
)
data class ABTestingFeatureFlag(
    val channelId: String,
    @ColumnInfo(name = "featureId") val feature: ABTestingFeature,
    val samplingGroup: ABTestingSamplingGroup,
    val timestamp: Long = System.currentTimeMillis(),
) : TimeFetchable {
    override val timeFetched: Instant get() = Instant.ofEpochMilli(timestamp)

    fun toDomainModel() = ABTestingFeatureDomainModel(feature, samplingGroup)

    companion object {
        /** How long a fetched group holds before it is asked again: a day. */
        private const val TIME_TO_LIVE_MS = 24 * 60 * 60 * 1000L

        fun isExpired(flag: ABTestingFeatureFlag): Boolean = System.currentTimeMillis() - flag.timestamp >= TIME_TO_LIVE_MS
    }
}
