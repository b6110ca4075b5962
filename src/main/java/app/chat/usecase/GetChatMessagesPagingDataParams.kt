/*
 * Groups the inputs for requesting paged chat messages of one thread.
 */
package app.chat.usecase

data class GetChatMessagesPagingDataParams(
    val channelId: String,
    val threadId: String,
    val userReadAt: Long,
    val pageSize: Int
)
