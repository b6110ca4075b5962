/*
 * Renders the coupon detail screen: an app bar, then details, discount, applicable-items and terms
 * sections over one coupon Result, with pull-to-refresh on top. The screen collects the view
 * model's flows and passes the data-flow Result to each section; the state-flow Result only drives
 * the refresh indicator and error reporting. Each section handles loading itself: it shows
 * placeholder boxes while loading, and fields from whatever coupon dataOrNull yields on Error or
 * Success. rememberDataAvailable gives sections a shared flag that enables copying only when a
 * coupon is present.
 */
package app.coupon.detail

import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.appendInlineContent
import androidx.compose.foundation.text.selection.SelectionContainer
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import app.common.collectAsLifecycleState
import app.coupon.R
import app.coupon.ui.applicableForAllText
import app.coupon.ui.applicableSpecificallyText
import app.coupon.viewmodel.CouponDetailViewModel
import app.tracking.analyticsEvent
import app.tracking.compose.LocalTracker
import app.tracking.compose.ScreenViewingEffect
import app.ui.DividerStyle
import app.ui.PrimaryColor
import app.ui.component.MyShopAppBar
import app.ui.copyable
import app.ui.form.FormSection
import app.ui.form.NavigableFormSection
import app.ui.formSectionContainer
import app.ui.info.twoLineCopyableTextualInfo
import app.ui.info.twoLineTextualInfo
import app.ui.placeholder
import app.ui.rememberGenericExceptionHandlerEffect
import com.linecorp.renvizo.core.common.result.Result
import com.linecorp.renvizo.core.common.result.collectAsLatestResult
import com.linecorp.renvizo.core.common.result.collectAsResult
import com.linecorp.renvizo.core.common.result.dataOrNull
import com.linecorp.renvizo.core.common.result.rememberMappedResult
import com.linecorp.renvizo.core.model.coupon.ApplicableOption
import com.linecorp.renvizo.core.model.coupon.Coupon
import com.linecorp.renvizo.core.model.coupon.CouponStatus
import com.linecorp.renvizo.core.model.coupon.getApplicableOption
import com.linecorp.renvizo.core.model.coupon.getDiscountTarget

/**
 * Returns a State that is refreshed on every recomposition, so a reader delegating with `by` sees
 * whether the latest result carries data, even inside lambdas captured earlier.
 */
@Composable
private fun rememberDataAvailable(result: Result<*>): State<Boolean> {
    // Any Result with non-null dataOrNull counts as available, whatever its subtype.
    return rememberUpdatedState(result.dataOrNull() != null)
}

/**
 * Shows what the coupon applies to, plus a button with the item count. onLoading runs when the
 * value text is tapped, and onRetry runs when the count button is pressed.
 */
@Composable
internal fun applicableItemsSectionContent(
    result: Result<Coupon>,
    onLoading: () -> Unit,
    onRetry: () -> Unit,
    modifier: Modifier = Modifier
) {
    val clipboardManager = LocalClipboardManager.current

    // Loading shows only a generic title and a 14 dp placeholder bar; Error and Success share one
    // branch and fall back to generic text when no coupon can be read.
    when (result) {
        is Result.Loading -> {
            FormSection(
                title = {
                    Text(text = stringResource(R.string.applicable_items_title).uppercase())
                },
                modifier = modifier,
                content = {
                    Box(modifier = Modifier.fillMaxWidth().height(14.dp).placeholder(true))
                }
            )
        }
        is Result.Error, is Result.Success -> {
            // A null coupon here disables copying further down, because copyable is enabled only
            // when coupon is non-null.
            val coupon: Coupon? = result.dataOrNull()
            FormSection(
                title = {
                    val label: Int = when (coupon) {
                        is Coupon.ProductCoupon -> R.string.applicable_products_title
                        is Coupon.ShippingCoupon -> R.string.applicable_shipping_title
                        // Used when the result has no coupon, so the title matches the one shown
                        // while loading.
                        null -> R.string.applicable_items_title
                    }
                    Text(text = stringResource(label).uppercase())
                },
                modifier = modifier,
                content = {
                    val label = stringResource(R.string.applicable_items_label)
                    val forAllText = coupon?.getDiscountTarget()?.applicableForAllText
                    val specificallyText = coupon?.getDiscountTarget()?.applicableSpecificallyText
                    val unknownText = stringResource(R.string.applicable_option_unknown)
                    val applicableItemsText = buildAnnotatedString {
                        // The value text is built from the coupon's applicable option. A null
                        // coupon gives a null option, which picks the last branch.
                        when (coupon?.getApplicableOption()) {
                            ApplicableOption.All -> {
                                append(forAllText.orEmpty())
                            }
                            is ApplicableOption.Specific<*> -> {
                                // A missing target text becomes an empty string, so the space and
                                // the "*" inline marker are still appended.
                                append(specificallyText.orEmpty())
                                append(" ")
                                // Placeholder for the info marker shown after the text
                                appendInlineContent("*")
                            }
                            ApplicableOption.Unknown -> {
                                append(unknownText)
                            }
                            // With no coupon, the value holds only a line break, so no option text
                            // is shown.
                            null -> {
                                appendLine()
                            }
                        }
                    }
                    twoLineTextualInfo(
                        label = { Text(text = label) },
                        modifier = Modifier.copyable(
                            enabled = coupon != null,
                            onCopy = { clipboardManager.setText(applicableItemsText) }
                        ),
                        value = {
                            Text(
                                text = applicableItemsText,
                                modifier = Modifier.clickable(onClick = onLoading)
                            )
                        }
                    )
                    AnimatedVisibility(
                        visible = coupon?.getApplicableOption() is ApplicableOption.Specific<*>
                    ) {
                        // The list is composed only while the option is Specific;
                        // AnimatedVisibility animates it in and out when the option changes
                        // between reloads.
                        ApplicableItemsList(coupon, clipboardManager)
                    }
                    val specificOption = coupon?.getApplicableOption() as? ApplicableOption.Specific<*>
                    val applicableCount: Int = specificOption?.count ?: 0
                    val couponStatus: CouponStatus = coupon?.status ?: CouponStatus.Unknown
                    AnimatedVisibility(
                        visible = applicableCount > 0 && couponStatus < CouponStatus.Ended
                    ) {
                        // The count button appears only when the Specific count is above zero and
                        // the status compares below Ended. A coupon with no status falls back to
                        // Unknown for that comparison. For example, a count of 0 hides the button
                        // whatever the status.
                        TextButton(onClick = onRetry) {
                            Text(
                                text = formatApplicableItemCountContent(
                                    target = coupon?.getDiscountTarget(),
                                    count = (coupon?.getApplicableOption() as? ApplicableOption.Specific<*>)?.count ?: 0
                                )
                            )
                        }
                    }
                }
            )
        }
    }
}

/**
 * Entry composable for the screen. It wires view-model flows, tracking, back navigation and
 * pull-to-refresh into a Scaffold whose body animates between result types.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun couponDetailScreen(
    navController: NavController,
    viewModel: CouponDetailViewModel,
    modifier: Modifier = Modifier
) {
    val context = LocalContext.current

    val tracker = LocalTracker.current

    // Reports a screen view under the "coupon_detail" key, which is also the key used by this
    // screen's analytics events.
    ScreenViewingEffect("coupon_detail")

    val networkStatus by viewModel.networkStatus
        .collectAsLifecycleState()

    val resource by viewModel.uiState
        .collectAsResult()

    // The state-flow Result is the one watched for loading and errors; the data-flow Result
    // collected below is what the sections draw.
    val couponState by viewModel.couponDataBus.stateFlow
        .collectAsLatestResult()

    val exceptionHandler = rememberGenericExceptionHandlerEffect()

    val result: Result<Coupon> = couponState

    // The effect restarts each time the Result changes. It forwards a non-null Error throwable to
    // the generic handler once per distinct Result, not on every recomposition.
    LaunchedEffect(result) {
        val currentResult = couponState
        // An Error without a throwable is not reported.
        if (currentResult is Result.Error) {
            val throwable = currentResult.throwable
            if (throwable != null) {
                exceptionHandler.setException(throwable)
            }
        }
    }

    // This is the Result handed to every section and to the app-bar actions.
    val coupon by viewModel.couponDataBus.dataFlow
        .collectAsResult()

    val clipboardManager = LocalClipboardManager.current

    // The indicator spins only while the state flow is Loading, so it stops by itself when
    // reloadCoupon's result arrives.
    val isRefreshing = couponState is Result.Loading

    // A pull records an analytics event before asking the view model to reload. tracker may be
    // null, in which case only the reload happens.
    val pullRefreshState = rememberPullRefreshState(
        refreshing = isRefreshing,
        onRefresh = {
            tracker?.track(analyticsEvent("coupon_detail", "pull_refresh"))
            viewModel.reloadCoupon()
        }
    )

    // Tells the app-bar actions whether a coupon is present to act on.
    val dataAvailable by rememberDataAvailable(coupon)

    // The system back gesture is tracked and then pops the nav back stack.
    BackHandler(
        onBack = {
            tracker?.track(analyticsEvent("coupon_detail", "back"))
            navController.popBackStack()
        }
    )

    Scaffold(
        modifier = modifier,
        topBar = {
            MyShopAppBar(
                title = {
                    Text(text = stringResource(R.string.coupon_detail_title))
                },
                navigationIcon = {
                    CouponDetailAppBarContent(navController, tracker)
                },
                actions = {
                    MyShopAppBarActions(coupon, tracker, navController, viewModel, dataAvailable)
                },
                footer = {
                    NetworkStatusBanner(networkStatus)
                }
            )
        },
        content = { paddingValues ->
            Box(
                modifier = Modifier
                    .padding(paddingValues)
                    .pullRefresh(pullRefreshState)
            ) {
                // contentKey uses the Result's class, so the cross-fade runs only when the type
                // changes (for example Loading to Success). A new Success with different data
                // updates in place.
                AnimatedContent(
                    targetState = coupon,
                    label = "Promotion",
                    contentKey = { it::class }
                ) { couponResult ->
                    Column(modifier = Modifier.verticalScroll(rememberScrollState())) {
                        // Sections are laid out in this order inside one vertically scrolling
                        // column, and all of them receive the same animated Result.
                        detailsSectionContent(result = couponResult)
                        discountInfoSectionContent(result = couponResult)
                        // Both callbacks get their own ApplicableItemsClickAction built from the
                        // same tracker, nav controller and view model.
                        applicableItemsSectionContent(
                            result = couponResult,
                            onLoading = ApplicableItemsClickAction(tracker, navController, viewModel),
                            onRetry = ApplicableItemsClickAction(tracker, navController, viewModel)
                        )
                        // Agreement changes in the terms section are passed to TermsToggleTracker.
                        termsAndConditionsSectionContent(
                            result = couponResult,
                            onTermsAgreedChange = TermsToggleTracker(tracker)
                        )
                    }
                }
                // Declared after the content inside the Box, so it draws above the sections at the
                // top center.
                PullRefreshIndicator(
                    refreshing = isRefreshing,
                    state = pullRefreshState,
                    modifier = Modifier.align(Alignment.TopCenter),
                    contentColor = PrimaryColor
                )
            }
        }
    )
}

/**
 * Shows the coupon details and usage sections stacked in one form container. Rows in each section
 * wrap through FlowRow with 16 dp gaps.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
internal fun detailsSectionContent(
    result: Result<Coupon>,
    modifier: Modifier = Modifier
) {
    // Both row groups receive this one flag, so they enable or disable copying together.
    val dataAvailable by rememberDataAvailable(result)

    val context = LocalContext.current

    Column(modifier = modifier.formSectionContainer()) {
        FormSection(
            title = {
                Text(text = stringResource(R.string.coupon_details_title).uppercase())
            },
            divider = DividerStyle(startIndent = 16.dp),
            content = {
                FlowRow(
                    horizontalArrangement = Arrangement.spacedBy(16.dp),
                    verticalArrangement = Arrangement.spacedBy(16.dp)
                ) {
                    DetailsRowContent(result, dataAvailable, context)
                }
            }
        )
        // The usage section is navigable and draws its own divider before its rows.
        NavigableFormSection(
            title = {
                Text(text = stringResource(R.string.usage_title).uppercase())
            },
            description = {
                Text(text = stringResource(R.string.usage_description))
            },
            content = {
                SectionDivider()
                FlowRow(
                    horizontalArrangement = Arrangement.spacedBy(16.dp),
                    verticalArrangement = Arrangement.spacedBy(16.dp)
                ) {
                    CouponTextRowContent(result, dataAvailable)
                }
            }
        )
    }
}

/**
 * Shows the discount type, the discount value and the discount detail rows for the coupon.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
internal fun discountInfoSectionContent(
    result: Result<Coupon>,
    modifier: Modifier = Modifier
) {
    val clipboardManager = LocalClipboardManager.current
    val context = LocalContext.current
    // This flag enables copying of the discount type and is passed to the detail rows.
    val dataAvailable by rememberDataAvailable(result)

    Column(modifier = modifier.formSectionContainer()) {
        FormSection(
            title = {
                Text(text = stringResource(R.string.discount_title).uppercase())
            },
            divider = DividerStyle(startIndent = 16.dp),
            content = {
                twoLineCopyableTextualInfo(
                    label = stringResource(R.string.discount_type_label),
                    value = rememberMappedResult(
                        source = result,
                        mapper = DiscountTypeLabelMapper(context)
                    ).value,
                    isCopyEnabled = dataAvailable
                )
                val discountResult by rememberMappedResult(
                    source = result,
                    mapper = DiscountSelector
                )

                val mappedDiscount: Coupon.Discount? = discountResult.dataOrNull()

                if (mappedDiscount != null) {
                    // The two visibility blocks test different Discount subtypes, so at most one
                    // is shown. When no discount can be read, neither block is composed.
                    AnimatedVisibility(visible = mappedDiscount is Coupon.Discount.FixedDiscount) {
                        DiscountAnimatedItem(mappedDiscount, clipboardManager)
                    }

                    // Shows the percentage form of the discount; the block above covers fixed
                    // amounts.
                    AnimatedVisibility(visible = mappedDiscount is Coupon.Discount.PercentageDiscount) {
                        DiscountVisibilityContent(mappedDiscount, clipboardManager)
                    }
                }
            }
        )
        FormSection(
            title = {
                Text(text = stringResource(R.string.discount_details_title).uppercase())
            },
            content = {
                FlowRow(
                    horizontalArrangement = Arrangement.spacedBy(16.dp),
                    verticalArrangement = Arrangement.spacedBy(16.dp)
                ) {
                    DiscountInfoFlowRowContent(result, dataAvailable, context, clipboardManager)
                }
            }
        )
    }
}

/**
 * Shows the coupon's terms text with a toggle that appears once the text overflows or has been
 * agreed to. Agreement changes are reported through onTermsAgreedChange.
 */
@Composable
internal fun termsAndConditionsSectionContent(
    result: Result<Coupon>,
    onTermsAgreedChange: (Boolean) -> Unit,
    modifier: Modifier = Modifier
) {
    // Set from TermsTextContent's overflow callback. It is not saved, so it resets on
    // configuration change until the text reports overflow again.
    var isTermsExpanded by remember {
        mutableStateOf(
            value = false
        )
    }

    // Saved state, so agreement survives configuration changes and process recreation.
    var isTermsAgreed by rememberSaveable {
        mutableStateOf(
            value = false
        )
    }

    FormSection(
        title = {
            Text(text = stringResource(R.string.terms_and_conditions_title).uppercase())
        },
        modifier = modifier,
        content = {
            when (result) {
                // Matches Loading by equality, while the other branch matches by type.
                Result.Loading -> {
                    // Skeleton lines while the terms are loading
                    Column(
                        modifier = Modifier.fillMaxWidth(),
                        verticalArrangement = Arrangement.spacedBy(2.dp)
                    ) {
                        // Draws three 14 dp skeleton lines with end padding of 0, 10 and 20 dp, so
                        // each line is shorter than the one above.
                        for (index in 0 until 3) {
                            Box(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(end = (index * 10).dp)
                                    .height(14.dp)
                                    .placeholder(true)
                            )
                        }
                    }
                }

                is Result.Error, is Result.Success -> {
                    // animateContentSize smooths the height change when the text grows or the
                    // toggle appears.
                    Column(modifier = Modifier.animateContentSize()) {
                        val termsText: String? = result.dataOrNull()?.termsAndConditions
                        // Null or empty terms, including an Error with no coupon, show "-"
                        // instead.
                        if (!termsText.isNullOrEmpty()) {
                            SelectionContainer {
                                TermsTextContent(
                                    text = termsText,
                                    isExpanded = isTermsAgreed,
                                    onOverflowChange = { isTermsExpanded = it }
                                )
                            }
                        } else {
                            Text("-")
                        }
                        // Stays visible after agreement even if the overflow flag becomes false.
                        // Toggling updates local state first, then notifies the caller.
                        AnimatedVisibility(visible = isTermsExpanded || isTermsAgreed) {
                            TermsExpandToggle(
                                checked = isTermsAgreed,
                                onCheckedChange = { checked ->
                                    isTermsAgreed = checked
                                    onTermsAgreedChange(checked)
                                }
                            )
                        }
                    }
                }
            }
        }
    )
}

/**
 * Picks the plural count string for the discount target. The when covers Product, Shipping and
 * null.
 */
@Composable
internal fun formatApplicableItemCountContent(
    target: Coupon.DiscountTarget?,
    count: Int
): String = when (target) {
        Coupon.DiscountTarget.Product -> {
            // count only chooses the plural form here; the spread empty array passes no format
            // arguments.
            pluralStringResource(R.plurals.applicable_product_count, count, *arrayOf())
        }
        Coupon.DiscountTarget.Shipping -> {
            pluralStringResource(R.plurals.applicable_shipping_count, count, *arrayOf())
        }
        // No target means no coupon could be read, so fixed unknown text is used instead of a
        // plural.
        null -> {
            stringResource(R.string.applicable_item_count_unknown)
        }
    }
