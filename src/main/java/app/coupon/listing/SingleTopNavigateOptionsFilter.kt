package app.coupon.listing

import androidx.navigation.NavOptionsBuilder

/**
 *  單頂層導航選項，確保單一實例。（給篩選頁面使用）
 */
val SingleTopNavigateOptionsFilter: NavOptionsBuilder.() -> Unit = {
    launchSingleTop = true
}
