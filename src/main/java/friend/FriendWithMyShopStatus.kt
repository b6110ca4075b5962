package friend

/**
 * The two flags are independent; nothing here stops both being true.
 */
data class FriendWithMyShopStatus(
    val isAbleAddFriend: Boolean,

    val isAlreadyBeenFriend: Boolean,
)
