package product.editor.section

import androidx.compose.runtime.Composable
import app.ui.AppBarScope
import app.ui.component.NoticeBannerScope
import app.ui.component.Severity

/** The kit's notice banner card as the pre-order section's banner calls it: its message under the name content, and the severity. */
@Composable
internal fun NoticeBannerCard(icon: @Composable () -> Unit, title: (@Composable NoticeBannerScope.() -> Unit)?, content: @Composable AppBarScope.() -> Unit, severity: Severity) =
    app.ui.component.NoticeBannerCard(icon, title, message = { object : AppBarScope {}.content() }, type = severity)

/** The editor form's pre-order option and error map, under the names that the pre-order toggle reads. */
internal val app.product.form2.ProductForm.preorderOptionState get() = getPreorderOptionState()
internal val app.product.form2.ProductForm.optionValidator get() = getOptionValidator()
internal val app.product.form2.ProductForm.slots get() = getSlots()
internal val app.product.form2.ProductForm.giftOption get() = getGiftOption()
internal val app.product.form2.ProductForm.giftGroups get() = getGiftGroups()
internal val app.product.form2.ProductForm.stockField get() = getStockField()
internal var app.product.form2.ProductForm.availableDate
    get() = getAvailableDate()
    set(value) = setAvailableDate(value)
