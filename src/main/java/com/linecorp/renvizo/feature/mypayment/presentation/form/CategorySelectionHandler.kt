/*
 * Records a picked shop category on the shared verification form and closes the picker. The class
 * implements Function1, so the picker screen can take it directly as its selection callback;
 * invoke only forwards to onCategorySelected.
 */
package com.linecorp.renvizo.feature.mypayment.presentation.form

import androidx.navigation.NavController
import app.mypayment.verification2.VerificationFormState2
import app.ui.state.ErrorMap
import form.ShopInfoField
import quavotia.ShopCategory

internal class CategorySelectionHandler(
    private val form: VerificationFormState2,
    private val errorMap: ErrorMap,
    private val navController: NavController,
) : Function1<ShopCategory, Unit> {
    override fun invoke(p1: ShopCategory) {
        onCategorySelected(p1)
    }

    fun onCategorySelected(category: ShopCategory) {
        // Clear stale error when category actually changes
        if (form.validator.noteText != category.code) {
            // Only the MccCode entry is removed. Picking the code that is already stored keeps any
            // existing error.
            errorMap.remove(ShopInfoField.MccCode)
        }
        form.validator.noteText = category.code
        // The form is written before the pop, so the picker closes only after the new code is
        // stored.
        navController.popBackStack()
    }
}
