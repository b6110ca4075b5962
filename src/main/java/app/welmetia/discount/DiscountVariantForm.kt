/*
 * Shows a bottom sheet for setting one product variant's discount in a promotion. It lists the
 * product row, then either a form for discount type, discount price, quota and limit, or a text
 * explaining why the variant is unavailable. The form reads its values from the view model's state
 * flows and writes each edit straight back. When a field's text changes, the form clears that
 * field's validation errors. Confirming, by button or by the keyboard Done action on the limit
 * field, calls validateAndSave and closes the sheet only if it returns true. Back and close log
 * "cancel" and navigate up without calling validateAndSave.
 */
package app.welmetia.discount

import analytics.AnalyticsTracker
import analytics.clickEvent
import analyticsui.LocalTracker
import analyticsui.ScreenViewingEffect
import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import com.linecorp.oaplus.feature.wowitems.R
import com.linecorp.oaplus.feature.wowitems.model.getDescription
import designsystem.ClassicInfoBottomSheetContent
import designsystem.ClassicInfoBottomSheetContentScope
import designsystem.PrimaryButton
import designsystem.PrimaryButtonDefaults
import designsystem.SwitcherTabRow
import app.welmetia.viewmodel.WelmeTiaVariantEditorViewModel
import ui.form.FormTextField
import message.errorText
import model.Product
import model.PromotionForm
import app.form.PromotionPriceType
import productimage.ProductThumbnail
import product.listing.ui.ProductListItem
import productlist.ProductListItemSize
import routes.PromotionEditorRoutes
import uikit.DigitGroupingVisualTransformation
import uikit.TextSecondaryColor
import uikit.description
import uikit.filterDigits
import uikit.onFocusGained
import validation.VariantValidation

/**
 * Used both for the screen-view effect and as the screen of every click event sent by
 * logDiscountStepClick.
 */
private const val SCREEN_NAME = "myshop-wow_items_promotion-editor-discountstep-sheet"

/**
 * Draws the editable part of the sheet. The discount type tabs pick which price field is shown,
 * and quota and limit follow below. onSubmit is called only from the limit field's Done action.
 * The sheet passes a callback that logs "confirm" and then validates and saves.
 */
@Composable
fun ClassicInfoBottomSheetContentScope.DiscountVariantForm(
    viewModel: WelmeTiaVariantEditorViewModel,
    onSubmit: () -> Unit,
) {
    // May be null; logDiscountStepClick takes a nullable receiver and sends nothing in that case.
    val analyticsTracker = LocalTracker.current
    // Remembered so the same requester survives recomposition and stays attached to the price
    // field across type switches.
    val focusRequester = remember {
        FocusRequester()
    }
    // Reading these collected states recomposes this form whenever the view model changes a value.
    val discountTypeSelected by viewModel.discountType.collectAsState()
    val discountPrice by viewModel.discountPrice.collectAsState()
    val quota by viewModel.quota.collectAsState()
    val limit by viewModel.limit.collectAsState()
    // Read as a plain map rather than collected. The handlers below empty a field's error entry in
    // place with ?.clear(), and a field with no entry is skipped.
    val validationErrors = viewModel.validationErrors

    // The selected index is the enum ordinal; the tabs are built from entries in declaration
    // order, so tab position and ordinal match.
    SwitcherTabRow(
        selectedTabIndex = discountTypeSelected.ordinal,
        modifier = Modifier.contentPadding(),
    ) {
        // Selecting a type stores it and clears only the price errors, since an error for one
        // type's price may not hold for another. The price value itself is kept.
        PromotionPriceType.entries.forEach { type ->
            Tab(
                selected = discountTypeSelected == type,
                onClick = {
                    analyticsTracker.logDiscountStepClick("discount_type", viewModel.mode, type)
                    viewModel.discountType.value = type
                    viewModel.validationErrors[VariantValidation.Field.DiscountPrice]?.clear()
                },
                enabled = viewModel.editability.canEditDiscount,
            ) {
                // Tabs are disabled together when editability forbids discount edits.
                Text(type.label())
            }
        }
    }
    Spacer(
        modifier = Modifier.height(16.dp),
    )
    // Only a change of the discount type animates; typing a price keeps the same content.
    AnimatedContent(
        targetState = discountTypeSelected to discountPrice,
        label = "Discount price field",
        contentKey = { it.first },
    ) { (discountType, price) ->
        LaunchedEffect(Unit) {
            // Keyed on Unit, this runs once each time the animated content enters composition.
            // That happens on first show and after every type switch, so the new price field takes
            // focus.
            focusRequester.requestFocus()
        }
        // Uses the destructured type and price of this content's own state, so the outgoing field
        // keeps its old type during the animation. Edits are stored as given, with no filtering
        // here. A blank error text becomes null, so the field shows no error.
        DiscountPriceField(
            value = price,
            onValueChange = {
                viewModel.discountPrice.value = it
            },
            discountType = discountType,
            onErrorReset = {
                viewModel.validationErrors[VariantValidation.Field.DiscountPrice]?.clear()
            },
            modifier = Modifier
                .contentPadding()
                .onFocusGained {
                    // Logs the current selected type, not the type captured by this animated
                    // content.
                    analyticsTracker.logDiscountStepClick("fill_discount", viewModel.mode, discountTypeSelected)
                }
                .focusRequester(focusRequester),
            enabled = viewModel.editability.canEditDiscount,
            errorText = validationErrors[VariantValidation.Field.DiscountPrice]
                ?.errorText()
                ?.takeUnless { it.isBlank() },
            imeAction = ImeAction.Next,
            keyboardActions = KeyboardActions.Default,
        )
    }

    // Separates the price field from the quota and limit fields with 24 dp above and below.
    Divider(
        modifier = Modifier.padding(vertical = 24.dp),
    )

    // Groups quota and limit with 16 dp between them.
    Column(
        modifier = Modifier
            .contentPadding()
            .fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(16.dp),
    ) {
        // The error is cleared only when the text differs from the stored text. A change of cursor
        // or selection alone keeps the error. The stored text is already filtered, so typing a
        // rejected character (e.g. "12" to "12a") still counts as a change. The digit filter then
        // stores "12" with the new selection.
        FormTextField(
            value = quota,
            onValueChange = { tfv ->
                if (quota.text != tfv.text) {
                    // Clears quota errors in place so the message goes away once the user edits
                    // the value.
                    viewModel.validationErrors[VariantValidation.Field.Quota]?.clear()
                }
                viewModel.quota.value = tfv.copy(text = tfv.text.filterDigits())
            },
            modifier = Modifier.onFocusGained {
                // Focusing the field counts as a "fill_quota" click for analytics.
                analyticsTracker.logDiscountStepClick("fill_quota", viewModel.mode, discountTypeSelected)
            },
            enabled = viewModel.editability.canEditQuota,
            label = {
                Text(stringResource(R.string.welmetia_discount_quota_label))
            },
            errorContent = {
                Text(validationErrors[VariantValidation.Field.Quota]?.errorText() ?: "")
            },
            trailingText = {
                Text(stringResource(R.string.welmetia_discount_quota_unit))
            },
            isError = !validationErrors[VariantValidation.Field.Quota].isNullOrEmpty(),
            visualTransformation = DigitGroupingVisualTransformation(),
            keyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.Number,
                imeAction = ImeAction.Next,
            ),
        )

        // Follows the same clear-then-filter steps as quota. Its Done IME action runs onSubmit, so
        // finishing this last field confirms the form.
        FormTextField(
            value = limit,
            onValueChange = { tfv ->
                if (limit.text != tfv.text) {
                    // Clears limit errors in place when the limit text changes.
                    viewModel.validationErrors[VariantValidation.Field.Limit]?.clear()
                }
                viewModel.limit.value = tfv.copy(text = tfv.text.filterDigits())
            },
            modifier = Modifier.onFocusGained {
                // Focusing the field counts as a "fill_limit" click for analytics.
                analyticsTracker.logDiscountStepClick("fill_limit", viewModel.mode, discountTypeSelected)
            },
            enabled = viewModel.editability.canEditLimit,
            label = {
                Text(stringResource(R.string.welmetia_discount_limit_label))
            },
            description = {
                Text(stringResource(R.string.welmetia_discount_limit_description))
            },
            errorContent = {
                Text(validationErrors[VariantValidation.Field.Limit]?.errorText() ?: "")
            },
            trailingText = {
                Text(stringResource(R.string.welmetia_discount_limit_unit))
            },
            isError = !validationErrors[VariantValidation.Field.Limit].isNullOrEmpty(),
            visualTransformation = DigitGroupingVisualTransformation(),
            keyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.Number,
                imeAction = ImeAction.Done,
            ),
            keyboardActions = KeyboardActions(
                onDone = {
                    onSubmit()
                },
            ),
        )
    }

    // Matches the 84 dp bottom padding of the unavailable-reason text, so both states end with the
    // same gap at the bottom.
    Spacer(
        modifier = Modifier.height(84.dp),
    )
}

/**
 * Hosts the whole sheet. It logs the screen view, handles back and close, and picks the bottom
 * button from the variant's unavailable reason. The scrolling body holds a title with an optional
 * delete icon, the product row with live price and quota summary, and the form or the reason text.
 */
@Composable
fun DiscountVariantFormBottomSheetContent(
    navController: NavController,
    viewModel: WelmeTiaVariantEditorViewModel,
    modifier: Modifier = Modifier,
) {
    val analyticsTracker = LocalTracker.current
    // Sends the screen view under the same name used for the click events.
    ScreenViewingEffect(screenName = SCREEN_NAME)
    // product and variant are read as plain properties, not collected state.
    val product = viewModel.product
    val variant = viewModel.variant

    // System back takes the same path as the close button.
    BackHandler {
        cancelAndPop(
            analyticsTracker = analyticsTracker,
            viewModel = viewModel,
            navController = navController
        )
    }

    // The button slot depends on the unavailable reason. An available variant gets confirm. A
    // variant removed by the user gets re-add, which restores it and navigates up without
    // validation. A schedule conflict gets a destructive remove button. Any other reason gets no
    // button.
    ClassicInfoBottomSheetContent(
        modifier = modifier,
        buttons = {
            val buttonModifier = Modifier
                .padding(16.dp)
                .fillMaxWidth()
            when (variant.unavailableReason) {
                // Confirm logs the click and closes only when validateAndSave returns true.
                null -> PrimaryButton(
                    onClick = {
                        analyticsTracker.logDiscountStepClick("confirm", viewModel.mode, viewModel.discountType.value)
                        popIfFinished(viewModel, navController)
                    },
                    modifier = buttonModifier,
                ) {
                    Text(stringResource(R.string.welmetia_discount_confirm))
                }

                // Restores the variant and closes right away, without calling validateAndSave.
                Product.UnavailableReason.RemovedByUser -> PrimaryButton(
                    onClick = {
                        analyticsTracker.logDiscountStepClick(
                            "re-add_variant_to_promotion",
                            viewModel.mode,
                            viewModel.discountType.value,
                        )
                        viewModel.restoreVariant()
                        navController.navigateUp()
                    },
                    modifier = buttonModifier,
                ) {
                    Text(stringResource(R.string.welmetia_discount_readd_variant))
                }

                // Opens the remove route for the whole product id; the destructive colors mark
                // this removal action.
                Product.UnavailableReason.PromotionScheduleConflict -> PrimaryButton(
                    onClick = {
                        analyticsTracker.logDiscountStepClick(
                            "remove_variant_from_promotion",
                            viewModel.mode,
                            viewModel.discountType.value,
                        )
                        navController.navigate(
                            PromotionEditorRoutes.RemoveVariantFromPromotion(viewModel.product.id).route
                        )
                    },
                    modifier = buttonModifier,
                    colors = PrimaryButtonDefaults.destructiveColors(),
                ) {
                    Text(stringResource(R.string.welmetia_discount_remove_variant))
                }

                else -> {}
            }
        },
        topBar = {
            CloseButton(
                onClick = {
                    cancelAndPop(
                        analyticsTracker = analyticsTracker,
                        viewModel = viewModel,
                        navController = navController
                    )
                },
            )
            DragHandle()
        },
    ) {
        // Wraps the body in a vertical scroll so a tall form stays reachable above the button bar.
        Column(
            modifier = Modifier
                .verticalScroll(rememberScrollState())
                .scrollableBody(),
        ) {
            // The title row shows the product name, with the delete icon at its end.
            Title {
                // The name takes the leftover width through weight(1f), which keeps the 28 dp icon
                // at the end.
                Row(
                    modifier = Modifier.fillMaxWidth(),
                ) {
                    Text(
                        text = product.name,
                        modifier = Modifier.weight(1f),
                    )
                    // The delete icon shows only for an available, removable variant. It opens the
                    // removal route with both the product id and the variant id.
                    AnimatedVisibility(
                        visible = variant.unavailableReason == null && variant.isRemovable,
                    ) {
                        IconButton(
                            onClick = {
                                analyticsTracker.logDiscountStepClick(
                                    "remove_product_variant",
                                    viewModel.mode,
                                    viewModel.discountType.value,
                                )
                                navController.navigate(
                                    PromotionEditorRoutes.RemoveProductVariant(
                                        viewModel.product.id,
                                        viewModel.variant.id,
                                    ).route
                                )
                            },
                            modifier = Modifier.size(28.dp),
                        ) {
                            Icon(
                                painter = painterResource(R.drawable.ic_delete),
                                contentDescription = null,
                            )
                        }
                    }
                }
            }

            // A product without variants shows its own image and name. Otherwise the row shows the
            // variant's image and option name, with an empty title when the option name is null.
            // The price and quota values are collected inside the details slot. The row is
            // disabled while the variant is unavailable.
            ProductListItem(
                image = {
                    ProductThumbnail(
                        url = if (!product.hasVariants) product.imageUrl else variant.imageUrl,
                        contentDescription = null,
                    )
                },
                title = {
                    Text(if (!product.hasVariants) product.name else variant.optionName ?: "")
                },
                details = {
                    val discountedPrice by viewModel.discountedPrice.collectAsState()
                    val quotaCount by viewModel.quotaCount.collectAsState()
                    val limitCount by viewModel.limitCount.collectAsState()
                    VariantPriceDetails(discountedPrice, variant.price, variant.listPrice)
                    QuotaSummary(quotaCount, limitCount)
                },
                modifier = Modifier
                    .contentPadding()
                    .padding(bottom = 24.dp),
                enabled = variant.unavailableReason == null,
                size = ProductListItemSize.Large,
                verticalAlignment = Alignment.Top,
                trailingContent = {},
            )

            // Switches with an animation between the form (no reason) and the reason description.
            // Any other reason shows nothing.
            AnimatedContent(
                targetState = variant.unavailableReason,
                label = "Form visibility",
            ) { reason ->
                Column {
                    when (reason) {
                        // onSubmit repeats the confirm button's logging and validation, so Done
                        // and the button act the same.
                        null -> DiscountVariantForm(
                            viewModel,
                            onSubmit = {
                                analyticsTracker.logDiscountStepClick(
                                    "confirm",
                                    viewModel.mode,
                                    viewModel.discountType.value,
                                )
                                popIfFinished(viewModel, navController)
                            },
                        )

                        // Both reasons share one text style and take their wording from
                        // getDescription.
                        Product.UnavailableReason.RemovedByUser,
                        Product.UnavailableReason.PromotionScheduleConflict -> Text(
                            text = reason.getDescription(),
                            modifier = Modifier
                                .contentPadding()
                                .padding(bottom = 84.dp),
                            color = TextSecondaryColor,
                            style = MaterialTheme.typography.description,
                        )

                        else -> {}
                    }
                }
            }
        }
    }
}

/**
 * Logs "cancel" with no discount type, so the event has only the mode parameter. Then it navigates
 * up without calling validateAndSave.
 */
private fun cancelAndPop(
    analyticsTracker: AnalyticsTracker?,
    viewModel: WelmeTiaVariantEditorViewModel,
    navController: NavController,
) {
    analyticsTracker.logDiscountStepClick("cancel", viewModel.mode, null)
    navController.navigateUp()
}

/**
 * The sheet closes only when validateAndSave returns true. When it returns false, the user stays
 * on the sheet.
 */
private fun popIfFinished(viewModel: WelmeTiaVariantEditorViewModel, navController: NavController) {
    viewModel.validateAndSave().takeIf { it }?.run {
        navController.navigateUp()
    }
}

// Sends a click event of the discount step sheet; the discount type is only attached when known.
private fun AnalyticsTracker?.logDiscountStepClick(
    element: String,
    mode: PromotionForm.Mode,
    discountType: PromotionPriceType?,
) {
    // Without a tracker there is nothing to log.
    if (this == null) return
    // listOfNotNull yields zero pairs or one pair. For example, a null type adds nothing, and a
    // set type adds "discount_type" mapped to its trackingName. The spread then passes that pair
    // after the mode pair.
    logEvent(
        clickEvent(
            SCREEN_NAME,
            element,
            "mode" to mode.trackingName,
            *listOfNotNull(discountType?.let { "discount_type" to it.trackingName }).toTypedArray(),
        )
    )
}
