package app.seller.consent

import app.repository.ChannelPreferences
import app.repository.RalnoRioRepository
import com.linecorp.renvizo.core.common.result.Result
import com.linecorp.renvizo.core.model.data.ralnorio.RalnoRio

/*
 * The seller consents (RalnoRio) of the signed-in channel, as the consent screen (RalnoRioScreen) and the MyPayment and
 * gifting view models ask for them. A missing channel is an error; Success's data is null where the backend has no
 * consent of that type to show (the screen shows its notice then).
 */

private suspend fun ChannelPreferences.requireChannel(): String =
    getChannelId()?.value ?: throw IllegalStateException("No channel selected")

@Suppress("UNCHECKED_CAST")
private suspend fun ChannelPreferences.withChannel(call: suspend (String) -> Result<RalnoRio?>): Result<RalnoRio> =
    try {
        call(requireChannel()) as Result<RalnoRio>
    } catch (e: IllegalStateException) {
        Result.Error(e)
    }

/** The consent text that the channel is asked to accept. */
class RalnoRioReader(
    private val channelPreferences: ChannelPreferences,
    private val ralnoRioRepository: RalnoRioRepository,
) {
    suspend operator fun invoke(type: RalnoRio.Type): Result<RalnoRio> =
        channelPreferences.withChannel { ralnoRioRepository.getConsent(it, type) }
}

/** Accepts the consent, then answers the consent that the channel accepted. */
class RalnoRioSaver(
    private val channelPreferences: ChannelPreferences,
    private val ralnoRioRepository: RalnoRioRepository,
) {
    suspend operator fun invoke(type: RalnoRio.Type): Result<RalnoRio> = channelPreferences.withChannel { channelId ->
        when (val accepted = ralnoRioRepository.acceptConsent(channelId, type)) {
            is Result.Error -> Result.Error(accepted.throwable)
            else -> ralnoRioRepository.getAcceptedConsentByChannelId(channelId, type)
        }
    }
}

/** The consent still waiting for the channel's acceptance: none (null) once it is accepted. */
class RalnoRioRemover(
    private val channelPreferences: ChannelPreferences,
    private val ralnoRioRepository: RalnoRioRepository,
) {
    suspend operator fun invoke(type: RalnoRio.Type): Result<RalnoRio?> =
        channelPreferences.withChannel { ralnoRioRepository.getConsentByChannel(it, type) }

    /** invoke under the name that the gifting and MyPayment view models call it. */
    suspend fun deleteConsent(type: RalnoRio.Type): Result<RalnoRio?> = invoke(type)
}

/** The consent that the channel accepted. */
class RalnoRioFetcher(
    private val channelPreferences: ChannelPreferences,
    private val ralnoRioRepository: RalnoRioRepository,
) {
    suspend operator fun invoke(type: RalnoRio.Type): Result<RalnoRio?> =
        channelPreferences.withChannel { ralnoRioRepository.getAcceptedConsentByChannelId(it, type) }

    /** The terms' agreement (the gifting and MyPayment view models' acceptRalnoRioUseCase): accepts, then answers the accepted consent. */
    suspend fun fetchConsent(type: RalnoRio.Type): Result<RalnoRio> = RalnoRioSaver(channelPreferences, ralnoRioRepository)(type)
}

/** The consent still waiting for the channel's acceptance, under the name that the product editor's view model gives it. */
typealias GetRalnoRioByChannelUseCase = RalnoRioRemover
