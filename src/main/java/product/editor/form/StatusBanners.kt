/*
 * Supplies three status banners as composable lambdas, each pairing one string resource with a
 * severity, and draws them through StatusBanner, which maps that severity onto the kit's
 * NoticeBanner.
 */
package product.editor.form

import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.ui.component.NoticeBanner
import app.ui.component.Severity

/**
 * The editor's status banners (a prohibited product, an overdue pre-order, a pre-order), under the
 * holder name that [StatusBannerContent] adds them by.
 */
internal object GetPayoutBankListUseCase {
    object AmountStyle {
        /**
         * Each call returns a new lambda that draws nothing until a composition invokes it.
         */
        fun prohibitionBanner(): @Composable () -> Unit = { StatusBanner(app.R.string.product_text_prohibited_product_notice, Severity.Error) }
        fun overdueBanner(): @Composable () -> Unit = { StatusBanner(app.R.string.product_text_unpurchasable_preorder_notice, Severity.Warning) }
        fun preorderBanner(): @Composable () -> Unit = { StatusBanner(app.R.string.product_editor_preorder_banner, Severity.Info) }
    }
}

/**
 * Only Severity.Error gets the error icon; Warning and Info both show the notice icon, and a null
 * contentDescription leaves it decorative.
 */
@Composable
private fun StatusBanner(textId: Int, severity: Severity) = NoticeBanner(
    icon = { Icon(painterResource(if (severity == Severity.Error) app.R.drawable.ic_error else app.R.drawable.ic_notice_icon), contentDescription = null) },
    title = { Text(stringResource(textId)) },
    type = severity,
)
