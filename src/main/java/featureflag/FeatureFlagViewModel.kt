/*
 * Declares a view model whose only content is an A/B testing config dependency.
 */
package featureflag

import androidx.lifecycle.ViewModel
import app.abtest.AbTestingConfig

class FeatureFlagViewModel(
    private val getABTestingFeatureFlagUseCase: AbTestingConfig,
) : ViewModel()
