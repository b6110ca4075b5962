package app.welmetia.discount

import analytics.AnalyticsTracker
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Icon
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.LocalContentColor
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Edit
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import app.form.EditableItem
import app.form.FormState
import app.result.ResultStatus
import app.ui.component.AppBarNavScope
import app.ui.component.ButtonRowScope
import app.ui.theme.accentColor
import app.welmetia.EditorRoute
import app.welmetia.viewmodel.WelmeTiaEditorViewModel

// The discount step's app bar and button pieces under the names its screen calls: the step's decompiled slots
// (EditorTitleSlot, BackButtonSlot, ActionRowSlot, SaveButtonSlot) run in their scopes.

@Composable
internal fun ColumnScope.DiscountFormTitle(form: FormState) = EditorTitleSlot(form)(this, currentComposer, 0)

@Composable
internal fun AppBarNavScope.BackIconButton(onClick: () -> Unit) = BackButtonSlot(onClick)(this, currentComposer, 0)

@Composable
internal fun RowScope.DiscountFormActions(enabled: Boolean, shopTracker: AnalyticsTracker?, form: FormState, navController: NavController) =
    ActionRowSlot(enabled, shopTracker, form, navController)(this, currentComposer, 0)

@Composable
internal fun ButtonRowScope.SubmitButtonLabel(form: FormState) = SaveButtonSlot(form)(this, currentComposer, 0)

/** The edit mark of a variant's row: accented once the variant has a sale price. */
@Composable
internal fun EditIcon(highlighted: Boolean) =
    Icon(Icons.Filled.Edit, null, tint = if (highlighted) accentColor else LocalContentColor.current.copy(alpha = LocalContentAlpha.current))

/** The step's submit, as its button calls it with the form and tracker of the screen. */
@Suppress("UNUSED_PARAMETER")
internal fun WelmeTiaEditorViewModel.submit(form: FormState, tracker: AnalyticsTracker?) = submit()

/**
 * The discount step's list: the apply-to-all header, then each product's row (its image and name), then one row per variant with its sale price,
 * quota and limit; a variant's row opens its discount editor. Rows are one header and one per variant, the count the
 * screen's scroll to a field error reckons with.
 */
internal fun LazyListScope.discountFormItems(
    form: FormState,
    status: ResultStatus,
    enabled: Boolean,
    shopTracker: AnalyticsTracker?,
    navController: NavController,
    items: List<EditableItem>,
    viewModel: WelmeTiaEditorViewModel,
) {
    // The apply-to-all header (its decompiled slot), where the promotion's status allows it.
    if (form.pricing.allowApplyToAll) item(key = "apply-to-all") { ApplyToAllItemSlot(enabled, shopTracker, form, navController)(this, currentComposer, 0) }
    items.forEach { item ->
        item(key = item.id) {
            Row(Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp), horizontalArrangement = Arrangement.spacedBy(12.dp)) {
                ItemSubtitleSlot(item)(currentComposer, 0)
                Text(item.name, style = MaterialTheme.typography.subtitle1, modifier = Modifier.align(Alignment.CenterVertically))
            }
        }
        items(item.variants, key = { "${item.id}/${it.id}" }) { variant ->
            Row(
                Modifier.fillMaxWidth().clickable(enabled) {
                    navController.navigate(EditorRoute.DiscountVariantEditorBottomSheet(item.id, variant.id).route)
                }.padding(horizontal = 16.dp, vertical = 8.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Column(Modifier.weight(1f)) {
                    val name = listOfNotNull(variant.variant1Value, variant.variant2Value).joinToString(" / ")
                    if (name.isNotEmpty()) Text(name)
                    Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) { variant.PriceSummary(this) }
                    variant.QuotaLimitSummary()
                }
                EditIcon(highlighted = variant.promotionPrice != null)
            }
        }
    }
}
