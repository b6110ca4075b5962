/*
 * Renders the preorder section of the product form by feeding ProductForm state into
 * ProductPreorderForm and turning each field edit back into a form update. Validation errors are
 * read per field from the form's optionValidator, and every edit handler removes its own field's
 * entry. The header banner shows the title with an inline info button and a badge. The section
 * switch delegates to PreorderToggleChanged, which shares the remembered focus requester and
 * coroutine scope created here. A separate column banner shows a fixed message while preorder is
 * active, not permanently disabled and not overdue.
 */
package product.editor.section

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.foundation.text.appendInlineContent
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.PlaceholderVerticalAlign
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import com.linecorp.renvizo.core.model.data.product.PreorderOption
import com.linecorp.renvizo.core.model.data.product.ProductFormRestriction
import com.linecorp.renvizo.core.model.data.product.ProductPreorderStatus
import com.linecorp.renvizo.core.model.data.product.form.ProductFormField
import app.ui.component.BetaBadge
import app.ui.component.ForTrustedShopOnlyBadge
import app.ui.component.Switch
import app.ui.rememberGlobalPersistentBooleanOf as rememberGlobalPersistentBoolean
import preorder.presentation.ProductPreorderForm
import productform.ProductForm
import resources.R

@Composable
fun PreorderSection(
  form: ProductForm,
  restriction: ProductFormRestriction,
  betaEnabled: Boolean,
  navController: NavController,
  modifier: Modifier = Modifier,
) {
  // True only if the restriction allows editing and either beta is on or a preorder is already
  // set. Example: beta off, EnabledByDate and editing allowed gives true, so an existing preorder
  // can still be switched off; beta off with NoPreorder gives false.
  val isPreorderEnabled =
    !((!betaEnabled && form.preorderOptionState == PreorderOption.NoPreorder) ||
        !restriction.allowEditingPreorder)
  // Persisted app-wide under this key and defaulting to false; PreorderToggleChanged sets it to
  // true once the showcase has been opened.
  val preorderFirstTime = rememberGlobalPersistentBoolean("preorder-product_form-toggle_first_time", { false })

  // Scope tied to this composition; the toggle launches its delayed focus request here, so that
  // request is cancelled if the section leaves composition.
  val composeScope = rememberCoroutineScope()
  // Remembered so the same requester stays attached through focusTargetModifier across
  // recompositions and can be focused later from the toggle.
  val focusRequester = remember { FocusRequester() }
  val focusTargetModifier = Modifier
    .focusable()
    .focusRequester(focusRequester)
  // A missing validator entry means no errors for that field, and each change handler removes its
  // field's entry so a stale error disappears as soon as the user edits that field.
  ProductPreorderForm(
    preorderOption = form.preorderOptionState,
    optionError = form.optionValidator[ProductFormField.Section.Preorder.Option] ?: emptyList(),
    stockField = form.stockField,
    stockError = form.optionValidator[ProductFormField.Section.Preorder.Stock] ?: emptyList(),
    availableDate = form.availableDate,
    dateError = form.optionValidator[ProductFormField.Section.Preorder.AvailableDate] ?: emptyList(),
    onPreorderOptionChanged = { newOption ->
      form.setPreorderOption(newOption)
      form.optionValidator.remove(ProductFormField.Section.Preorder.Option)
    },
    onStockChanged = { newStock ->
      form.setStockField(newStock)
      form.optionValidator.remove(ProductFormField.Section.Preorder.Stock)
    },
    onDateChanged = { newDate ->
      form.availableDate = newDate
      form.optionValidator.remove(ProductFormField.Section.Preorder.AvailableDate)
    },
    modifier = modifier,
    focusTargetModifier = focusTargetModifier,
    enabled = isPreorderEnabled,
    banner = {
      val infoLinkCaption = buildAnnotatedString {
        // The ids info and badge must match the keys of the inlineContent map below, which draws
        // into their placeholders; the badge placeholder is 48sp wide for the beta badge and 180sp
        // for the other badge.
        append(stringResource(R.string.preorder_section_title))
        append("  ")
        appendInlineContent(id = "info")
        append("  ")
        appendInlineContent(id = "badge")
      }
      Text(
        text = infoLinkCaption,
        inlineContent = mapOf(
          "info" to InlineTextContent(
            placeholder = Placeholder(
              width = 20.sp,
              height = 20.sp,
              placeholderVerticalAlign = PlaceholderVerticalAlign.TextCenter
            )
          ) { _ ->
            IconButton(
              onClick = NavigateOnClickAction(navController)
            ) {
              // Tapping this icon opens the showcase on every click, whereas the switch opens it
              // only on the first switch-on.
              Icon(
                painter = painterResource(R.drawable.ic_info),
                contentDescription = null
              )
            }
          },
          "badge" to InlineTextContent(
            placeholder = Placeholder(
              width = (if (betaEnabled) 48 else 180).sp,
              height = 18.sp,
              placeholderVerticalAlign = PlaceholderVerticalAlign.TextCenter
            )
          ) { _ ->
            if (betaEnabled) BetaBadge()
            else ForTrustedShopOnlyBadge()
          }
        )
      )
    },
    sectionIcon = {
      val value = if (form.preorderOptionState != PreorderOption.NoPreorder) true
      else false

      val checkChanged = PreorderToggleChanged(
        navController = navController,
        form = form,
        coroutineScope = composeScope,
        preorderFirstTime = preorderFirstTime,
        focusRequester = focusRequester
      )
      Switch(
        checked = value,
        onCheckedChange = checkChanged,
        enabled = isPreorderEnabled
      )
    }
  )
}

/**
 * Visible only when the option is enabled, the preorder is not permanently disabled and the status
 * is not Overdue; a change in any of these animates the text in or out.
 */
@Composable
fun ColumnScope.PreorderUntrustedShopBanner(
  option: PreorderOption,
  status: ProductPreorderStatus,
  isPermanentlyDisabled: Boolean,
  modifier: Modifier = Modifier
) {
  AnimatedVisibility(
    visible = (option.enabled && !isPermanentlyDisabled) && status != ProductPreorderStatus.Overdue,
    modifier = modifier
  ) {
    Text(text = stringResource(R.string.preorder_untrusted_shop_banner))
  }
}
