/*
 * Wraps popBackStack as a no-argument callback; ThaiCategoryPickerContent uses it for
 * onBackToJuristic.
 */
package com.linecorp.renvizo.feature.mypayment.presentation.form

import androidx.navigation.NavController

internal class PopBackAction(
    private val navController: NavController,
) : Function0<Unit> {
    override fun invoke() {
        navController.popBackStack()
    }
}
