package velsavex

import com.linecorp.renvizo.welnelin.data.local.model.DiscoverableFeatureLocalStoreModel
import com.linecorp.renvizo.welnelin.domain.model.DiscoverableFeature

/**
 * The finishing action is always a deep link to the target's link, so the target type is dropped.
 * Fetch time is not carried over.
 */
fun DiscoverableFeatureLocalStoreModel.toDiscoverableFeature(): DiscoverableFeature = DiscoverableFeature(
    featureName = this.featureName,
    featureNiceValue = this.niceValue,
    steps = this.stepEn.map { DiscoverableFeature.Page(title = it.title, description = it.description, imageUrl = it.imageUrl) },
    stepsTh = this.stepTh.map { DiscoverableFeature.Page(title = it.title, description = it.description, imageUrl = it.imageUrl) },
    cta = this.cta?.let { DiscoverableFeature.Cta(labelEn = it.labelEn, labelTh = it.labelTh) },
    finishingAction = DiscoverableFeature.FinishingAction.DeepLink(this.target.link),
    timeDismissed = this.timeDismissed,
    timeDismissedAtFeatureUi = this.timeDismissedAtFeatureUi,
)
