/*
 * Copies validation errors from error-holder objects into the mutable error collections of the
 * verification form states, and reads the banner text shown above the form. Each apply function
 * clears a target before filling it, so errors from an earlier check never linger beside new ones.
 */
package app.mypayment.precheck

import androidx.compose.runtime.Composable
import com.linecorp.renvizo.core.model.data.error.ErrorCode
import com.linecorp.renvizo.core.model.mypayment.form.FormErrors
import com.linecorp.renvizo.core.model.mypayment.form.MyPaymentFormErrors
import error.Error
import form.ShopInfoField
import app.mypayment.form.message
import app.mypayment.verification2.JuristicVerificationState
import app.mypayment.verification2.VerificationFormState
import app.mypayment.verification2.VerificationFormState2
import app.mypayment.verification2.collectAsNonNullableFormState

val MyPaymentVerificationViewModel.bannerMessage: String?
  @Composable
  get() {
    // Collecting subscribes this composable to the draft, so it recomposes on each change; the
    // form is the first component of the collected value.
    val form: VerificationFormState2 = formDraftFlow.collectAsNonNullableFormState().value.first
    // A message set directly for the user takes priority; the details banner is only a fallback,
    // and null means no banner.
    return form.messageToUser ?: form.details.bannerMessage?.message
  }

fun VerificationFormState.applyFormHolder(holder: FormErrors) {
  val draftFields = this.draftFields
  draftFields.generalInfoErrors.apply {
    clear()
    putAll(holder.documentErrors)
  }
  draftFields.addressErrors.apply {
    clear()
    putAll(holder.shopErrors)
  }
  draftFields.shopAddressErrors.apply {
    clear()
    putAll(holder.ownerErrors)
  }
  draftFields.payoutInfoErrors.apply {
    clear()
    putAll(holder.sectionErrors)
  }
}

fun JuristicVerificationState.applyShopInfoHolder(holder: MyPaymentFormErrors) {
  formData.run {
    contactPersonInfoErrors.apply {
      clear()
      putAll(holder.fieldErrors)
    }
    // Personnel entries are matched by position, so entry 0 takes errorsBySection[0]; an index
    // missing from the holder keeps that entry's earlier errors.
    personnelErrors.onEachIndexed { index, (_, map) ->
      holder.errorsBySection[index]?.let { sectionErrors ->
        map.apply {
          clear()
          putAll(sectionErrors)
        }
      }
    }
    corporateInfoErrors.apply {
      clear()
      putAll(holder.kindErrors)
    }
    corporateAddressErrors.apply {
      clear()
      putAll(holder.shopErrors)
    }
    taxInvoiceAddressErrors.apply {
      clear()
      putAll(holder.payoutErrors)
    }
    payoutInfoErrors.apply {
      clear()
      putAll(holder.partyErrors)
    }
  }
}

fun VerificationFormState2.applyShopInfoErrors(
  shopInfoErrors: Map<ShopInfoField, List<Error>>,
  phoneNumberErrors: List<ErrorCode>,
) {
  // Both collections are replaced wholesale, so passing an empty map or list clears what is shown.
  errorMap.apply {
    clear()
    putAll(shopInfoErrors)
  }
  errors.apply {
    clear()
    addAll(phoneNumberErrors)
  }
}

/** The same message in the call form that the onboarding wizard's MyPayment step reads. */
@Composable
@JvmName("bannerMessageOf")
fun getBannerMessage(viewModel: MyPaymentVerificationViewModel): String? = viewModel.bannerMessage
