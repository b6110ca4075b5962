/*
 * Gives the MyPayment form's shop-info and bank-account section titles and descriptions as
 * composable getters. Each one resolves its string resource on every read during composition, so
 * none can be read outside a composable.
 */
package formactions

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.linecorp.renvizo.R

/** The MyPayment form's section texts. */
object VerificationFormTexts {
    val shopInfoTitle: String @Composable get() = stringResource(R.string.mypayment_form_shop_info_title)
    val shopInfoDescription: String @Composable get() = stringResource(R.string.mypayment_form_shop_info_description)
    val bankAccountTitle: String @Composable get() = stringResource(R.string.mypayment_form_bank_account_title)
    val bankAccountDescription: String @Composable get() = stringResource(R.string.mypayment_form_bank_account_description)
}
