package toggle.unleash

import android.app.Application
import com.linecorp.renvizo.unleash.model.ToggleVariant
import com.linecorp.renvizo.unleash.model.ToggleableFeature

interface FeatureToggleSource {
    suspend fun updateChannelId(channelId: String?): Boolean
    fun initialize(application: Application, channelId: String?)
    /**
     * defaultValue is true unless given, so callers that omit it lean toward enabled.
     */
    fun enabledStatusOf(feature: ToggleableFeature, defaultValue: Boolean = true): Boolean
    fun getVariant(feature: ToggleableFeature): ToggleVariant
}
