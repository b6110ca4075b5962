/*
 * Three warning or error banners for product states, each built by picking a Severity and handing
 * slot lambdas from BannerComposables to NoticeBanner. The same Severity feeds both the
 * bannerColor color and the style argument, so tint and style stay in step. Each bannerColor call
 * also passes a fixed tag naming its banner. Only ProductInPromotionBanner supplies a cta slot.
 */
package product.compose.component

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.banner.bannerColor
import app.ui.component.NoticeBanner
import app.ui.component.Severity

@Composable
fun ProductInPromotionBanner(modifier: Modifier = Modifier) {
    // Warning drives both the color passed to bannerColor and the NoticeBanner style below.
    val severity = Severity.Warning
    NoticeBanner(
        icon = BannerComposables.textOnly,
        text = BannerComposables.noticeTextInner,
        modifier = modifier.bannerColor("ProductInPromotionBanner", color = severity.color),
        cta = BannerComposables.noticeDefault,
        style = severity,
    )
}

@Composable
fun ProhibitedProductBanner(modifier: Modifier = Modifier) {
    // Error severity; no cta is passed here.
    val severity = Severity.Error
    NoticeBanner(
        icon = BannerComposables.textWithIcon,
        text = BannerComposables.noticeFooter,
        modifier = modifier.bannerColor("ProhibitedProductBanner", color = severity.color),
        style = severity,
    )
}

@Composable
fun UnpurchasablePreorderProductWarningBanner(modifier: Modifier = Modifier) {
    val severity = Severity.Warning
    NoticeBanner(
        icon = BannerComposables.iconOnly,
        text = BannerComposables.noticeText,
        modifier = modifier.bannerColor("UnpurchasablePreorderProductWarningBanner", color = severity.color),
        style = severity,
    )
}
