/*
 * Drives the onboarding product step: the image upload section, a product name, a category and a
 * price, all bound to the form state held by ProductPreviewViewModel and checked against its
 * per-field error map. Edits write straight into the form object and clear that field's error only
 * when the text really changes. The category is chosen on another route through navController and
 * shown here as a path. The next button calls submit, and the results come back through
 * submitResultsFlow, which is read twice: as state, to show a blocking progress dialog while
 * loading, and in an effect that finishes the step, shows a validation toast and scrolls to the
 * first bad field, or passes other errors to the error handler. The bring-into-view manager is
 * provided through a CompositionLocal so that fields tagged with bringIntoViewItem can be scrolled
 * to by key.
 */
package onboarding4

import analytics.trackEvent
import android.content.Context
import android.widget.Toast
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ProvideTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.produceState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.navigation.NavController
import bringintoview.LocalBringIntoViewManager
import bringintoview.bringIntoViewItem
import bringintoview.bringIntoViewManager
import buttons.LoadingButton
import category.findCategoryPath
import com.linecorp.renvizo.core.common.result.Result
import com.linecorp.renvizo.core.common.result.collectAsResult
import com.linecorp.renvizo.core.common.result.dataOrNull
import com.linecorp.renvizo.core.common.result.isLoading
import com.linecorp.renvizo.core.model.onboarding.form.ProductPreviewFieldValidationException
import commonres.R as CommonR
import commonui.AppFontFamily
import commonui.PriceVisualTransformation
import commonui.SubtleTextColor
import commonui.appendRequiredIndicator
import commonui.currentValue
import commonui.limitLength
import commonui.onGainFocus
import commonui.rememberDelayedLoadingVisibilityState
import commonui.rememberErrorHandler
import destinations.OnboardingRoute
import featureres.R
import formerrors.errorTextState
import app.form2.ProductField
import formstate.collectAsNonNullableFormState
import formtracking.trackProductPreviewFormCompletion
import formui.FormSection
import ui.form.FormSelectorField
import ui.form.FormTextField
import imageupload.PreviewImageUploadSection
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import logging.Logger
import toast.ToastHelper
import tracking.LocalOnboardingEventTracker
import tracking.screenViewingEffect
import validation.numberPattern
import app.onboarding.ProductPreviewViewModel
import app.onboarding.ProductPreviewViewModel.ProductPreviewAction as Action

@Composable
internal fun productPreviewScreen(
    modifier: Modifier = Modifier,
    viewModel: ProductPreviewViewModel,
    navController: NavController,
    onComplete: () -> Unit,
) {
    val context = LocalContext.current
    val haptics = LocalHapticFeedback.current
    val eventTracker = LocalOnboardingEventTracker.current
    screenViewingEffect(screen = "onboard/product")
    // The same manager is provided to the fields below and passed as onInvalidField, so validation
    // failures can scroll a tagged field into view.
    val bringFieldToTop = bringIntoViewManager()

    val productsResult by viewModel.productsFlow.collectAsResult()
    // Handlers below write to this object directly (extraField is assigned, price goes through
    // setPrice).
    val form = currentValue(viewModel.formStateFlow.collectAsNonNullableFormState(false))
    // Error map keyed by ProductField: containsKey drives isError, remove clears a field's error
    // on edit, and errorTextState supplies the message text.
    val errorManager = viewModel.fieldErrors
    // Null until a submission emits, after which it holds the Result of the latest submit.
    val formResult by viewModel.submitResultsFlow.collectAsState(initial = null)

    // Reacts to submission results
    showFormSubmissionEffect(
        viewModel = viewModel,
        onComplete = onComplete,
        onInvalidField = bringFieldToTop::bringTo,
    )

    // Copied into a plain local because a delegated property cannot be smart-cast, and the null
    // check must narrow it before isLoading() is called.
    val submitResult = formResult
    val showFormResult by rememberDelayedLoadingVisibilityState(
        submitResult != null && submitResult.isLoading(),
    )
    if (showFormResult) {
        // An empty onDismissRequest makes back presses and outside taps do nothing, so the spinner
        // blocks input until showFormResult turns false.
        Dialog(onDismissRequest = {}) {
            CircularProgressIndicator()
        }
    }

    // track: product create form completion
    trackProductPreviewFormCompletion(
        screen = "onboard/product",
        formState = form,
    )

    CompositionLocalProvider(LocalBringIntoViewManager provides bringFieldToTop) {
        Column(
            modifier = modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            // Title & subtitle
            FormSection(
                title = { Text(stringResource(R.string.onboarding_product_preview_title)) },
                subtitle = { Text(stringResource(R.string.onboarding_product_preview_description)) },
                modifier = Modifier.fillMaxWidth(),
                content = {
                    // Form
                    PreviewImageUploadSection(
                        modifier = Modifier.bringIntoViewItem(ProductField.Images),
                        viewModel = viewModel,
                        onImageClick = { index ->
                            // track: product image click
                            eventTracker?.trackEvent("onboard/product", "image", "index" to (index - 1).toString())
                        },
                    )

                    // Product name
                    FormTextField(
                        value = form.extraField,
                        onValueChange = { title ->
                            val limited = title.limitLength(100)
                            if (limited.text != form.extraField.text) errorManager.remove(ProductField.Name)
                            form.extraField = limited
                        },
                        modifier = Modifier
                            .fillMaxWidth()
                            .bringIntoViewItem(ProductField.Name)
                            .onGainFocus { eventTracker?.trackEvent("onboard/product", "name") },
                        label = {
                            Row(modifier = Modifier.fillMaxWidth()) {
                                Text(
                                    buildAnnotatedString {
                                        // buildAnnotatedString takes a non-composable builder, so
                                        // stringResource cannot be used here and the string is
                                        // read from context instead.
                                        append(context.getString(R.string.onboarding_product_name_label))
                                        appendRequiredIndicator()
                                    },
                                )
                                // The counter takes the remaining row width through weight(1f) and
                                // counts trimmed text, while limitLength(100) caps the raw text
                                // including spaces; for example "  Lamp " shows 4/2-100.
                                ProvideTextStyle(
                                    MaterialTheme.typography.bodyMedium.copy(
                                        color = SubtleTextColor,
                                        fontWeight = FontWeight.Bold,
                                        fontFamily = AppFontFamily,
                                        lineHeight = 22.sp,
                                    ),
                                ) {
                                    // Character counter for the trimmed name
                                    Text(
                                        text = "${form.extraField.text.trim().length}/2-100",
                                        modifier = Modifier.weight(1f),
                                        textAlign = TextAlign.End,
                                    )
                                }
                            }
                        },
                        placeholder = { Text(stringResource(R.string.onboarding_product_name_placeholder)) },
                        error = { Text(errorManager.errorTextState(ProductField.Name).value) },
                        isError = errorManager.containsKey(ProductField.Name),
                        singleLine = true,
                        maxLines = 1,
                    )

                    // Category
                    val currentCategory by produceState<String?>(null, productsResult, form.category) {
                        // produceState is keyed on productsResult and form.category, so the path
                        // is rebuilt whenever either one changes.
                        val products = productsResult.dataOrNull()
                        // While products are not available as data, the path stays null; once they
                        // are, a missing category gives an empty list rather than null.
                        val path = if (products != null) {
                            val categoryId = form.category
                            if (categoryId == null) emptyList() else products.findCategoryPath(categoryId)
                        } else {
                            null
                        }
                        // An empty path joins to "" while null stays null; for example, a path of
                        // Home then Kitchen becomes "Home > Kitchen".
                        value = path?.joinToString(" > ") { it.name }
                    }
                    FormSelectorField(
                        modifier = Modifier.bringIntoViewItem(ProductField.Category),
                        value = currentCategory,
                        onClick = {
                            navController.navigate(OnboardingRoute.CategorySelection.route)
                        },
                        label = {
                            Text(
                                buildAnnotatedString {
                                    append(context.getString(R.string.onboarding_product_category_label))
                                    appendRequiredIndicator()
                                },
                            )
                        },
                        placeholder = { Text(stringResource(R.string.onboarding_product_category_placeholder)) },
                        error = { Text(errorManager.errorTextState(ProductField.Category).value) },
                        isError = errorManager.containsKey(ProductField.Category),
                        maxLines = 1,
                    )

                    // Price
                    AnimatedVisibility(visible = !form.isPriceHidden) {
                        // AnimatedVisibility removes this field from composition after its exit
                        // animation when isPriceHidden becomes true.
                        FormTextField(
                            value = form.price,
                            onValueChange = { price ->
                                if (price.text.matches(numberPattern) || price.text.isBlank()) {
                                    // Text that neither matches numberPattern nor is blank is
                                    // dropped, so the field keeps its old value; the error is
                                    // cleared only on a real text change, not on selection-only
                                    // updates.
                                    if (price.text != form.price.text) errorManager.remove(ProductField.FullPrice)
                                    form.setPrice(price)
                                }
                            },
                            modifier = Modifier
                                .fillMaxWidth()
                                .bringIntoViewItem(ProductField.FullPrice)
                                .onGainFocus { eventTracker?.trackEvent("onboard/product", "price") },
                            label = {
                                Text(
                                    buildAnnotatedString {
                                        append(context.getString(R.string.onboarding_product_price_label))
                                        appendRequiredIndicator()
                                    },
                                )
                            },
                            placeholder = { Text(stringResource(R.string.onboarding_product_price_placeholder)) },
                            error = { Text(errorManager.errorTextState(ProductField.FullPrice).value) },
                            suffix = { Text(stringResource(R.string.onboarding_product_price_unit)) },
                            isError = errorManager.containsKey(ProductField.FullPrice),
                            visualTransformation = PriceVisualTransformation(),
                            keyboardOptions = KeyboardOptions.Default.copy(keyboardType = KeyboardType.Number),
                            singleLine = true,
                            maxLines = 1,
                        )
                    }
                },
            )

            // submit returns nothing to this handler; its outcome arrives through
            // submitResultsFlow and is handled by showFormSubmissionEffect, and imePadding lifts
            // the button above the keyboard.
            LoadingButton(
                onClick = {
                    haptics.performHapticFeedback(HapticFeedbackType.LongPress)
                    eventTracker?.trackEvent("onboard/product", "next_product")
                    viewModel.submit()
                },
                modifier = Modifier.imePadding().fillMaxWidth().padding(16.dp),
                content = { Text(stringResource(R.string.onboarding_next)) },
            )
        }
    }
}

/**
 * Routes each non-null submission result. Loading is ignored here. A successful
 * FieldValidationError action, or a ProductPreviewFieldValidationException error, triggers the
 * validation toast and scroll. A successful Success action calls onComplete. Any other error is
 * logged and passed to the remembered error handler, and other results are ignored.
 */
@Composable
private fun showFormSubmissionEffect(
    viewModel: ProductPreviewViewModel,
    onComplete: () -> Unit,
    onInvalidField: suspend (ProductField) -> Unit,
) {
    val context = LocalContext.current
    // This scope is tied to the composition, so scroll jobs launched by showValidationError are
    // cancelled when the screen leaves composition.
    val scope = rememberCoroutineScope()
    val errorHandler = rememberErrorHandler()
    // Keyed on Unit, so the collector starts once when the composable enters composition and is
    // not restarted on recomposition.
    LaunchedEffect(Unit) {
        // This is a second collector alongside collectAsState above; filterNotNull drops the null
        // placeholder values.
        viewModel.submitResultsFlow.filterNotNull().collect { result ->
            when (result) {
                // Loading state is already shown by the progress dialog in productPreviewScreen.
                Result.Loading -> Unit
                is Result.Success -> when (result.data) {
                    // A validation failure can arrive either as a successful FieldValidationError
                    // action or as a thrown ProductPreviewFieldValidationException, and both take
                    // the same path.
                    Action.FieldValidationError -> showValidationError(
                        context = context,
                        scope = scope,
                        onInvalidField = onInvalidField,
                        viewModel = viewModel,
                    )
                    is Action.Success -> onComplete()
                    else -> Unit
                }

                is Result.Error -> {
                    // Every error is logged first, including validation failures, before being
                    // routed.
                    Logger.error(result.throwable, "🛑 Failed to submit product preview.")
                    when (result.throwable) {
                        is ProductPreviewFieldValidationException -> showValidationError(
                            context = context,
                            scope = scope,
                            onInvalidField = onInvalidField,
                            viewModel = viewModel,
                        )
                        else -> errorHandler.handle(result.throwable)
                    }
                }

                else -> Unit
            }
        }
    }
}

/**
 * Shows a long toast with the common validation message, then scrolls to the first field in
 * ProductField.entries declaration order whose error entry is non-empty.
 */
private fun showValidationError(
    context: Context,
    scope: CoroutineScope,
    onInvalidField: suspend (ProductField) -> Unit,
    viewModel: ProductPreviewViewModel,
) {
    val message = context.getString(CommonR.string.form_validation_error)
    ToastHelper.show(context, message, Toast.LENGTH_LONG).show()
    // Scrolls the first field with error
    scope.launch {
        // If no field has an error, the launch returns early and nothing scrolls; if both Name and
        // FullPrice have errors, whichever is declared first in ProductField wins.
        onInvalidField(ProductField.entries.find { field -> viewModel.fieldErrors[field].isNotEmpty() } ?: return@launch)
    }
}
