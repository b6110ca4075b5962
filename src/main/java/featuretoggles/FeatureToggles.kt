package featuretoggles

import androidx.compose.runtime.Composable
import com.linecorp.renvizo.unleash.model.ToggleableFeature
import org.koin.androidx.compose.get
import toggle.unleash.FeatureToggleSource

/** Whether a feature toggle is on, as the app's toggle source (Koin) has it. */
@Composable
fun isFeatureEnabled(feature: ToggleableFeature, defaultValue: Boolean): Boolean =
    get<FeatureToggleSource>().isEnabled(feature, defaultValue)
