package app.featureflag

import androidx.compose.runtime.Composable
import com.linecorp.renvizo.unleash.model.ToggleableFeature

/** Whether a feature toggle is on (featuretoggles.isFeatureEnabled), under the package the settings screen imports it from. */
@Composable
fun isFeatureEnabled(feature: ToggleableFeature, defaultValue: Boolean): Boolean =
    featuretoggles.isFeatureEnabled(feature, defaultValue)
