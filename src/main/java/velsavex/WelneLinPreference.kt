/*
 * Stores discoverable feature tips as a single list message in a DataStore, and translates between
 * that message, the remote API model and the local store model. Reads take the current snapshot
 * and convert epoch-millisecond fields, treating zero as unset. Every write goes through
 * updateData, so each change is computed from the latest stored list. An upsert rebuilds the whole
 * list from remote data while keeping dismissal times by feature name, and a dismissal update
 * edits or appends one entry.
 */
package velsavex

import com.linecorp.renvizo.welnelin.data.local.model.DiscoverableFeatureLocalStoreModel
import com.linecorp.renvizo.welnelin.data.remote.model.DiscoverableFeatureApiModel
import com.linecorp.renvizo.welnelin.domain.model.DiscoverableFeature

import announcement.model.CallToAction
import announcement.model.DiscoverableFeatureList
import announcement.model.FeatureTip
import announcement.model.TipStep

import org.threeten.bp.Instant

import androidx.datastore.core.DataStore

import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

internal class WelneLinPreference(
    private val dataStore: DataStore<DiscoverableFeatureList>,
) : WelneLinStore {

    companion object {}

    /**
     * Returns null when no stored entry has this name; if several entries share the name, the
     * first one wins.
     */
    override suspend fun getDiscoverableFeature(featureName: String): DiscoverableFeatureLocalStoreModel? {
        val targetfeature =
            dataStore.data.map { preference -> preference.discoverableFeatureList.firstOrNull { it.featureName == featureName } }.first() ?: return null
        return DiscoverableFeatureLocalStoreModel(
            featureName = targetfeature.featureName,
            niceValue = targetfeature.niceValue,
            stepTh = targetfeature.stepThList.map { DiscoverableFeatureLocalStoreModel.Step(it.title, it.description, it.imageUrl) },
            stepEn = targetfeature.stepEnList.map { DiscoverableFeatureLocalStoreModel.Step(it.title, it.description, it.imageUrl) },
            target = DiscoverableFeatureLocalStoreModel.Target(targetfeature.targetType, targetfeature.targetUrl),
            cta = targetfeature.cta?.takeIf { it.labelEn.isNotEmpty() || it.labelTh.isNotEmpty() }?.let {
                DiscoverableFeatureLocalStoreModel.Cta(labelTh = it.labelTh, labelEn = it.labelEn)
            },
            timeFetched = if (targetfeature.timeFetched > 0) Instant.ofEpochMilli(targetfeature.timeFetched) else null,
            timeDismissed = if (targetfeature.timeDismissed > 0) Instant.ofEpochMilli(targetfeature.timeDismissed) else null,
            timeDismissedAtFeatureUi = if (targetfeature.timeDismissedAtFeatureUi > 0) Instant.ofEpochMilli(targetfeature.timeDismissedAtFeatureUi) else null,
        )
    }

    override suspend fun upsertDiscoverableFeatureList(
        discoverableFeatureList: List<DiscoverableFeatureApiModel>,
    ) {
        dataStore.updateData { currentdataStore ->
            val existingFeatureMap = currentdataStore.discoverableFeatureList.associateBy { it.featureName }
            // The stored list is replaced outright, in remote order, so features missing from the
            // remote list are dropped together with their dismissal times.
            currentdataStore.toBuilder()
                .clearDiscoverableFeatures()
                .addAllDiscoverableFeatures(
                    discoverableFeatureList.map { remoteFeature ->
                        val existing = existingFeatureMap[remoteFeature.featureName]
                        // Only the two dismissal times survive from the stored entry; for a new
                        // name both are null and are stored as 0.
                        buildFeatureProto(remoteFeature, existing?.timeDismissed, existing?.timeDismissedAtFeatureUi)
                    },
                ).build()
        }
    }

    override suspend fun setDismissalTime(featureName: String, displayContext: DiscoverableFeature.DisplayContext, timestamp: Instant?) {
        dataStore.updateData { root ->
            val index = root.discoverableFeatureList.indexOfFirst { it.featureName == featureName }
            root.toBuilder().apply {
                // An unknown name starts from an empty entry, so only its name and dismissal
                // fields get set.
                val existing = if (index < 0) FeatureTip.newBuilder() else FeatureTip.createBuilderFrom(root.getDiscoverableFeature(index))
                existing.apply {
                    setFeatureName(featureName)
                    // The general dismissal time is always written, while the feature-UI time
                    // changes only for the FEATURE_SPECIFIC context.
                    timeDismissed = timestamp?.toEpochMilli() ?: 0L
                    if (displayContext === DiscoverableFeature.DisplayContext.FEATURE_SPECIFIC) {
                        // Records the given timestamp; a null timestamp stores 0, which reads back
                        // as null.
                        timeDismissedAtFeatureUi = timestamp?.toEpochMilli() ?: 0L
                    }
                }
                if (index < 0) addDiscoverableFeature(existing) else setDiscoverableFeature(index, existing)
            }.build()
        }
    }

    /**
     * Builds a fresh entry from remote data; timeFetched is stamped with the current time, so each
     * upsert refreshes it for every feature.
     */
    private fun buildFeatureProto(
        featureList: DiscoverableFeatureApiModel,
        timeDismissed: Long?,
        timeDismissedAtFeatureUi: Long?,
    ): FeatureTip = FeatureTip.newBuilder()
        .apply {
            featureName = featureList.featureName
            niceValue = featureList.niceValue
            targetType = featureList.target.type
            targetUrl = featureList.target.link
            this.timeDismissed = timeDismissed ?: 0L
            this.timeDismissedAtFeatureUi = timeDismissedAtFeatureUi ?: 0L
            timeFetched = Instant.now().toEpochMilli()
            // Remote CTA labels are copied as given; empty labels are treated as no CTA only
            // later, when the entry is read.
            if (featureList.cta != null) {
                setCta(
                    CallToAction.newBuilder()
                        .setLabelEn(featureList.cta.labelEn)
                        .setLabelTh(featureList.cta.labelTh),
                )
            } else {
                clearCta()
            }
            // Steps keep their remote order for each language.
            addAllStepEn(
                featureList.stepEn.map {
                    TipStep.newBuilder().apply {
                        title = it.title
                        description = it.description
                        imageUrl = it.imageUrl
                    }.build()
                },
            )
            addAllStepTh(
                featureList.stepTh.map {
                    TipStep.newBuilder().apply {
                        title = it.title
                        description = it.description
                        imageUrl = it.imageUrl
                    }.build()
                },
            )
        }
        .build()

    override suspend fun clear() {
        // Clearing the builder resets the root to its defaults, removing every stored feature.
        dataStore.updateData { it.toBuilder().clear().build() }
    }
}
