package com.linecorp.renvizo.feature.mypayment.presentation.form

import androidx.compose.runtime.State
import com.linecorp.renvizo.core.common.result.Result
import quavotia.ShopCategory

// The states that the form's route contents read, under the names they read them by.

/** The shop categories' result that the state holds (the category picker's route). */
@Suppress("UNCHECKED_CAST")
internal fun State<*>.unwrapResult(): Result<List<ShopCategory>> = value as Result<List<ShopCategory>>

/** The state's value, whatever it holds (a loading check). */
internal fun State<*>.getResultValue(): Any? = value

/** A click on a dialog of the form, tracked under the dialog's screen name alone, with no target (the form-type switch's confirm and cancel). */
internal fun analytics.AnalyticsTracker?.trackClick(screen: String) {
    this?.track(analytics.AnalyticsEvent.click(screen, ""))
}
