package featureflag

import androidx.compose.runtime.Composable
import com.linecorp.renvizo.unleash.model.ToggleableFeature

/** Whether a feature toggle is on (the app's toggle source), under the package the shipping form imports it from. */
@Composable
fun isFeatureEnabled(feature: ToggleableFeature, defaultValue: Boolean) = featuretoggles.isFeatureEnabled(feature, defaultValue)
