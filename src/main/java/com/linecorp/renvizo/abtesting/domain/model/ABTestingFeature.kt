/*
 * Lists the known A/B testing features, each with a numeric id and a wire name, and looks up
 * either one to get back an enum value. Both lookups return Unknown when nothing matches.
 */
package com.linecorp.renvizo.abtesting.domain.model

import xg.c_2

enum class ABTestingFeature(val id: Int,
                            val actualValue: String) {

    @c_2("ONBOARDING")
    Onboarding(1, "ONBOARDING"),
    @c_2("UNKNOWN")
    Unknown(-1, "UNKNOWN");

    companion object {
        /**
         * Both sides are lowercased before comparing, so "Onboarding" and "ONBOARDING" both give
         * Onboarding.
         */
        fun actualValueOf(name: String): ABTestingFeature {
            val lowerCaseName = name.lowercase()
            return values().find {
                it.actualValue.lowercase() == lowerCaseName
            } ?: Unknown
        }

        fun fromFeatureId(id: Int): ABTestingFeature {
            return values().find {
                it.id == id
            } ?: Unknown
        }
    }
}
