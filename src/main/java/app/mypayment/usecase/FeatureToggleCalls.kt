package app.mypayment.usecase

import com.linecorp.renvizo.core.model.account.ChannelId
import toggle.unleash.FeatureToggleSource

/** FeatureToggleSource.updateChannelId for a channel id of its own type, as the form's maintenance use case calls it. */
suspend fun FeatureToggleSource.updateChannelId(channelId: ChannelId?) = updateChannelId(channelId?.value)
