/*
 * Converts in both directions between sampling group name strings and ABTestingSamplingGroup
 * values, using the name.
 */
package abtesting

import com.linecorp.renvizo.abtesting.domain.model.ABTestingSamplingGroup

class SamplingGroupMapper {
    fun toSamplingGroup(samplingGroup: String): ABTestingSamplingGroup =
        ABTestingSamplingGroup.valueOf(samplingGroup)

    fun toName(value: ABTestingSamplingGroup) = value.name
}
