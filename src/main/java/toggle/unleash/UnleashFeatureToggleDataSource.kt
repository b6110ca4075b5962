/*
 * Backs FeatureToggleSource with an Unleash client that polls a proxy every minute. initialize
 * must run first. It stores the Application, builds a context from the environment resource and an
 * optional channel id, and creates the client. The other methods read these lateinit fields and
 * throw if called before that. Feature keys are resolved through the stored Application, and
 * channel-id changes rebuild the client's context from its current one.
 */
package toggle.unleash

import android.app.Application
import com.linecorp.renvizo.unleash.model.ToggleVariant
import com.linecorp.renvizo.unleash.model.ToggleableFeature
import io.getunleash.UnleashClient
import io.getunleash.UnleashConfig
import io.getunleash.UnleashContext
import io.getunleash.polling.PollingModes
import kotlin.coroutines.coroutineContext
import kotlin.time.Duration
import kotlin.time.Duration.Companion.minutes
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.withContext
import timber.log.Timber

internal class UnleashFeatureToggleDataSource : FeatureToggleSource {

    private lateinit var application: Application
    private lateinit var unleash: UnleashClient

    companion object {
        // Interval at which the client polls for toggle updates.
        private val pollIntervalLazy = lazy {
            // Becomes 60 seconds once inWholeSeconds converts it for autoPoll.
            1.minutes
        }

        private fun readPollInterval(): Duration {
            return pollIntervalLazy.value
        }
    }

    override suspend fun updateChannelId(channelId: String?): Boolean {
        Timber.d("Attempting to update channelId in Unleash Context...")

        // Matching ids skip the update and count as success, so repeated calls do no work.
        if (unleash.unleashContext.userId == channelId) {
            Timber.d("\ud83d\uded1 Cancelled updating channelId in Unleash Context because they are the same.")
            return true
        }

        // A null id is passed on as an empty string, replacing the previous userId.
        return updateContext { builder ->
            builder.userId(channelId ?: "")
        }
    }

    override fun initialize(application: Application, channelId: String?) {
        Timber.d("Initializing Unleash...")
        this.application = application

        val unleashContext = UnleashContext.newBuilder()
            .environment(application.getString(R.string.unleash_environment))
            .let { builder ->
                if(channelId != null) {
                    builder.userId(channelId)
                } else {
                    builder
                }
            }.build()

        val unleashConfig = UnleashConfig.newBuilder()
            .proxyUrl(application.getString(R.string.unleash_proxy_url))
            .clientKey(application.getString(R.string.unleash_client_key))
            .pollingMode(PollingModes.autoPoll(readPollInterval().inWholeSeconds))
            .build()

        unleash = UnleashClient(
            unleashConfig,
            unleashContext,
        )

        Timber.d("Initialization complete...")
    }

    override fun enabledStatusOf(feature: ToggleableFeature, defaultValue: Boolean): Boolean {
        // The key comes from the feature resolved against the stored Application.
        val key = feature.getUnleashName(application)
        val isEnabled = unleash.isEnabled(key, defaultValue)

        Timber.d("\u2728 Unleash Key: \"$key\" is ${if (isEnabled) "enabled" else "disabled"}")
        return isEnabled
    }

    override fun getVariant(feature: ToggleableFeature): ToggleVariant {
        val remote = unleash.getVariant(feature.getUnleashName(application))
        // Copies name, enabled flag and payload into the app's own ToggleVariant type.
        return ToggleVariant(remote.name, remote.enabled, remote.payload)
    }

    /**
     * Starts from a builder copied from the current context, so fields the lambda leaves alone
     * keep their values. Returns true only when the update and p() finish without an exception.
     */
    suspend fun updateContext(
        builder: (UnleashContext.Builder)-> UnleashContext.Builder
    ): Boolean {
        var success: Boolean

        // Any Exception from the update or from p() is logged and turned into false, never
        // rethrown, except cancellation, which propagates.
        try {
            // Runs in the caller's own coroutine context, so no dispatcher switch happens here.
            withContext(coroutineContext) {
                unleash.updateContext(builder(unleash.unleashContext.newBuilder()).build()).p()
            }
            success = true
            Timber.d(
                "\u2705 Updating Unleash Context: Successful (channelId=\"${unleash.unleashContext.userId}\")"
            )
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            success = false
            Timber.e(e, "\u26a0\ufe0f Updating Unleash Context: Failure")
        }

        return success
    }

}
