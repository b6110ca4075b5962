/*
 * Shows the tax invoice address section only when it is true, and otherwise only an unsized
 * Spacer. Inside the section, the address held by verificationState becomes a single summary text,
 * and any errors from errorState appear below it; both animate in and out under columnScope.
 * Tapping the trailing icon navigates to the juristic tax invoice address editor for channelId.
 * The section is enabled only when the shop info from cynoRex reports a corporate address.
 */
package app.mypayment.juristic

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.NavController
import app.error.rememberErrorMessage
import app.mypayment.form.CorporateErrorState
import app.mypayment.verification2.JuristicVerificationState
import app.ui.common.bottomDivider
import app.ui.common.errorMessageStyle
import app.ui.common.topDivider
import app.ui.form.NavigableFormSection
import app.ui.form.sectionHorizontalPadding
import com.linecorp.oaplus.core.model.mypayment.form.MyPaymentFormRestriction
import com.linecorp.oaplus.core.ui.LocalizeAsThaiLanguage
import com.linecorp.oaplus.feature.mypayment.model.generateAddressSummary
import com.linecorp.oaplus.feature.mypayment.presentation.form.VerificationScreens

@Composable
internal fun AnimatedContentScope.AnimatedAddressContent(
    it: Boolean,
    cynoRex: MyPaymentFormRestriction.CynoRex,
    navController: NavController,
    channelId: String,
    verificationState: JuristicVerificationState,
    columnScope: ColumnScope,
    errorState: CorporateErrorState
) {
    if (it) {
        NavigableFormSection(
            title = MainFormLambdas.taxInvoiceAddressTitle,
            onTrailingIconClick = {
                navController.navigate(VerificationScreens.JuristicTaxInvoiceAddressEditor(channelId))
            },
            modifier = Modifier
                .topDivider(startIndent = sectionHorizontalPadding, endIndent = sectionHorizontalPadding)
                .bottomDivider(startIndent = sectionHorizontalPadding, endIndent = sectionHorizontalPadding),
            enabled = cynoRex.getShopInfo().isCorporateAddress(),
        ) {
            // The arguments are positional, so their order must match generateAddressSummary's
            // parameters. Village is passed last, after the postal code, and each value is that
            // field's current text.
            val address = verificationState.getAddress()
            val generateAddressSummary = generateAddressSummary(
                address.getHouseNo().text,
                address.getVillageNo().text,
                address.getBuildingName().text,
                address.getFloor().text,
                address.getRoom().text,
                address.getSoi().text,
                address.getRoad().text,
                address.getSubDistrict().text,
                address.getDistrict().text,
                address.getProvince().text,
                address.getPostalCode().text,
                address.getVillage().text,
            )
            // A summary that is empty or only whitespace, for example when every address field is
            // blank, hides the text. The ColumnScope overload expands and collapses the text
            // vertically as well as fading it.
            columnScope.AnimatedVisibility(visible = generateAddressSummary.text.isNotBlank()) {
                Text(
                    text = generateAddressSummary,
                    modifier = Modifier.padding(top = getSmallSpacing()),
                )
            }
            // Error messages are always shown in Thai, whatever the app language is
            columnScope.AnimatedVisibility(visible = !errorState.getErrors().isEmpty()) {
                LocalizeAsThaiLanguage {
                    // The whole error list is passed in, and rememberErrorMessage decides which
                    // message to show when there are several errors.
                    val message = rememberErrorMessage(errorState.getErrors()).value
                    Text(
                        text = message,
                        modifier = Modifier.padding(top = getSmallSpacing()),
                        style = MaterialTheme.typography.errorMessageStyle,
                    )
                }
            }
        }
    } else {
        // A Spacer with a bare Modifier has zero size, so this branch takes no room.
        Spacer(Modifier)
    }
}
