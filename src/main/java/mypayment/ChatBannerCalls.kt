package mypayment

import androidx.compose.runtime.Composable
import com.linecorp.renvizo.core.model.account.ChannelId
import fee.FeeType

/** The fee announcement banner (app.mypayment.component's) in the call form of the chat's top banners: the channel by its id. */
@Composable
fun CommissionFeeBanner(channelId: String, onClickLearnMore: (FeeType) -> Unit) =
    app.mypayment.component.CommissionFeeBanner(ChannelId(channelId), onClickLearnMore)
