/*
 * Renders the juristic contact-person section inside the app bar column: a summary line built from
 * the owner's three name fields, address and phone, and below it the contact-person error
 * messages. Each row animates in and out with its content. Errors are read under a Thai-locale
 * Context provided through LocalContext. The three document-upload fields are excluded, so only
 * the remaining contact-person errors appear here.
 */
package app.mypayment.juristic

import android.content.res.Configuration
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import app.common2.Language
import app.mypayment.verification2.JuristicVerificationState
import app.ui.errorMessageStyle
import app.ui.state.errorMessagesExcept
import com.linecorp.renvizo.feature.mypayment.model.generateJuristicContactPersonInfoSummary
import app.mypayment.form.CorporateErrorState
import form.ContactPersonField
import ui.form.NavigableFormSectionContentScope

internal class JuristicContactSection(private val verificationState: JuristicVerificationState, private val appBarScope: ColumnScope, private val corporateErrorState: CorporateErrorState) :
    @Composable (NavigableFormSectionContentScope) -> Unit {
    @Composable
    override operator fun invoke(scope: NavigableFormSectionContentScope) {
        val owner = verificationState.owner
        // The summary is recomputed on each recomposition from the owner's current values; the row
        // hides while the text is blank, and surrounding whitespace is trimmed before display.
        val summary = generateJuristicContactPersonInfoSummary(owner.primaryName.value, owner.secondaryName.value, owner.tertiaryName.value, owner.address, owner.contactPhone.value)
        appBarScope.AnimatedVisibility(
            visible = !summary.text.isBlank(),
            content = {
                Text(
                    text = summary.text.trim(),
                    modifier = Modifier.padding(top = scope.smallSpacing)
                )
            }
        )

        val configuration = LocalConfiguration.current
        val context = LocalContext.current

        // Error messages are always rendered with a Thai-localized context
        val thaiConfiguration = remember(configuration) {
            val thaiLocale = Language.Thai.toLocale()
            val mutatedConfig = Configuration(configuration).apply {
                setLocale(thaiLocale)
            }
            context.createConfigurationContext(mutatedConfig)
        }

        CompositionLocalProvider(LocalContext provides thaiConfiguration) {
            val fields = listOf(ContactPersonField.NationalIdDocument, ContactPersonField.PowerOfAttorneyDocument, ContactPersonField.AttorneyIdentityDocument)
            // Read through a state delegate, so a change in the contact-person errors recomposes
            // this block; label is null or blank when no other errors remain, which hides the row.
            val label by corporateErrorState.contactPersonInfoErrors.errorMessagesExcept(*fields.toTypedArray())
            appBarScope.AnimatedVisibility(
                visible = !label.isNullOrBlank(),
                content = {
                    // The last message stays shown while the row hides; a new one replaces it.
                    var formattedLabel by remember(this) { mutableStateOf("") }
                    label?.takeIf { it.isNotBlank() }?.let { formattedLabel = it }
                    Text(text = formattedLabel, modifier = Modifier.padding(top = scope.smallSpacing), style = errorMessageStyle(MaterialTheme.colors))
                }
            )
        }
    }
}
