/*
 * Names the A/B testing sampling groups: A, B, and Unknown.
 */
package com.linecorp.renvizo.abtesting.domain.model

enum class ABTestingSamplingGroup {
    A,
    B,
    Unknown
}
