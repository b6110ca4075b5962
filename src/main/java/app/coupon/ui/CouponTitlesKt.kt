/*
 * Picks the editor creation title for a coupon's discount target and resolves it through i_2.c
 * inside a replace group.
 */
package app.coupon.ui

import androidx.compose.runtime.l_2
import androidx.compose.runtime.o_2
import app.campaigns.StringRes
import com.linecorp.renvizo.core.model.coupon.Coupon
import s2.i_2

/**
 * 할인 대상(배송 / 상품)별 에디터 생성 화면 제목 문자열
 */
fun editorCreationTitle(target: Coupon.DiscountTarget, composer: l_2, changed: Int): String {
    composer.startReplaceGroup(1980295317)
    if (o_2.J()) {
        o_2.S(
            1980295317,
            changed,
            -1,
            "com.linecorp.renvizo.feature.coupon.data.<get-editorCreationTitle> (Coupon.kt:8)"
        )
    }
    // The when is used as an expression, so it must cover every DiscountTarget; a new target needs
    // a branch here.
    val resId = when (target) {
        Coupon.DiscountTarget.Shipping -> StringRes.shippingEditorCreationTitle
        Coupon.DiscountTarget.Product -> StringRes.productEditorCreationTitle
    }
    val title = i_2.c(resId, composer, 0)
    if (o_2.J()) {
        o_2.R()
    }
    composer.endReplaceGroup()
    return title
}
