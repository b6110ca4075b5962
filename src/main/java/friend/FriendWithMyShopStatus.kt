package friend

/**
 * The two flags are independent; nothing here stops both being true.
 */
data class FriendWithMyShopStatus(
    val isAbleAddFriend: Boolean,

    val isAlreadyBeenFriend: Boolean,
)

/** A friend who can still be added again has blocked the shop. */
val FriendWithMyShopStatus.isBlocked: Boolean get() = isAlreadyBeenFriend && isAbleAddFriend
