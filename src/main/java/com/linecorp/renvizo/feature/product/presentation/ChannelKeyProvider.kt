/*
 * Wraps a raw channel ID string in a ChannelId and returns it as Koin parameters, building a new
 * holder on each call.
 */
package com.linecorp.renvizo.feature.product.presentation

import com.linecorp.renvizo.core.model.account.ChannelId
import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf

internal class ChannelKeyProvider(
    private val channelId: String,
) : () -> ParametersHolder {
    /**
     * Each call creates a new ChannelId from the stored string, so the same provider can be
     * invoked repeatedly.
     */
    override fun invoke(): ParametersHolder =
        parametersOf(ChannelId(channelId))
}
