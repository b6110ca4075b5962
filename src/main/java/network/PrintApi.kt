package network

import com.linecorp.renvizo.core.network.model.NetworkResponse
import com.linecorp.renvizo.core.network.model.order.print.NetworkPrint
import com.linecorp.renvizo.core.network.model.order.print.UpdateLatestPrintDateRequest

import vf0.a_2
import vf0.f_2
import vf0.p_2
import vf0.s_2
import vf0.t_2

/**
 * Both calls share one path and fill {channel_id} from channelId.
 */
interface PrintApi {

    @p_2("channels/{channel_id}/e-commerce/api/v2/order/print")
    suspend fun updatePrintDate(
        @s_2("channel_id") channelId: String,
        @a_2 requestPayload: UpdateLatestPrintDateRequest,
    )


    /**
     * The order is selected by the order_no query value, not by the path.
     */
    @f_2("channels/{channel_id}/e-commerce/api/v2/order/print")
    suspend fun getPrint(
        @s_2("channel_id") channelId: String,
        @t_2("order_no") orderNo: String,
    ): NetworkResponse<NetworkPrint>
}
