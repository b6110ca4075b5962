/*
 * Resolves an AnalyticsTracker lazily from the Koin scope tied to the given component, forwarding
 * the optional qualifier and parameters unchanged. The opt-in covers the Koin-internal
 * getKoinScope call.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package com.linecorp.renvizo.chat.presentation

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import tracking.AnalyticsTracker

class AnalyticsTrackerProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> AnalyticsTracker {
    /**
     * Each call does a fresh lookup, with no caching in this class.
     */
    override fun invoke(): AnalyticsTracker {
        return callbacks.getKoinScope()
            .get(
                AnalyticsTracker::class,
                qualifier,
                parameters
            )
    }
}
