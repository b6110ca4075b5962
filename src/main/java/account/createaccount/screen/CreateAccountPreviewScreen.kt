/*
 * Renders a read-only summary of the account-creation form just before it is submitted. One
 * composable builds a scaffold. Its top bar offers back navigation and a contact-center action,
 * and its scrolling body shows an intro line, a card of label/value rows read from the given form
 * data, a notice and a submit button. The screen keeps no state of its own: back and submit only
 * call the caller's callbacks, so navigation and the actual submission happen elsewhere. A tap on
 * the contact-center action first sends a tracking event and then opens the contact center with
 * the current context.
 */
package account.createaccount.screen

import analytics.trackingParamsOf
import analyticsui.LocalTracker
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.unit.dp
import com.linecorp.renvizo.account.createaccount.domain.model.CreateAccountFormData
import designsystem.AppBarTextButton
import app.ui.component.MyShopAppBar
import designsystem.PrimaryButton
import ui.form.FormFieldSummary
import resources.R
import styling.cardShadow
import support.openContactCenter

/**
 * The screen is stateless and shows whatever formData it receives. When the caller passes a new
 * instance, the summary recomposes with the new values.
 */
@Composable
fun CreateAccountPreviewScreen(
    modifier: Modifier = Modifier,
    formData: CreateAccountFormData,
    onBackPress: () -> Unit,
    onSubmit: () -> Unit,
) {
    // The tracker is nullable, since it is called with ?.; when none is provided, the
    // contact-center tap still opens the contact center but sends no event.
    val tracker = LocalTracker.current
    // The context is read during composition so that the click lambda can hand it to
    // openContactCenter later, outside composition.
    val context = LocalContext.current
    // The scaffold's content padding (pv) is applied to the outer body column. That keeps the
    // scrolling content below the top bar instead of under it.
    Scaffold(
        modifier = modifier,
        topBar = {
            MyShopAppBar(
                title = {
                    Text(text = stringResource(R.string.create_account_preview_title))
                },
                navigationIcon = {
                    BackButton(onClick = { onBackPress() })
                },
                actions = {
                    AppBarTextButton(
                        text = stringResource(R.string.contact_center),
                        onClick = {
                            tracker?.track(
                                trackingParamsOf(
                                    "screen" to "confirm-oaaccount",
                                    "clickTarget" to "contact_cc",
                                )
                            )
                            openContactCenter(context)
                        },
                        icon = {
                            Icon(
                                painter = painterResource(R.drawable.ic_contact_center),
                                contentDescription = null,
                            )
                        },
                    )
                },
            )
        },
    ) { pv ->
        Column(
            modifier = Modifier
                .padding(pv)
                .verticalScroll(rememberScrollState())
        ) {
            // The intro text has its own padded column. With only one child, the 8 dp spacedBy
            // arrangement adds no visible gap.
            Column(
                modifier = Modifier.padding(horizontal = 16.dp, vertical = 24.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                Text(
                    text = stringResource(R.string.create_account_preview_description),
                    style = MaterialTheme.typography.subtitle1,
                )
            }
            // The card's elevation is set to 0 dp, so its shadow comes only from the cardShadow
            // modifier.
            Card(
                modifier = Modifier
                    .fillMaxWidth()
                    .cardShadow(),
                elevation = 0.dp,
            ) {
                // The rows always appear in this fixed order. Each carries a testTag so UI tests
                // can find that field's preview value.
                Column(modifier = Modifier.padding(horizontal = 16.dp, vertical = 16.dp)) {
                    // Blank or missing values are shown as a dash.
                    FormFieldSummary(
                        modifier = Modifier.semantics { testTag = "CreateOAForm_accountName_preview" },
                        label = { Text(text = stringResource(R.string.create_account_label_account_name)) },
                        value = {
                            Text(text = formData.accountName.takeIf { it.isNotBlank() } ?: "-")
                        },
                    )
                    FormFieldSummary(
                        modifier = Modifier.semantics { testTag = "CreateOAForm_email_preview" },
                        label = { Text(text = stringResource(R.string.create_account_label_email)) },
                        value = {
                            Text(text = formData.email.takeIf { it.isNotBlank() } ?: "-")
                        },
                    )
                    // Country is nullable, so either a null country or a country whose name is
                    // blank shows "-". For example, a name of "  " gives "-".
                    FormFieldSummary(
                        modifier = Modifier.semantics { testTag = "CreateOAForm_legalCountry_preview" },
                        label = { Text(text = stringResource(R.string.create_account_label_country)) },
                        value = {
                            Text(text = formData.country?.name?.takeIf { it.isNotBlank() } ?: "-")
                        },
                    )
                    FormFieldSummary(
                        modifier = Modifier.semantics { testTag = "CreateOAForm_companyName_preview" },
                        label = { Text(text = stringResource(R.string.create_account_label_company_name)) },
                        value = {
                            Text(text = formData.companyName.takeIf { it.isNotBlank() } ?: "-")
                        },
                    )
                    // The category rows fall back to "-" only when the category is null. A present
                    // category's name is shown as it is, without the blank check the text fields
                    // use.
                    FormFieldSummary(
                        modifier = Modifier.semantics { testTag = "CreateOAForm_businessCategory_preview" },
                        label = { Text(text = stringResource(R.string.create_account_label_business_category)) },
                        value = {
                            Text(text = formData.businessCategory?.name ?: "-")
                        },
                    )
                    FormFieldSummary(
                        modifier = Modifier.semantics { testTag = "CreateOAForm_businessSubCategory_preview" },
                        label = { Text(text = stringResource(R.string.create_account_label_business_sub_category)) },
                        value = {
                            Text(text = formData.businessSubCategory?.name ?: "-")
                        },
                    )
                }
            }
            // The 8 dp spacer separates the details card from the notice surface below it.
            Spacer(modifier = Modifier.height(8.dp))
            // The notice sits on a full-width surface with the same cardShadow as the card above,
            // but without the card's inner padding.
            Surface(
                modifier = Modifier
                    .fillMaxWidth()
                    .cardShadow(),
            ) {
                Text(text = stringResource(R.string.create_account_preview_notice))
            }
            Spacer(modifier = Modifier.height(16.dp))
            // onSubmit is passed through unchanged, so this screen does not check or change
            // formData before the caller handles submission. Each tap calls it again.
            PrimaryButton(
                onClick = onSubmit,
                modifier = Modifier
                    .semantics { testTag = "CreateOAForm_createAccount_button" }
                    .padding(16.dp)
                    .fillMaxWidth(),
            ) {
                Text(text = stringResource(R.string.create_account_submit))
            }
        }
    }
}
