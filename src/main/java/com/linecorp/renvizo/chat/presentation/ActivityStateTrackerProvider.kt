/*
 * Supplies an ActivityStateTracker on demand by looking it up in the Koin scope of the given
 * Android component, passing the optional qualifier and parameters through. The file opts in
 * because getKoinScope is marked Koin-internal.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package com.linecorp.renvizo.chat.presentation

import android.content.ComponentCallbacks
import app.lifecycle.ActivityStateTracker
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class ActivityStateTrackerProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> ActivityStateTracker {
    /**
     * The lookup runs again on every call; nothing is cached here.
     */
    override fun invoke(): ActivityStateTracker {
        return callbacks.getKoinScope()
            .get(
                ActivityStateTracker::class,
                qualifier,
                parameters
            )
    }
}
