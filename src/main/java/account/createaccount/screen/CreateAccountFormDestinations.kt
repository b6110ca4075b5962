package account.createaccount.screen

import analytics.AnalyticsTracker
import android.content.Context
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.Image
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Button
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.call
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.resources2.AccountStrings
import app.resources2.StyleIds
import app.ui.component.AppBarNavScope
import app.ui.component.Checkbox
import app.ui.component.IntStateHolder
import app.ui.component.PlaceholderCtaScope
import com.linecorp.linesdk.LineProfile
import com.linecorp.renvizo.account.createaccount.domain.model.BusinessCategory
import com.linecorp.renvizo.account.createaccount.domain.model.CreateAccountField
import com.linecorp.renvizo.account.createaccount.domain.model.CreateAccountFormCountry
import com.linecorp.renvizo.account.createaccount.domain.model.CreateAccountFormData
import com.linecorp.renvizo.account.createaccount.domain.model.CreateAccountFormDataError
import com.linecorp.renvizo.core.common.result.Result
import com.linecorp.renvizo.core.common.result.getOrNull
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import resources.R
import ui.CreateAccountMainFormScreens
import ui.CreateAccountViewModel

// The create-account form's nav host destinations in the form CreateAccountFormScreen calls them: each
// one's content class (the decompiled destination lambda, whose fields keep the call's order) renders it.

/** The destination's back stack entry: in a NavHost's content it is the view model store owner. */
@Composable
private fun entry() = LocalViewModelStoreOwner.current as NavBackStackEntry

@Composable
fun AnimatedContentScope.CreateAccountFormNavContent(
    modifier: Modifier, bottomSheetState: ModalBottomSheetState, scope: CoroutineScope, onBackPress: () -> Unit,
    analyticsTracker: AnalyticsTracker?, context: Context, showFieldErrors: Boolean, onSubmit: () -> Unit,
    lineProfile: Result<LineProfile>, accountNameError: String?, formData: CreateAccountFormData,
    onFormDataChange: (CreateAccountFormData, CreateAccountField) -> Unit, keyboardOptions: KeyboardOptions,
    keyboardActions: KeyboardActions, emailAddressError: String?, countryNameError: String?, businessCategoryError: String?,
    businessSubCategoryError: String?, navController: NavHostController, isTermsOfUseChecked: Boolean,
    onTermsOfUseAcceptanceChange: (Boolean) -> Unit, termsOfUseError: String?, onNavigateToTermsOfUse: () -> Unit,
    onNavigateToPrivacyPolicy: () -> Unit,
): Unit = CreateAccountFormNavContent(
    modifier = modifier, surfaceColors = bottomSheetState, coroutineScope = scope, onBack = onBackPress, analytics = analyticsTracker,
    context = context, isSubmitting = showFieldErrors, onDismiss = onSubmit, profileResult = lineProfile, profileId = accountNameError,
    formData = formData, onFormDataChanged = onFormDataChange, maintenanceRepository = keyboardOptions, validator = keyboardActions,
    formTitle = emailAddressError, formSubtitle = countryNameError, submitLabel = businessCategoryError,
    cancelLabel = businessSubCategoryError, fieldState = navController, isEnabled = isTermsOfUseChecked,
    onEnabledChanged = onTermsOfUseAcceptanceChange, extraLabel = termsOfUseError, onSheetDismiss = onNavigateToTermsOfUse,
    onSheetConfirm = onNavigateToPrivacyPolicy,
).renderContent(this, entry())

@Composable
fun AnimatedContentScope.BusinessCategoryPickerContent(
    formData: CreateAccountFormData, onBusinessCategorySearchQueryChange: (String) -> Unit, businessCategorySearchQuery: String,
    businessCategoryList: Result<List<BusinessCategory>>, onRetryFetchBusinessCategoryList: () -> Unit,
    navController: NavHostController, analyticsTracker: AnalyticsTracker?, onFormDataChange: (CreateAccountFormData, CreateAccountField) -> Unit,
) = BusinessCategoryPickerContent(
    formData = formData, onQueryChanged = onBusinessCategorySearchQueryChange, query = businessCategorySearchQuery,
    categories = businessCategoryList, onRetry = onRetryFetchBusinessCategoryList, searchField = navController,
    analytics = analyticsTracker, onFormDataChanged = onFormDataChange,
).renderBusinessCategory(this, entry())

@Composable
fun AnimatedContentScope.BusinessSubCategoryPickerContent(
    formData: CreateAccountFormData, onBusinessSubCategorySearchQueryChange: (String) -> Unit, businessSubCategorySearchQuery: String,
    businessSubCategoryList: Result<List<BusinessCategory>>, navController: NavHostController, analyticsTracker: AnalyticsTracker?,
    onFormDataChange: (CreateAccountFormData, CreateAccountField) -> Unit,
) = BusinessSubCategoryPickerContent(
    formData = formData, onQueryChanged = onBusinessSubCategorySearchQueryChange, query = businessSubCategorySearchQuery,
    categories = businessSubCategoryList, searchField = navController, analytics = analyticsTracker, onFormDataChanged = onFormDataChange,
).renderBusinessSubCategory(this, entry())

@Composable
fun AnimatedContentScope.CountryPickerContent(
    formData: CreateAccountFormData, onCountrySearchQueryChange: (String) -> Unit, countrySearchQuery: String,
    countryList: Result<List<CreateAccountFormCountry>>, onRetryFetchCountryList: () -> Unit, navController: NavHostController,
    analyticsTracker: AnalyticsTracker?, onFormDataChange: (CreateAccountFormData, CreateAccountField) -> Unit,
) = CreateAccountFormContent(
    formData, onCountrySearchQueryChange, countrySearchQuery, countryList, onRetryFetchCountryList, navController,
    analyticsTracker, onFormDataChange,
).Content(this, entry())

/** The pickers' titles. */
internal object CreateAccountPicker {
    fun businessCategory(): @Composable ColumnScope.() -> Unit = { Text(stringResource(R.string.create_account_label_business_category)) }

    fun businessSubCategory(): @Composable ColumnScope.() -> Unit = { Text(stringResource(R.string.create_account_label_business_sub_category)) }
}

/** The form screen's top bar: its title and the back arrow. */
@Composable
internal fun TopBarContent(onBack: () -> Unit, analytics: AnalyticsTracker?, context: Context) = TopAppBar(
    title = { Text(context.getString(R.string.create_account_title)) },
    navigationIcon = { IconButton(onBack) { Icon(Icons.Filled.ArrowBack, contentDescription = null) } },
)

/** The sheet that the country field's info button opens: what the country is for, and a close button. */
@Composable
internal fun BottomSheetContent(coroutineScope: CoroutineScope?, surfaceColors: ModalBottomSheetState) =
    Column(Modifier.fillMaxWidth().padding(16.dp), verticalArrangement = Arrangement.spacedBy(16.dp)) {
        Text(stringResource(R.string.create_account_country_info))
        TextButton({ coroutineScope?.launch { surfaceColors.hide() } }) { Text(stringResource(R.string.create_account_close)) }
    }

/**
 * The form itself, under the names the form destination (CreateAccountFormNavContent, in the call's order) gives
 * them: the LINE profile that creates the account, the fields (CreateAccountFormSection), the terms checkbox with
 * its terms of use and privacy policy links, and the submit button. `isSubmitting` tells whether the fields show
 * their errors (profileId, formTitle, formSubtitle, submitLabel, cancelLabel: the account name's, e-mail's,
 * country's, category's and sub-category's; extraLabel: the terms'); `onDismiss` submits; `isEnabled` is the
 * terms' acceptance; `onSheetDismiss`/`onSheetConfirm` open the terms of use and the privacy policy.
 */
@Composable
internal fun CreateAccountFormContent(
    modifier: Modifier, isSubmitting: Boolean, onDismiss: () -> Unit, profileResult: Result<LineProfile>, profileId: String?,
    formData: CreateAccountFormData, onFormDataChanged: (CreateAccountFormData, CreateAccountField) -> Unit,
    maintenanceRepository: KeyboardOptions?, validator: KeyboardActions?, formTitle: String?, formSubtitle: String?,
    submitLabel: String?, cancelLabel: String?, analytics: AnalyticsTracker?, context: Context, fieldState: NavHostController,
    coroutineScope: CoroutineScope?, surfaceColors: ModalBottomSheetState, isEnabled: Boolean, onEnabledChanged: (Boolean) -> Unit,
    extraLabel: String?, onSheetDismiss: () -> Unit, onSheetConfirm: () -> Unit,
) = Column(
    modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp),
    verticalArrangement = Arrangement.spacedBy(16.dp),
) {
    val shown = { error: String? -> error.takeIf { isSubmitting } }
    profileResult.getOrNull()?.let { Text(it.displayName, style = MaterialTheme.typography.subtitle1) }
    CreateAccountFormSection(
        shown(profileId), formData, onFormDataChanged, maintenanceRepository ?: KeyboardOptions.Default, validator ?: KeyboardActions.Default, shown(formTitle), shown(formSubtitle),
        shown(submitLabel), shown(cancelLabel), analytics, context, fieldState, coroutineScope!!, surfaceColors,
    ).invoke(this, currentComposer, 0)
    Checkbox(
        { Text(stringResource(R.string.create_account_terms_agree), onTextLayout = TermsStateForwarder(this)) },
        isEnabled, onEnabledChanged, Modifier.semantics(properties = TermsCheckboxSemantics),
    )
    TextButton(onSheetDismiss) { Text(stringResource(R.string.terms_of_use)) }
    TextButton(onSheetConfirm) { Text(stringResource(R.string.privacy_policy)) }
    shown(extraLabel)?.takeIf { it.isNotEmpty() }?.let { Text(it, color = MaterialTheme.colors.error) }
    Button(onDismiss, Modifier.fillMaxWidth()) { Text(stringResource(R.string.create_account_next)) }
}

/** The terms label reports its line count to the checkbox's holder. */
internal fun IntStateHolder.setCount(count: Int) = updateLineCount(count)

/** The laid out text's line count. */
internal fun TextLayoutResult.o(): Int = lineCount

/** A picker leaves for the form (popBackStack). */
internal fun NavHostController.m0(): Boolean = popBackStack()

/** The error's message for its field. */
@Composable
internal fun CreateAccountFormDataError.getErrorMessage(): String = errorMessage

/** The flow screen's title, as the form's decompiled app bar title reads it. */
internal fun CreateAccountMainFormScreens.getFinalName(composer: Composer, changed: Int): String = composer.call { finalName }

internal fun CreateAccountViewModel.refreshBusinessCategoryList() = refreshBusinessCategories()

internal fun CreateAccountViewModel.refreshCountryList() = refreshCountries()

/** The privacy policy's back arrow, in the app bar's navigation slot. */
@Composable
internal fun AppBarNavScope.NavigationBackButton(onClick: () -> Unit) = BackButton(onClick = onClick)

/** Records that the tracker's screen is now shown. */
internal fun AnalyticsTracker.trackScreen(screen: String) = viewScreen(screen)

// The account-created screen's parts (LinkWithMyShopScreen's slots).

@Composable
internal fun LinkWithMyShopAppBar() = TopAppBar(title = {})

@Composable
internal fun CreateAccountSuccessIcon() = Image(painterResource(AccountStrings.icon), contentDescription = null, Modifier.size(96.dp))

@Composable
internal fun FirstMessageText() = Text(stringResource(StyleIds.linkWithMyShopFirstText), style = MaterialTheme.typography.h6)

@Composable
internal fun SecondMessageText() = Text(stringResource(StyleIds.linkWithMyShopSecondText))

@Composable
internal fun ButtonText() = Text(stringResource(StyleIds.linkWithMyShopButtonText))

/** The kit's placeholder with an icon over the two messages and the button below them, as the account-created screen names them. */
@Composable
internal fun Placeholder(
    modifier: Modifier = Modifier,
    topMessageIcon: @Composable () -> Unit,
    firstMessageText: @Composable () -> Unit,
    secondMessageText: @Composable () -> Unit,
    button: @Composable PlaceholderCtaScope.() -> Unit,
) = app.ui.component.Placeholder(modifier, icon = topMessageIcon, title = firstMessageText, body = secondMessageText, content = button)

/**
 * The runtime's composable lambda instances for the form's decompiled singletons, seen as functions of their
 * block's own arity: the singletons cast them to Function3/Function4, and Kotlin's checked cast reads every
 * ComposableLambda as arity 2.
 */
internal object ComposableLambdas {
    fun composableLambdaInstance(key: Int, tracked: Boolean, block: Any): Any {
        val lambda = app.compose.internal.ComposableLambdas.composableLambdaInstance(key, tracked, block)
        return when (block) {
            is Function4<*, *, *, *, *> -> { a: Any?, b: Any?, composer: Composer, changed: Int -> lambda.invoke(a, b, composer, changed) }
            is Function3<*, *, *, *> -> { a: Any?, composer: Composer, changed: Int -> lambda.invoke(a, composer, changed) }
            else -> lambda
        }
    }
}
