package app.mypayment.form.ui

import androidx.compose.runtime.Composable
import app.mypayment.form.PredefinedFormNoticeBanner
import app.mypayment.form.toJuristicOwnerInfo
import app.mypayment.juristic.ContactPersonInfoFields
import com.linecorp.renvizo.core.model.mypayment.form.MyPaymentForm.FormBannerMessage

/** The form's predefined notice of an editor. */
@Composable
fun VerificationBanner(banner: FormBannerMessage) = PredefinedFormNoticeBanner(banner)

/** The contact person as the form sends it (its owner section's). */
internal fun ContactPersonInfoFields.toContactPersonForm() = section.toJuristicOwnerInfo()
