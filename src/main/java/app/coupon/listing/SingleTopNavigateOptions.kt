package app.coupon.listing

import androidx.navigation.NavOptionsBuilder

/**
 *  單頂層導航選項，確保單一實例。（用於點擊歷史紀錄搜尋）
 */
val SingleTopNavigateOptions: NavOptionsBuilder.() -> Unit = {
    launchSingleTop = true
}
