/*
 * Converts in both directions between integer feature ids and ABTestingFeature values.
 */
package abtesting

import com.linecorp.renvizo.abtesting.domain.model.ABTestingFeature

class FeatureMapper {
    fun toFeature(featureId: Int): ABTestingFeature = ABTestingFeature.fromFeatureId(featureId)
    fun toFeatureId(value: ABTestingFeature): Int = value.id
}
