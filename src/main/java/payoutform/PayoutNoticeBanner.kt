package payoutform

import androidx.compose.runtime.Composable
import app.mypayment.form.PredefinedFormNoticeBanner
import com.linecorp.renvizo.core.model.mypayment.form.MyPaymentForm.FormBannerMessage

/** The payout editor's notice: the form's predefined banner of its message. */
@Composable
fun PayoutNoticeBanner(notice: FormBannerMessage) = PredefinedFormNoticeBanner(notice)
