/*
 * Wraps the list of feature entries from a remote A/B testing response under a single data field.
 */
package com.linecorp.renvizo.abtesting.data.remote.model

import xg.c_2

data class ABTestingResponseDataModel (
    @c_2("data")
    val data: List<ABTestingFeatureDataModel>
)
