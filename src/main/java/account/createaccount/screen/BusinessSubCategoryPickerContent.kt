/*
 * Lets the user search for and pick one business sub-category, then stores it in the form's
 * businessSubCategory field. It follows the main-category picker: one exit handler clears the
 * query and calls m0 on searchField, and a click logs an event, reports the updated form and then
 * exits. Sub-categories use the same BusinessCategory type as main categories, so the list and the
 * selection share that model.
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

data class BusinessSubCategoryPickerContent(
    val formData: CreateAccountFormData,
    val onQueryChanged: (String) -> Unit,
    val query: String,
    val categories: Result<List<BusinessCategory>>,
    val searchField: NavHostController,
    val analytics: AnalyticsTracker?,
    val onFormDataChanged: (CreateAccountFormData, CreateAccountField) -> Unit,
) {
    @Composable
    fun renderBusinessSubCategory(
        animatedContentScope: AnimatedContentScope,
        navEntry: NavBackStackEntry,
    ) {


        val onExitHandler: () -> Unit = {
            onQueryChanged("")
            searchField.m0()
        }
        BackHandler(onBack = onExitHandler)

        // This is null while no sub-category is set, and it reads the same id field that
        // BusinessSubCategoryIdMapper returns.
        val selectedId = formData.businessSubCategory?.id
        // Unlike the main-category picker, this one passes no retry callback. A click copies the
        // form with only businessSubCategory changed and tags the update as
        // CreateAccountField.BusinessSubCategory, and the logged field value is business_cat_sub.
        SingleSelectorScreenWithSearch(
            CreateAccountPicker.businessSubCategory(),
            onQueryChanged = onQueryChanged,
            query = query,
            options = categories,
            selectedOptionId = selectedId,
            onBack = onExitHandler,
            idMapper = BusinessSubCategoryIdMapper,
            nameMapper = BusinessSubCategoryNameMapper,
            onOptionClick = { _, option, _ ->
                analytics?.track(
                    AnalyticsEvent.of(
                        "screen" to "create-oaaccount",
                        "clickTarget" to "fill_value",
                        "field" to "business_cat_sub"
                    )
                )
                onFormDataChanged(
                    formData.copy(businessSubCategory = option),
                    CreateAccountField.BusinessSubCategory
                )
                onExitHandler()
            }

        )


    }

}
