/*
 * Holds one locally stored feature record: Th and En step lists, a target, an optional call to
 * action, and timestamps that stay null until set.
 */
package com.linecorp.renvizo.welnelin.data.local.model

import datetime.DateTime

data class DiscoverableFeatureLocalStoreModel(
    val featureName: String,
    val niceValue: Int = 0,
    val stepTh: List<Step>,
    val stepEn: List<Step>,
    val target: Target,
    val cta: Cta?,
    val timeFetched: DateTime? = null,
    val timeDismissed: DateTime? = null,
    val timeDismissedAtFeatureUi: DateTime? = null,
) {

    /**
     * imageUrl is null by default.
     */
    data class Step(val title: String, val description: String, val imageUrl: String? = null)

    data class Cta(val labelTh: String, val labelEn: String)

    data class Target(val type: String, val link: String)
}
