/*
 * Converts a locally stored discoverable feature into the domain model. Step title, description
 * and imageUrl become page title, message and heroImageUrl, and both language step lists and both
 * dismissal times are kept.
 */
package velsavex

import com.linecorp.renvizo.welnelin.data.local.model.DiscoverableFeatureLocalStoreModel
import com.linecorp.renvizo.welnelin.domain.model.DiscoverableFeature

/**
 * The finishing action is always a deep link built from target.link; target.type and timeFetched
 * are not carried into the result.
 */
fun DiscoverableFeatureLocalStoreModel.toDiscoverableFeature(): DiscoverableFeature = DiscoverableFeature(
    name = this.featureName,
    niceValue = this.niceValue,
    stepEn = this.stepEn.map { DiscoverableFeature.Page(title = it.title, message = it.description, heroImageUrl = it.imageUrl) },
    stepTh = this.stepTh.map { DiscoverableFeature.Page(title = it.title, message = it.description, heroImageUrl = it.imageUrl) },
    cta = this.cta?.let { DiscoverableFeature.Cta(labelEn = it.labelEn, labelTh = it.labelTh) },
    finishingAction = DiscoverableFeature.FinishingAction.DeepLink(this.target.link),
    timeDismissed = this.timeDismissed,
    timeDismissedAtFeatureUi = this.timeDismissedAtFeatureUi,
)
