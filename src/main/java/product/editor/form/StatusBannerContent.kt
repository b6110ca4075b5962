/*
 * Fills a banner slot list from the form's state. It adds the banners for prohibition, an Overdue
 * preorder status and isPreorderable, always in that order. The checks are independent, so zero to
 * three banners may be added, for example the overdue and preorder banners together.
 */
package product.editor.form

import app.product.form2.ProductForm
import com.linecorp.renvizo.core.model.data.product.ProductPreorderStatus
import app.ui.banner.SlotContentList

internal class StatusBannerContent(
    private val prohibited: Boolean,
    private val form: ProductForm,
) : Function1<SlotContentList, Unit> {
    override fun invoke(slotContentList: SlotContentList) {
        if (prohibited) {
            slotContentList.addContent(GetPayoutBankListUseCase.AmountStyle.prohibitionBanner())
        }
        if (form.preorderStatusValue == ProductPreorderStatus.Overdue) {
            slotContentList.addContent(GetPayoutBankListUseCase.AmountStyle.overdueBanner())
        }
        if (form.isPreorderable) {
            slotContentList.addContent(GetPayoutBankListUseCase.AmountStyle.preorderBanner())
        }
    }
}
