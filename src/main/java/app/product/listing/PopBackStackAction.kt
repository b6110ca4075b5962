package app.product.listing

import androidx.navigation.p_2

/**
 * Passed as the option builder for the detail route in ProductClickHandler.
 */
object PopBackStackAction {
    /**
     * 상품 상세 화면으로 이동할 때 적용할 내비게이션 옵션을 설정한다.
     */
    fun popBackStack(builder: p_2) {
        builder.f(true)
    }
}
