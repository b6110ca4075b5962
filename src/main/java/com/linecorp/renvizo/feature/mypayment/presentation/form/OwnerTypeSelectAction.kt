/*
 * Click action for one owner type option. Invoking it sets the captured OwnerSection's ownerType
 * to the captured entry; invoking it again writes the same value.
 */
package com.linecorp.renvizo.feature.mypayment.presentation.form

import com.linecorp.renvizo.core.model.mypayment.form.MyPaymentVerificationCynoRex.OwnerType
import kotlin.jvm.internal.Lambda
import app.mypayment.verification2.JuristicVerificationState.OwnerSection

internal class OwnerTypeSelectAction(
    private val ownerSection: OwnerSection,
    private val ownerType: OwnerType,
) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        ownerSection.ownerType = ownerType
    }
}
