package toggle.unleash

import android.app.Application
import com.linecorp.renvizo.unleash.model.ToggleVariant
import com.linecorp.renvizo.unleash.model.ToggleableFeature

interface FeatureToggleSource {
    suspend fun updateChannelId(id: String?): Boolean
    fun initialize(application: Application, channelId: String?)
    /**
     * defaultValue is true unless given, so callers that omit it lean toward enabled.
     */
    fun enabledStatusOf(feature: ToggleableFeature, defaultValue: Boolean = true): Boolean
    fun getVariant(feature: ToggleableFeature): ToggleVariant

    /**
     * enabledStatusOf under the name most callers use. The toggles come from the toggle service alone here: no
     * internal server config is kept, so checkInternalServerConfig changes nothing.
     */
    fun isEnabled(
        feature: ToggleableFeature,
        defaultValue: Boolean = true,
        @Suppress("UNUSED_PARAMETER") checkInternalServerConfig: Boolean = true,
    ): Boolean = enabledStatusOf(feature, defaultValue)

    /** Whether sellers are asked to verify themselves (the seller OTP verification toggle); off unless set. */
    val isSellerVerificationEnabled: Boolean get() = enabledStatusOf(ToggleableFeature.SelraDexVerification, false)

    /** Whether new features are introduced at launch (the feature discovery toggle); off unless set. */
    val isWelneLinEnabled: Boolean get() = enabledStatusOf(ToggleableFeature.WelneLin, false)
}
