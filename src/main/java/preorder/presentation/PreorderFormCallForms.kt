package preorder.presentation

import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.TextFieldValue
import com.linecorp.renvizo.core.model.data.product.PreorderOption
import error.Error
import org.threeten.bp.ZonedDateTime
import resources.R

/** The line under the pre-order form's header. */
@Composable
internal fun SectionDivider() = Divider()

/** The pre-order form (option, shipping date, shipping period) as the bulk edit screen calls it: its due-date fields take [dueDatePairsModifier]. */
@Composable
internal fun PreorderFormContent(
    option: PreorderOption?, optionErrors: List<Error>, dueDate: ZonedDateTime?, dueDateErrors: List<Error>, duePeriod: TextFieldValue,
    duePeriodErrors: List<Error>, onOptionChange: (PreorderOption) -> Unit, onDueDateChange: (ZonedDateTime?) -> Unit,
    onDuePeriodChange: (TextFieldValue) -> Unit, modifier: Modifier = Modifier, dueDatePairsModifier: Modifier = Modifier,
) = ProductPreorderForm(
    option, optionErrors, dueDate, dueDateErrors, duePeriod, duePeriodErrors, onOptionChange, onDueDateChange, onDuePeriodChange,
    modifier, sectionModifier = dueDatePairsModifier,
)

/** The pre-order form as the product editor's pre-order section calls it: the stock field is the period, the banner the header, the section icon its action. */
@Composable
fun ProductPreorderForm(
    preorderOption: PreorderOption?, optionError: List<Error>, stockField: TextFieldValue, stockError: List<Error>,
    availableDate: ZonedDateTime?, dateError: List<Error>, onPreorderOptionChanged: (PreorderOption) -> Unit,
    onStockChanged: (TextFieldValue) -> Unit, onDateChanged: (ZonedDateTime?) -> Unit, modifier: Modifier = Modifier,
    focusTargetModifier: Modifier = Modifier, enabled: Boolean = true, banner: @Composable () -> Unit,
    sectionIcon: @Composable common.form.FormSectionHeaderScope.() -> Unit,
) = ProductPreorderForm(
    preorderOption, optionError, availableDate, dateError, stockField, stockError, onPreorderOptionChanged, onDateChanged,
    onStockChanged, modifier, focusTargetModifier, enabled, optionContent = banner, extraContent = sectionIcon,
)

/** The app bar with its title as header and its navigation buttons. */
@Composable
internal fun MyShopAppBar(header: @Composable () -> Unit, buttons: @Composable app.ui.component.AppBarNavScope.() -> Unit) =
    app.ui.component.MyShopAppBar(title = { header() }, navigationIcon = buttons)

/** The bulk edit's app bar title (its singleton's text). */
@Composable
internal fun ProductPreorderBulkEditHeader() = ProductPreorderBulkEditSingletons.getLambda1()(object : appbar.AppBarScope {}, currentComposer, 0)

/** The texts that the bulk edit screen reads by name. */
internal object AppStrings {
    val buttonApply: String @Composable get() = stringResource(R.string.button_apply)
}

/** The bulk edit screen under the pre-order wizard's names: the type is the option, the delivery period the due date, the date the period's days. */
@Composable
fun ProductPreorderBulkEditScreen(
    associatedProductCount: Int, preOrderType: PreorderOption, preOrderTypeError: List<Error>, preOrderDeliveryPeriod: ZonedDateTime?,
    preOrderDeliveryPeriodError: List<Error>, preOrderDate: TextFieldValue, preOrderDateError: List<Error>,
    onPreOrderTypeSelected: (PreorderOption) -> Unit, onPreOrderDeliveryPeriodSelected: (ZonedDateTime?) -> Unit,
    onPreOrderDateSelected: (TextFieldValue) -> Unit, onBack: () -> Unit, onSubmit: () -> Unit, modifier: Modifier = Modifier,
): Unit = ProductPreorderBulkEditScreen(
    count = associatedProductCount, option = preOrderType, optionErrors = preOrderTypeError, dueDate = preOrderDeliveryPeriod,
    dueDateErrors = preOrderDeliveryPeriodError, duePeriod = preOrderDate, duePeriodErrors = preOrderDateError,
    onOptionChange = onPreOrderTypeSelected, onDueDateChange = onPreOrderDeliveryPeriodSelected, onDuePeriodChange = onPreOrderDateSelected,
    onCancel = onBack, onSubmit = onSubmit, modifier = modifier,
)
