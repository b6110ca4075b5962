package com.linecorp.renvizo.account.presentation

import android.content.ComponentCallbacks
import je0.c
import toggle.unleash.FeatureToggleSource

/**
 * The declared type allows null, but invoke is typed to return a non-null value.
 */
class ServiceResolver(
    private val callbacks: ComponentCallbacks,
    private val qualifier: he0.a_2?,
    private val parameters: Function0<*>?,
) : Function0<FeatureToggleSource?> {
    override fun invoke(): FeatureToggleSource =
        pd0.a_2.a(callbacks).c(FeatureToggleSource::class, qualifier, parameters)
}
