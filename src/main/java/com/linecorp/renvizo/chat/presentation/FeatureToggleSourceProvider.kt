/*
 * Provides a FeatureToggleSource by resolving it from the Koin scope of the given Android
 * component, passing through the optional qualifier and parameters. The opt-in is needed for the
 * Koin-internal getKoinScope.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package com.linecorp.renvizo.chat.presentation

import android.content.ComponentCallbacks
import toggle.unleash.FeatureToggleSource
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class FeatureToggleSourceProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> FeatureToggleSource {
    /**
     * The lookup is repeated on every invocation, and no instance is kept.
     */
    override fun invoke(): FeatureToggleSource {
        return callbacks.getKoinScope()
            .get(
                FeatureToggleSource::class,
                qualifier,
                parameters
            )
    }
}
