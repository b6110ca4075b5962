package app.mypayment.component

import android.app.Activity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.norlera.GetNorleRaAnnouncementBannerUseCase
import app.ui.component.ButtonStyle
import app.ui.component.CtaSpacerHolder
import app.ui.component.NoticeBanner
import app.ui.component.Severity
import com.linecorp.renvizo.core.model.account.ChannelId
import fee.FeeType
import org.koin.androidx.compose.get

/**
 * The fee announcement (LINE SHOPPING's commission fee, or the LIVE fee) that the channel's
 * [GetNorleRaAnnouncementBannerUseCase] picks; nothing shows while it picks none. The button tells
 * the caller which fee it was.
 */
@Composable
fun CommissionFeeBanner(
    channelId: ChannelId,
    onClickLearnMore: (FeeType) -> Unit,
    modifier: Modifier = Modifier,
) {
    val useCase = get<GetNorleRaAnnouncementBannerUseCase>()
    val feeType by remember(channelId) { useCase.observeAnnouncementBanner(channelId.value) }.collectAsState(null)
    val type = feeType ?: return
    val spacing = remember { CtaSpacerHolder() }
    val commission = type == FeeType.CommissionFee
    with(NorleRaCommissionFeeBannerSingletons) {
        NoticeBanner(
            icon = if (commission) iconComposable else liveIconComposable,
            title = null,
            modifier = modifier,
            message = { (if (commission) noticeBannerComposable else liveNoticeComposable)(spacing) },
            type = Severity.Info,
            button = {
                NoticeBannerTextButton(onClick = { onClickLearnMore(type) }, style = ButtonStyle.Inline2) {
                    (if (commission) thaiButtonComposable else secondButtonComposable)()
                    trailingIconSpacer()
                    footerIconComposable()
                }
            },
        )
    }
}

/** The decompiled call form (the product listing's title slot); the activity is not read. */
@Composable
fun CommissionFeeBanner(
    commissionFee: ChannelId,
    onFeeButtonClick: (FeeType) -> Unit,
    activity: Activity?,
    composer: Composer,
    changed: Int,
    mask: Int,
) = CommissionFeeBanner(commissionFee, onFeeButtonClick)
