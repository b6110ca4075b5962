/*
 * On every invoke, fetches the FeatureToggleSource bound in the Koin scope of the given
 * ComponentCallbacks, passing the stored qualifier and parameters. The file opts in to Koin APIs
 * marked internal.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package com.linecorp.renvizo.account.presentation

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import toggle.unleash.FeatureToggleSource

class ServiceResolver(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: Function0<*>?,
) : Function0<FeatureToggleSource?> {
    override fun invoke(): FeatureToggleSource =
        callbacks.getKoinScope().get(FeatureToggleSource::class, qualifier, parameters as ParametersDefinition?)
}
