/*
 * Converts a network account response into a database account entity. Both public functions
 * delegate to one private mapper, so the plain call form and the extension form always produce the
 * same entity.
 */
package app.repository

import com.linecorp.renvizo.core.database.model.AccountEntity
import com.linecorp.renvizo.core.network.model.account.AccountResponse

val thaiChannelIds: List<String> = listOf(
    "th-linemyshop",
    "th-linemyrestaurantshop"
)

fun toAccountEntity(response: AccountResponse): AccountEntity = response.mapToAccountEntity()

/** The same mapping in the call form the account repository uses. */
@JvmName("mapAccountResponse")
fun AccountResponse.toAccountEntity(): AccountEntity = mapToAccountEntity()

/**
 * Only the channel id comes from the top level, unwrapped to its raw value; every other field is
 * copied from the nested bot object.
 */
private fun AccountResponse.mapToAccountEntity(): AccountEntity {
    return AccountEntity(
        channelId = channelId.value,
        defaultSearchId = bot.defaultSearchId,
        searchId = bot.searchId,
        imageUrl = bot.imageUrl,
        displayName = bot.displayName,
        role = this.bot.role,
        activeStatus = bot.activeStatus,
    )
}
