/*
 * Shows a searchable country picker for the create-account form by passing the form data, search
 * text and country result to SelectorScreen. When a country is picked, it logs an analytics event,
 * sends onField a copy of the form data with that country, tagged as the Country field, and then
 * clears the search and navigates up. System back and the back click do the same clearing and
 * navigation. The current country code is passed in as the selection, and onBack is passed as the
 * retry action.
 */
package account.createaccount.screen

import analytics.AnalyticsEvent
import analytics.AnalyticsTracker
import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavBackStackEntry
import com.linecorp.renvizo.account.createaccount.domain.model.CreateAccountField
import com.linecorp.renvizo.account.createaccount.domain.model.CreateAccountFormCountry
import com.linecorp.renvizo.account.createaccount.domain.model.CreateAccountFormData
import com.linecorp.renvizo.core.common.result.Result
import navigator.Navigator
import selector.ui.SelectorScreen
import resource.R

internal class CreateAccountFormContent(
    private val data: CreateAccountFormData,
    private val onInput: (String) -> Unit,
    private val input: String,
    private val countries: Result<List<CreateAccountFormCountry>>,
    private val onBack: () -> Unit,
    private val controller: Navigator,
    private val analytics: AnalyticsTracker?,
    private val onField: (CreateAccountFormData, CreateAccountField) -> Unit,
) {
    @Composable
    fun Content(
        scope: AnimatedContentScope,
        it: NavBackStackEntry
    ) {
        // Clears the search text and leaves the country picker.
        val clearInput: () -> Unit = {
            onInput.invoke("")
            controller.navigateUp()
        }
        // Handling system back here makes it reset the search text as well as leaving, matching
        // the on-screen back click.
        BackHandler(onBack = clearInput)
        // Null when no country has been chosen yet; items are matched against it by their code
        // through itemKey.
        val countryCode = data.country?.code
        SelectorScreen(
            { Text(text = stringResource(R.string.create_account_country)) },
            onInput,
            input,
            countries,
            countryCode,
            onBackClick = clearInput,
            itemKey = { country -> country.code },
            itemLabel = { country -> country.name },
            onRetryClick = onBack,
            onItemSelected = { _, entry, _ ->
                analytics?.track(
                    AnalyticsEvent.of(
                        "screen" to "create-oaaccount",
                        "clickTarget" to "fill_value",
                        "field" to "country"
                    )
                )
                onField.invoke(data.copy(country = entry), CreateAccountField.Country)
                clearInput.invoke()
            },
        )
    }
}
