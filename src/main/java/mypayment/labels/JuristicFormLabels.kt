package mypayment.labels

import androidx.compose.runtime.Composer
import androidx.compose.runtime.call
import com.linecorp.renvizo.core.model.mypayment.form.MyPaymentVerificationCynoRex.OwnerType
import com.linecorp.renvizo.core.model.mypayment.form.shared.fullName

/** The juristic form's labels in the call form that hands the composer over (the owner type's radio buttons). */
object JuristicFormLabels {
    /** The owner type's full name (OwnerType.fullName). */
    fun ownerFullName(ownerType: OwnerType, composer: Composer, changed: Int): String = composer.call { ownerType.fullName }
}
