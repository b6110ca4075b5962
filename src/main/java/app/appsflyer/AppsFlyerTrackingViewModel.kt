/*
 * Holds a start and a stop tracking use case, both passed in through the constructor, and adds no
 * members.
 */
package app.appsflyer

import androidx.lifecycle.ViewModel
import consent.usecase.StartAppsFlyerTrackingUseCase
import consent.usecase.StopAppsFlyerTrackingUseCase

class AppsFlyerTrackingViewModel(
  private val startAppsFlyerTrackingUseCase: StartAppsFlyerTrackingUseCase,
  private val stopAppsFlyerTrackingUseCase: StopAppsFlyerTrackingUseCase
) : ViewModel()
