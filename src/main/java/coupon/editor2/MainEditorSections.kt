package coupon.editor2

import android.content.Context
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.navigation.NavController
import analytics.AnalyticsTracker
import app.campaigns.StringRes
import app.coupon.route.CouponRoute
import app.coupon.ui.fullName
import app.ui.component.RadioButton
import bringintoview.BringIntoViewManager
import bringintoview.bringIntoView
import com.linecorp.renvizo.core.model.coupon.Coupon
import coupon.editor.GalvoLixState
import coupon2.CouponFormField
import ui.form.FormTextField
import ui.form.NavigableFormSectionContentScope
import ui.form.NavigableFormSectionIconScope

// The editor screen's sections (MainEditorScreen), each the section content that its parameters match.

/** The section headers and the create button's label. */
internal object ComposableLambdas {
    val firstHeader: @Composable () -> Unit = MainEditorComposables.`lambda-11`
    val secondHeader: @Composable () -> Unit = MainEditorComposables.`lambda-7`
    val secondTrailing: @Composable NavigableFormSectionIconScope.() -> Unit = MainEditorComposables.`lambda-6`
    val thirdHeader: @Composable () -> Unit = MainEditorComposables.`lambda-35`
    val fourthHeader: @Composable () -> Unit = MainEditorComposables.`lambda-24`
    val fifthHeader: @Composable () -> Unit = { Text(stringResource(StringRes.couponCodeLabel)) }
    val sixthHeader: @Composable () -> Unit = MainEditorComposables.`lambda-30`
    val seventhHeader: @Composable () -> Unit = { Text(stringResource(StringRes.termsLabel)) }
    val submitButtonContent: @Composable app.ui.component.ButtonRowScope.() -> Unit = { Text(stringResource(StringRes.createCouponButton)) }
}

/** The discount: its type (a fixed amount, a percentage, or free shipping for a shipping coupon) and its amounts. */
@Composable
internal fun FirstSectionContent(
    bringIntoViewManager: BringIntoViewManager, state: GalvoLixState, context: Context, tracker: AnalyticsTracker?, screenName: String,
) = Column(Modifier.bringIntoView(CouponFormField.DiscountType, bringIntoViewManager)) {
    val enabled = state.permission.canEdit
    val types = when (state.discountTarget) {
        Coupon.DiscountTarget.Product -> listOf(Coupon.Discount.Type.Fixed, Coupon.Discount.Type.Percentage)
        Coupon.DiscountTarget.Shipping ->
            listOf(Coupon.Discount.Type.FreeShipping, Coupon.Discount.Type.Fixed, Coupon.Discount.Type.Percentage)
    }
    types.forEach { type ->
        RadioButton(
            label = {
                when (type) {
                    Coupon.Discount.Type.Fixed -> FixedAmountContent(state, bringIntoViewManager, context, tracker, screenName)
                    Coupon.Discount.Type.Percentage -> DiscountTypeRadioContent(state, bringIntoViewManager, context, tracker.orDefault(), screenName)()
                    else -> Text(type.fullName)
                }
            },
            selected = state.discountType == type,
            onClick = {
                logEvent(tracker, screenName, "select_discount_type", "value" to type.name)
                state.cart.remove(CouponFormField.DiscountType)
                state.discountType = type
            },
            modifier = Modifier.semantics { testTag = "DiscountType${type.name}" }.fillMaxWidth(),
            enabled = enabled,
        )
    }
}

/** The fixed amount option: its name and, while chosen, the amount field. */
@Composable
private fun FixedAmountContent(state: GalvoLixState, bringIntoViewManager: BringIntoViewManager, context: Context, tracker: AnalyticsTracker?, screenName: String) =
    Column {
        Text(Coupon.Discount.Type.Fixed.fullName)
        AnimatedVisibility(state.discountType == Coupon.Discount.Type.Fixed) {
            DiscountAmountField(bringIntoViewManager, state, context, tracker.orDefault(), screenName)(this, currentComposer, 0)
        }
    }

/** The validity period: the start and end dates and times. */
@Composable
internal fun SecondSectionContent(state: GalvoLixState, bringIntoViewManager: BringIntoViewManager, tracker: AnalyticsTracker?, screenName: String, context: Context) =
    DateTimeFormSection(state, bringIntoViewManager, tracker.orDefault(), screenName, context)(NavigableFormSectionContentScope)

/** The display status: the title with its help link and the status's errors. */
@Composable
internal fun ColumnScope.ThirdSectionContent(state: GalvoLixState, tracker: AnalyticsTracker?, context: Context, screenName: String) =
    CouponDisplayFormSection(this, state, tracker.orDefault(), context, screenName)(NavigableFormSectionContentScope, currentComposer, 0)

/** The display status's switch. */
@Composable
internal fun NavigableFormSectionIconScope.ThirdSectionTrailing(state: GalvoLixState, tracker: AnalyticsTracker?, screenName: String) =
    SwitchFormSectionContent(state, tracker.orDefault(), screenName)(this, currentComposer, 0)

/** The display section's description for accessibility: whether the coupon shows in the shop. */
internal fun thirdSectionDescription(state: GalvoLixState, context: Context): String =
    context.getString(if (state.displayStatus) StringRes.public_option else StringRes.private_option)

/** The minimum spending condition. */
@Composable
internal fun ColumnScope.FourthSectionContent(state: GalvoLixState, tracker: AnalyticsTracker?, screenName: String, bringIntoViewManager: BringIntoViewManager, context: Context) =
    EditorFormSection(state, bringIntoViewManager, context, tracker.orDefault(), screenName)

/** The coupon's code, which buyers type to use it. */
@Composable
internal fun FifthSectionContent(bringIntoViewManager: BringIntoViewManager, state: GalvoLixState, tracker: AnalyticsTracker?, screenName: String, context: Context) {
    val field = CouponFormField.Code
    FormTextField(
        modifier = Modifier.bringIntoView(field, bringIntoViewManager).semantics { testTag = "Code" }.fillMaxWidth(),
        state = state.code,
        onValueChange = {
            if (it.text != state.code.text) state.cart.remove(field)
            state.code = it.copy(text = it.text.uppercase())
        },
        enabled = state.permission.canEdit,
        isError = field in state.cart,
        label = { Text(stringResource(StringRes.couponCodeLabel)) },
        placeholder = { Text("SALE2025") },
        errorText = { Text(state.cart.errorStringOf(field).value) },
        keyboardOptions = KeyboardOptions.Default,
        maxLines = 1,
    )
}

/** The quota and the limit per buyer. */
@Composable
internal fun ColumnScope.SixthSectionContent(state: GalvoLixState, bringIntoViewManager: BringIntoViewManager, context: Context, tracker: AnalyticsTracker?, screenName: String) =
    CouponLimitsSection(state, bringIntoViewManager, context, tracker.orDefault(), screenName)

/** The terms and conditions. */
@Composable
internal fun ColumnScope.SeventhSectionContent(state: GalvoLixState, bringIntoViewManager: BringIntoViewManager, context: Context, tracker: AnalyticsTracker?, screenName: String) =
    TermsFormSection(state, bringIntoViewManager, context, tracker, screenName)(this)

/** The applicability's header: the products or shipping methods that the coupon applies to. */
@Composable
internal fun ApplicableSectionHeader(state: GalvoLixState) = ApplicableItemsPanelDescription(state)()

/** Whether the coupon applies to every item: a switch; off, the items are picked below. */
@Composable
internal fun ApplicableSectionContent(state: GalvoLixState, tracker: AnalyticsTracker?, screenName: String) =
    Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        Text(stringResource(StringRes.applicableToAll), Modifier.weight(1f))
        app.ui.component.Switch(
            checked = state.applicable,
            onCheckedChange = {
                logEvent(tracker, screenName, "toggle_applicable_to_all", "value" to it.toString())
                state.cart.remove(CouponFormField.ApplicableType)
                state.applicable = it
            },
            modifier = Modifier.semantics { testTag = "ApplicableToAll" },
            enabled = state.validator.canEditApplicableItems(),
        )
    }

/** The picked items' section, shown while the coupon applies to some items only. */
@Composable
internal fun AnimatedVisibilityScope.ApplicableDetails(
    bringIntoViewManager: BringIntoViewManager, state: GalvoLixState, tracker: AnalyticsTracker?, navController: NavController, screenName: String,
) = Column { ApplicableItemsPanel(bringIntoViewManager, state, tracker.orDefault(), navController, screenName, this)(this@ApplicableDetails) }

/** The form has field errors from its last save. */
internal val GalvoLixState.hasInvalidInput: Boolean get() = cart.isNotEmpty()

/** An editor route's text, in the property form that the screen navigates by. */
internal val CouponRoute.GalvoLixRoute.route: String get() = getRoute()

/** The sections log through the screen's tracker, or a tracker of their own where the screen has none. */
private fun AnalyticsTracker?.orDefault(): AnalyticsTracker = this ?: AnalyticsTracker()

internal val com.linecorp.renvizo.core.model.NetworkStatus.isOnline: Boolean
    get() = this == com.linecorp.renvizo.core.model.NetworkStatus.Connected

/** The listing's view model of the coupon screens' graph, from the editor's plain NavController. */
@Composable
internal fun getListingViewModel(channelId: String, entry: androidx.navigation.NavBackStackEntry, navController: NavController) =
    app.coupon.listing.getListingViewModel(channelId, entry, navController as androidx.navigation.NavHostController)

internal fun CouponRoute.CouponQueryRoute.Companion.MainRoute(channelId: String) =
    CouponRoute.CouponQueryRoute.MainRoute(com.linecorp.renvizo.core.model.account.ChannelId(channelId))

internal val CouponRoute.CouponQueryRoute.route: String get() = getRoute()

/** A toast shown for long, under the name that the save's result uses. */
internal fun toast.ToastHelper.makeLongToast(context: Context, message: CharSequence, duration: Int) = makeToast(context, message, duration)

/** Every field in form order, the first with an error being the one the save scrolls to. */
internal val CouponFormField.Companion.allFields get() = all

/** An edited coupon's name in the editor's title: its code. */
internal val Coupon.name: String? get() = code
