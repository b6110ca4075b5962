package app.repository

import com.linecorp.renvizo.core.common.result.Result
import com.linecorp.renvizo.core.model.data.ralnorio.RalnoRio

/** The seller consents (MyPayment, gifting) of a channel at the backend; `null` data: no consent of that type to show. */
interface RalnoRioRepository {
    /** The consent text that the channel is asked to accept. */
    suspend fun getConsent(channelId: String, type: RalnoRio.Type): Result<RalnoRio?>

    /** Accepts the consent for the channel. */
    suspend fun acceptConsent(channelId: String, type: RalnoRio.Type): Result<RalnoRio.ConsentStatus>

    /** The consent still waiting for the channel's acceptance (none once accepted). */
    suspend fun getConsentByChannel(channelId: String, type: RalnoRio.Type): Result<RalnoRio?>

    /** The consent that the channel accepted. */
    suspend fun getAcceptedConsentByChannelId(channelId: String, type: RalnoRio.Type): Result<RalnoRio?>
}
