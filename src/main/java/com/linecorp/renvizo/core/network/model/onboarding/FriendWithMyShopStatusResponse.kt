package com.linecorp.renvizo.core.network.model.onboarding

import com.linecorp.renvizo.core.network.model.BaseResponse
import friend.FriendWithMyShopStatus
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class FriendWithMyShopStatusResponse(
    override val data: Data
) : BaseResponse<FriendWithMyShopStatusResponse.Data> {
    @Serializable
    data class Data(
        val isAbleAddFriend: Boolean,
        @SerialName("isFriend")
        val isAlreadyBeenFriend: Boolean
    ) {
        /**
         * Both flags are passed by position, so their order must match the domain constructor.
         */
        fun toDomainModel() = FriendWithMyShopStatus(
            isAbleAddFriend,
            isAlreadyBeenFriend
        )
    }
}
