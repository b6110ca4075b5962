/*
 * Shows a bottom sheet where one limit, quota or discount value is typed once and then applied to
 * every variant through PromotionFieldViewModel, and also offers a stateless discount price field
 * for other screens. Each input writes its filtered text into the view model's value holder, or
 * into percentValue for percentages, and clears error whenever the text itself changes.
 * Confirming, by the button or the keyboard Done action, calls viewModel.applyToAll(), whose
 * result picks between a success toast plus closing the sheet and an error toast that leaves it
 * open. Closing by the close button or system back goes through cancel, and focus, tab, confirm
 * and cancel actions emit analytics events under the field's screen name.
 */
package app.welmetia.discount

import android.content.Context
import android.widget.Toast
import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import com.linecorp.renvizo.feature.welmetia.model.applyToAllSuccessToastMessage
import com.linecorp.renvizo.feature.welmetia.model.getApplyToAllTitle
import com.linecorp.renvizo.feature.welmetia.model.getFullName
import app.ui.component.ClassicInfoBottomSheetContent
import app.ui.component.PrimaryButton
import app.ui.component.SwitcherTabRow
import dz.R
import app.form.PromotionPriceType
import ui.form.FormTextField
import kotlinx.coroutines.delay
import promotion.PromotionField
import app.welmetia.viewmodel.PromotionFieldViewModel
import qz.screenName
import analytics.AnalyticsTracker
import analytics.analyticsEvent
import app.tracking.compose.LocalAnalyticsTracker
import app.tracking.compose.TrackScreenView
import sn.ToastHelper
import error.errorMessage
import `as`.RequiredAsteriskColor
import `as`.ThousandsSeparatorTransformation
import `as`.filterDecimalInput
import `as`.filterIntegerInput
import `as`.onFocused

@Composable
fun ApplyToAllVariantsValueBottomSheetContent(
    navController: NavHostController,
    field: PromotionField.RuleType,
    modifier: Modifier = Modifier,
    viewModel: PromotionFieldViewModel
) {
    // The sheet renders straight from view model state: textFieldValue feeds the limit, quota and
    // absolute discount inputs, and fieldError drives every input's error flag and supporting
    // text.
    val textFieldValue by viewModel.value.collectAsState()
    val fieldError by viewModel.error.collectAsState()
    // One FocusRequester is shared by whichever input is shown; each input attaches it, so the
    // delayed requestFocus calls below target the field currently on screen.
    val focusRequester = remember { FocusRequester() }
    val tracker = LocalAnalyticsTracker.current
    // The screen view is reported under field.screenName, the same name that cancel and trackEvent
    // use for their events.
    TrackScreenView(field.screenName)

    // Give the sheet time to appear before focusing the input
    LaunchedEffect(Unit) {
        delay(25L)
        // Keyed on Unit, this effect runs once when the sheet enters composition; recompositions
        // caused by typing do not restart it or re-grab focus.
        focusRequester.requestFocus()
    }

    val context = LocalContext.current
    // selectedType chooses which discount input is shown and is also sent as discount_type with
    // Discount analytics events.
    val selectedType by viewModel.discountType.collectAsState()

    // System back follows the same path as the close button, so a cancel event is tracked and the
    // sheet popped either way.
    BackHandler {
        cancel(tracker, field, navController)
    }

    // The lambda passed as the second argument draws the close button and divider; the trailing
    // lambda draws the title, the input and the confirm button.
    ClassicInfoBottomSheetContent(
        modifier,
        {
            CloseButton {
                cancel(tracker, field, navController)
            }
            Divider()
        }
    ) {
        DragHandle()
        Title {
            Text(field.getApplyToAllTitle())
        }
        // Only Limit, Quota and Discount show an input; any other rule type besides Period renders
        // no field, while the title and confirm button below still appear.
        when (field) {
            PromotionField.RuleType.Limit -> {
                FormTextField(
                    value = textFieldValue,
                    onValueChange = { tfv ->
                        if (textFieldValue.text != tfv.text) {
                            // Error is cleared only when the text differs, so moving the cursor or
                            // selection inside a value such as 120 keeps a shown error.
                            viewModel.error.value = null
                        }
                        viewModel.value.value = tfv.copy(text = filterIntegerInput(tfv.text))
                    },
                    modifier = Modifier
                        .contentPadding()
                        .onFocused {
                            // Focus on this field is reported as fill_limit, with the view model's
                            // mode attached by trackEvent.
                            trackEvent(tracker, field, viewModel, "fill_limit")
                        }
                        .focusRequester(focusRequester),
                    label = { Text(field.getFullName()) },
                    placeholder = { Text(stringResource(R.string.apply_to_all_limit_placeholder)) },
                    supportingText = { Text(fieldError?.errorMessage() ?: "") },
                    hint = { Text(stringResource(R.string.apply_to_all_limit_hint)) },
                    isError = fieldError != null,
                    visualTransformation = ThousandsSeparatorTransformation(),
                    keyboardOptions = KeyboardOptions(
                        keyboardType = KeyboardType.Decimal,
                        imeAction = ImeAction.Done
                    ),
                    keyboardActions = KeyboardActions(onDone = {
                        applyToAll(viewModel, context, field, navController)
                    })
                )
            }

            // Works like the Limit input and reads and writes the same value holder, but has no
            // placeholder and uses its own hint and the fill_quota event.
            PromotionField.RuleType.Quota -> {
                FormTextField(
                    value = textFieldValue,
                    onValueChange = { tfv ->
                        if (textFieldValue.text != tfv.text) {
                            viewModel.error.value = null
                        }
                        viewModel.value.value = tfv.copy(text = filterIntegerInput(tfv.text))
                    },
                    modifier = Modifier
                        .contentPadding()
                        .onFocused {
                            trackEvent(tracker, field, viewModel, "fill_quota")
                        }
                        .focusRequester(focusRequester),
                    label = { Text(field.getFullName()) },
                    supportingText = { Text(fieldError?.errorMessage() ?: "") },
                    hint = { Text(stringResource(R.string.apply_to_all_quota_hint)) },
                    isError = fieldError != null,
                    visualTransformation = ThousandsSeparatorTransformation(),
                    keyboardOptions = KeyboardOptions(
                        keyboardType = KeyboardType.Decimal,
                        imeAction = ImeAction.Done
                    ),
                    keyboardActions = KeyboardActions(onDone = {
                        applyToAll(viewModel, context, field, navController)
                    })
                )
            }

            PromotionField.RuleType.Discount -> {
                // The selected tab index is the enum ordinal, which matches the tab's position
                // because entries and ordinals both follow declaration order.
                SwitcherTabRow(selectedType.ordinal, Modifier.contentPadding()) {
                    // One tab per PromotionPriceType entry; a click tracks discount_type, switches
                    // the type and clears any error left over from the other input.
                    PromotionPriceType.entries.forEach { type ->
                        Tab(
                            selected = selectedType == type,
                            onClick = {
                                trackEvent(
                                    tracker,
                                    field,
                                    viewModel,
                                    "discount_type",
                                    "discount_type" to type.analyticsValue
                                )
                                viewModel.discountType.value = type
                                viewModel.error.value = null
                            }
                        ) {
                            Text(type.tabLabel())
                        }
                    }
                }
                Spacer(Modifier.height(16.dp))
                // Changing selectedType swaps the input with an animation, and animateContentSize
                // smooths the height change between the two fields.
                AnimatedContent(
                    targetState = selectedType,
                    modifier = Modifier.animateContentSize(),
                    label = "Discount value type"
                ) { type ->
                    // Refocus the input after switching between value types
                    LaunchedEffect(Unit) {
                        // Each new content block entering composition restarts this effect, so
                        // focus follows the input for the newly selected type.
                        delay(30L)
                        focusRequester.requestFocus()
                    }
                    when (type) {
                        PromotionPriceType.Absolute -> {
                            // Absolute amounts share the value holder with Limit and Quota, and
                            // call filterDecimalInput without a second argument.
                            FormTextField(
                                value = textFieldValue,
                                onValueChange = { tfv ->
                                    if (textFieldValue.text != tfv.text) {
                                        viewModel.error.value = null
                                    }
                                    viewModel.value.value = tfv.copy(text = filterDecimalInput(tfv.text))
                                },
                                modifier = Modifier
                                    .contentPadding()
                                    .onFocused {
                                        trackEvent(
                                            tracker,
                                            field,
                                            viewModel,
                                            "fill_discount",
                                            "discount_type" to type.analyticsValue
                                        )
                                    }
                                    .focusRequester(focusRequester),
                                label = { Text(type.label()) },
                                supportingText = { Text(fieldError?.errorMessage() ?: "") },
                                hint = { Text(stringResource(R.string.apply_to_all_price_hint)) },
                                isError = fieldError != null,
                                visualTransformation = ThousandsSeparatorTransformation(),
                                keyboardOptions = KeyboardOptions(
                                    keyboardType = KeyboardType.Decimal,
                                    imeAction = ImeAction.Done
                                ),
                                keyboardActions = KeyboardActions(onDone = {
                                    applyToAll(viewModel, context, field, navController)
                                })
                            )
                        }

                        PromotionPriceType.Percentage -> {
                            // Percentages live in a separate percentValue holder, so switching
                            // tabs keeps both the absolute text and the percentage text as typed.
                            val percentValue by viewModel.percentValue.collectAsState()
                            // Passes 2 as the second argument to filterDecimalInput, unlike the
                            // absolute input, and shows a % suffix after the value.
                            FormTextField(
                                value = percentValue,
                                onValueChange = { tfv ->
                                    if (percentValue.text != tfv.text) {
                                        viewModel.error.value = null
                                    }
                                    viewModel.percentValue.value = tfv.copy(text = filterDecimalInput(tfv.text, 2))
                                },
                                modifier = Modifier
                                    .contentPadding()
                                    .onFocused {
                                        trackEvent(
                                            tracker,
                                            field,
                                            viewModel,
                                            "fill_discount",
                                            "discount_type" to type.analyticsValue
                                        )
                                    }
                                    .focusRequester(focusRequester),
                                label = { Text(type.label()) },
                                supportingText = { Text(fieldError?.errorMessage() ?: "") },
                                hint = { Text(stringResource(R.string.apply_to_all_percent_hint)) },
                                suffix = { Text("%") },
                                isError = fieldError != null,
                                visualTransformation = ThousandsSeparatorTransformation(),
                                keyboardOptions = KeyboardOptions(
                                    keyboardType = KeyboardType.Decimal,
                                    imeAction = ImeAction.Done
                                ),
                                keyboardActions = KeyboardActions(onDone = {
                                    applyToAll(viewModel, context, field, navController)
                                })
                            )
                        }

                        else -> Unit
                    }
                }
            }

            PromotionField.RuleType.Period -> TODO("Not supposed to be called")

            else -> Unit
        }
        Spacer(Modifier.height(16.dp))
        // The button tracks confirm_apply_to_all, adding discount_type only for Discount, before
        // applying; the keyboard Done path calls applyToAll directly and sends no confirm event.
        PrimaryButton(
            onClick = {
                if (field == PromotionField.RuleType.Discount) {
                    trackEvent(
                        tracker,
                        field,
                        viewModel,
                        "confirm_apply_to_all",
                        "discount_type" to selectedType.analyticsValue
                    )
                } else {
                    trackEvent(tracker, field, viewModel, "confirm_apply_to_all")
                }
                applyToAll(viewModel, context, field, navController)
            },
            modifier = Modifier
                .padding(vertical = 16.dp)
                .contentPadding()
                .fillMaxWidth()
        ) {
            Text(stringResource(R.string.apply_to_all_confirm))
        }
    }
}

/**
 * Shared by the close button and system back: records a cancel event, without the mode extra that
 * trackEvent adds, then pops the sheet off the back stack. A null tracker skips only the event,
 * not the navigation.
 */
private fun cancel(
    tracker: AnalyticsTracker?,
    field: PromotionField.RuleType,
    navController: NavHostController
) {
    tracker?.track(analyticsEvent(field.screenName, "cancel"))
    navController.popBackStack()
}

/**
 * The outcome depends only on the Boolean from viewModel.applyToAll(). True shows the field's own
 * success toast and pops the sheet; false shows a generic failure toast and keeps the sheet open
 * so the value can be edited and confirmed again.
 */
private fun applyToAll(
    viewModel: PromotionFieldViewModel,
    context: Context,
    field: PromotionField.RuleType,
    navController: NavHostController
) {
    if (viewModel.applyToAll()) {
        ToastHelper.success(context, field.applyToAllSuccessToastMessage(context), Toast.LENGTH_SHORT).show()
        navController.popBackStack()
    } else {
        ToastHelper.error(context, context.getString(R.string.apply_to_all_failed), Toast.LENGTH_SHORT).show()
    }
}

/**
 * Builds every event except cancel: screen name, action, then mode, then any extras in the order
 * given. For example, tapping the Percentage tab sends action discount_type with mode plus
 * discount_type set to that type's analyticsValue. Nothing is sent when no tracker is provided.
 */
private fun trackEvent(
    tracker: AnalyticsTracker?,
    field: PromotionField.RuleType,
    viewModel: PromotionFieldViewModel,
    action: String,
    vararg extras: Pair<String, String>
) {
    if (tracker != null) {
        tracker.track(
            analyticsEvent(
                field.screenName,
                action,
                "mode" to viewModel.mode.analyticsValue,
                *extras
            )
        )
    }
}

/**
 * Stateless counterpart of the sheet's discount inputs: the caller owns the value and the error
 * message, and this composable only filters the text, calls onClearError when the text changes and
 * marks the label as required. imeAction and keyboardActions are passed through so it can sit
 * inside a longer form. Any type other than Absolute or Percentage renders nothing.
 */
@Composable
fun DiscountPriceTextField(
    value: TextFieldValue,
    onValueChange: (TextFieldValue) -> Unit,
    type: PromotionPriceType,
    onClearError: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    errorMessage: String? = null,
    imeAction: ImeAction = ImeAction.Done,
    keyboardActions: KeyboardActions = KeyboardActions.Default
) {
    when (type) {
        PromotionPriceType.Absolute -> {
            FormTextField(
                value = value,
                onValueChange = { tfv ->
                    if (value.text != tfv.text) {
                        // As in the sheet, a change to the cursor or selection alone does not
                        // clear the error.
                        onClearError()
                    }
                    onValueChange(tfv.copy(text = filterDecimalInput(tfv.text)))
                },
                modifier = modifier,
                enabled = enabled,
                label = {
                    // Required fields get a colored asterisk after the label
                    Text(
                        buildAnnotatedString {
                            append(type.label())
                            withStyle(SpanStyle(color = RequiredAsteriskColor)) {
                                append("*")
                            }
                        }
                    )
                },
                supportingText = { Text(errorMessage ?: "") },
                hint = { Text(stringResource(R.string.apply_to_all_price_hint)) },
                isError = errorMessage != null,
                visualTransformation = ThousandsSeparatorTransformation(),
                keyboardOptions = KeyboardOptions(
                    keyboardType = KeyboardType.Decimal,
                    imeAction = imeAction
                ),
                keyboardActions = keyboardActions
            )
        }

        PromotionPriceType.Percentage -> {
            // Same as the absolute branch, except that filterDecimalInput gets 2 as its second
            // argument, the hint differs and a % suffix is shown.
            FormTextField(
                value = value,
                onValueChange = { tfv ->
                    if (value.text != tfv.text) {
                        onClearError()
                    }
                    onValueChange(tfv.copy(text = filterDecimalInput(tfv.text, 2)))
                },
                modifier = modifier,
                enabled = enabled,
                label = {
                    Text(
                        buildAnnotatedString {
                            // The label carries the same colored required asterisk as the absolute
                            // branch.
                            append(type.label())
                            withStyle(SpanStyle(color = RequiredAsteriskColor)) {
                                append("*")
                            }
                        }
                    )
                },
                supportingText = { Text(errorMessage ?: "") },
                hint = { Text(stringResource(R.string.apply_to_all_percent_hint)) },
                suffix = { Text("%") },
                isError = errorMessage != null,
                visualTransformation = ThousandsSeparatorTransformation(),
                keyboardOptions = KeyboardOptions(
                    keyboardType = KeyboardType.Decimal,
                    imeAction = imeAction
                ),
                keyboardActions = keyboardActions
            )
        }

        else -> Unit
    }
}
