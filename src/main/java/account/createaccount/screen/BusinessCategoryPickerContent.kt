/*
 * Shows a searchable single-choice list of business categories and writes the chosen one back into
 * the account form. The data class holds the current form, the search query, the category load
 * result and the callbacks. renderBusinessCategory passes all of these to
 * SingleSelectorScreenWithSearch, along with the id and name mappers. Both ways of leaving, back
 * or picking, run one handler that clears the query and calls m0 on searchField.
 */
package account.createaccount.screen

import analytics.AnalyticsEvent
import analytics.AnalyticsTracker
import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.linecorp.renvizo.account.createaccount.domain.model.BusinessCategory
import com.linecorp.renvizo.account.createaccount.domain.model.CreateAccountField
import com.linecorp.renvizo.account.createaccount.domain.model.CreateAccountFormData
import com.linecorp.renvizo.core.common.result.Result
import androidx.navigation.NavHostController
import selector.ui.SingleSelectorScreenWithSearch

data class BusinessCategoryPickerContent(
    val formData: CreateAccountFormData,
    val onQueryChanged: (String) -> Unit,
    val query: String,
    val categories: Result<List<BusinessCategory>>,
    val onRetry: () -> Unit,
    val searchField: NavHostController,
    val analytics: AnalyticsTracker?,
    val onFormDataChanged: (CreateAccountFormData, CreateAccountField) -> Unit,
) {
    @Composable
    fun renderBusinessCategory(
        animatedContentScope: AnimatedContentScope,
        navEntry: NavBackStackEntry,
    ) {

        // Both the back path and the selection path run this, so the query is reset to an empty
        // string whichever way the picker is left.
        val onExitHandler: () -> Unit = {
            onQueryChanged("")
            searchField.m0()
        }
        BackHandler(onBack = onExitHandler)
        // This is null until a category has been chosen, and it reads the same id field that
        // BusinessCategoryIdMapper returns for each option.
        val selectedId = formData.businessCategory?.id
        // On a click, an event is logged, or skipped when analytics is null. Next, a copy of the
        // form with only businessCategory replaced is reported under
        // CreateAccountField.BusinessCategory, and only then do the exit steps run.
        SingleSelectorScreenWithSearch(
            CreateAccountPicker.businessCategory(),
            onQueryChanged = onQueryChanged,
            query = query,
            options = categories,
            selectedOptionId = selectedId,
            onBack = onExitHandler,
            onRetry = onRetry,
            idMapper = BusinessCategoryIdMapper,
            nameMapper = BusinessCategoryNameMapper,
            onOptionClick = { idx, option, _ ->
                analytics?.track(
                    AnalyticsEvent.of(
                        "screen" to "create-oaaccount",
                        "clickTarget" to "fill_value",
                        "field" to "business_cat_main"
                    )
                )
                onFormDataChanged(
                    formData.copy(businessCategory = option),
                    CreateAccountField.BusinessCategory
                )
                onExitHandler()
            }

        )

    }

}
